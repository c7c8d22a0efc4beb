/*
 * Tests how the HTTP client is chosen. createHttpClient returns a CronetClient when a package
 * named com.google.android.gms is installed and an OkHttp3Client otherwise, passing the given
 * dispatchers through. loadConfiguration gives null for a config file that does not parse. With
 * such a file, the registry's HttpClient stays on OkHttp even when that package is installed.
 */
package com.unity3d.services.core.di

import android.content.Context
import android.content.pm.PackageInfo
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.network.core.CronetClient
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.core.OkHttp3Client
import com.unity3d.services.core.properties.ClientProperties
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HttpClientTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Only default is overridden; the tests use assertSame to check that this exact object reaches
     * the client.
     */
    private val dispatchers = object : ISDKDispatchers {
        override val default = Dispatchers.Default
    }

    private fun installPlayServices() =
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = "com.google.android.gms" })

    @Test
    fun cronetClientWhenTheProviderInstalls() {
        installPlayServices()
        val client = runBlocking { createHttpClient(context, dispatchers) } as CronetClient
        assertSame(dispatchers, client.dispatchers)
        // The Cronet engine is built with the app's files directory as its storage path and with
        // QUIC enabled.
        assertEquals(context.filesDir.absolutePath, client.engine.builder.storagePath)
        assertTrue(client.engine.builder.quicEnabled)
    }

    @Test
    fun okHttpClientWhenTheProviderIsNotInstalled() {
        val client = runBlocking { createHttpClient(context, dispatchers) }
        assertTrue(client is OkHttp3Client)
        assertSame(dispatchers, (client as OkHttp3Client).dispatchers)
    }

    @Test
    fun anUnreadableConfigurationGivesNullAndKeepsOkHttp() {
        installPlayServices()
        val file = File(context.filesDir, "config.json")
        val storage = ConfigFileFromLocalStorage(file)
        file.writeText("{ not json")
        // Even with the package installed, unparsable JSON gives a null configuration and the
        // registry resolves OkHttp.
        assertNull(runBlocking { loadConfiguration(storage) })
        assertTrue(resolveHttpClient(storage) is OkHttp3Client)

        file.writeText("""{"enabled": true}""")
        // Once the same file holds valid JSON, the configuration loads and an unchanged setup
        // resolves to Cronet.
        assertNotNull(runBlocking { loadConfiguration(storage) })
        assertTrue(resolveHttpClient(storage) is CronetClient)
    }

    private fun resolveHttpClient(storage: ConfigFileFromLocalStorage): HttpClient {
        // The context must be set before initialize, and each call builds a fresh registry, so the
        // two resolves in the test do not share an instance.
        ClientProperties.setApplicationContext(context)
        val registry = ServiceProvider.initialize()
        // These unnamed registrations supply the services that the registry's HttpClient provider
        // resolves.
        registry.single(ServiceKey("", ISDKDispatchers::class)) { dispatchers }
        registry.single(ServiceKey("", ConfigFileFromLocalStorage::class)) { storage }
        registry.single(ServiceKey("", GetSharedDataTimestamps::class)) { GetSharedDataTimestamps() }
        return registry.resolveService(ServiceKey("", HttpClient::class)) as HttpClient
    }
}
