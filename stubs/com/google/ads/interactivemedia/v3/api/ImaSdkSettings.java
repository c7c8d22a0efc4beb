// Stand-in for Google's Interactive Media Ads SDK: its settings, of which the project sets none.
package com.google.ads.interactivemedia.v3.api;

public final class ImaSdkSettings {
}
