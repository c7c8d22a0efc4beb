// Stand-in for the ad-services SDK's stored configuration (not served): it holds the JSON it was read from.
package com.unity3d.services.core.configuration

import org.json.JSONObject

class Configuration(val json: JSONObject)
