// Stand-in for Cronet's engine (a native network stack that doesn't load on the JVM):
// the builder keeps the settings it is given and the engine holds them.
package org.chromium.net

import android.content.Context

class CronetEngine private constructor(val builder: Builder) {
    class Builder(val context: Context) {
        var storagePath: String? = null
        var httpCacheMode = 0
        var httpCacheMaxSize = 0L
        var quicEnabled = false
        val quicHints = mutableListOf<Triple<String, Int, Int>>()

        fun setStoragePath(value: String) = apply { storagePath = value }
        /**
         * Unlike Cronet, no check that a storage path is set before a disk cache.
         */
        fun enableHttpCache(cacheMode: Int, maxSize: Long) = apply { httpCacheMode = cacheMode; httpCacheMaxSize = maxSize }
        fun enableQuic(value: Boolean) = apply { quicEnabled = value }
        fun addQuicHint(host: String, port: Int, alternatePort: Int) = apply { quicHints += Triple(host, port, alternatePort) }
        fun build() = CronetEngine(this)

        companion object {
            const val HTTP_CACHE_DISK = 3
        }
    }
}
