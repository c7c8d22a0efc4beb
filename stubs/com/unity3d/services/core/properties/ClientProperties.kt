// Stand-in for the ad-services SDK's client properties (not served): the module sets the application context.
package com.unity3d.services.core.properties

import android.content.Context

object ClientProperties {
    private lateinit var context: Context

    fun getApplicationContext(): Context = context

    fun setApplicationContext(value: Context) {
        context = value
    }
}
