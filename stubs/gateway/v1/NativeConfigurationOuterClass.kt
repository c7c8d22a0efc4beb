// Stand-in for the ad-services gateway's generated NativeConfiguration message (not served).
package gateway.v1

object NativeConfigurationOuterClass {
    class NativeConfiguration private constructor() {
        companion object {
            private val DEFAULT_INSTANCE = NativeConfiguration()

            @JvmStatic
            fun getDefaultInstance() = DEFAULT_INSTANCE
        }
    }
}
