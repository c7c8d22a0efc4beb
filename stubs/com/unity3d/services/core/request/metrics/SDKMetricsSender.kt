// Stand-in for the ad-services SDK's metrics sender (not served; the module registers it).
package com.unity3d.services.core.request.metrics

class SDKMetricsSender
