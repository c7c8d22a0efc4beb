// Stand-in for the ad-services SDK's configuration readers (not served): they hold the storage they are given.
package com.unity3d.ads.core.configuration

import com.unity3d.services.core.misc.JsonStorage

class AlternativeFlowReader(val jsonStorage: JsonStorage)
class GameServerIdReader(val jsonStorage: JsonStorage)
