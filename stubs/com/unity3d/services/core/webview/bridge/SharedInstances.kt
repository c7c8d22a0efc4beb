// Stand-in for the ad-services SDK's shared web view instances (not served).
package com.unity3d.services.core.webview.bridge

class WebViewEventSender

object SharedInstances {
    val webViewEventSender = WebViewEventSender()
}
