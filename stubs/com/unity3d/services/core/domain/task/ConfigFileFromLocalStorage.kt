// Stand-in for the ad-services SDK's task that reads the stored configuration (not served): it reads the
// JSON file it is given, and fails where that file is missing or isn't JSON.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.configuration.Configuration
import java.io.File
import org.json.JSONObject

class ConfigFileFromLocalStorage(private val file: File) {
    class Params

    suspend operator fun invoke(params: Params): Result<Configuration> =
        runCatching { Configuration(JSONObject(file.readText())) }
}
