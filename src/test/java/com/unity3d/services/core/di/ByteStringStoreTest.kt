/*
 * Checks the DataStore services that the registry hands out by file name. Each store persists a
 * ByteStringStore message to filesDir/datastore/<name>. A file that cannot be parsed reads back as
 * an empty store. The auid and idfi stores take over legacy SharedPreferences values and remove
 * them. setUp sets the application context before ServiceProvider.initialize, giving each test a
 * fresh registry.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.google.protobuf.ByteString
import com.unity3d.services.core.properties.ClientProperties
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.ByteStringStoreOuterClass.ByteStringStore

@RunWith(RobolectricTestRunner::class)
class ByteStringStoreTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var registry: ServicesRegistry

    /**
     * Stores are registered under their file name with DataStore as the type; the cast to
     * DataStore<ByteStringStore> is unchecked.
     */
    private fun store(name: String) = registry.resolveService(ServiceKey(name, DataStore::class)) as DataStore<ByteStringStore>

    private fun file(name: String) = File(context.filesDir, "datastore/$name")

    @Before
    fun setUp() {
        ClientProperties.setApplicationContext(context)
        registry = ServiceProvider.initialize()
    }

    @Test
    fun eachStoreKeepsWhatIsWrittenInItsFile() = runBlocking {
        val names = listOf(
            "auid.pb", "glinfo.pb", "idfi.pb", "gateway_cache.pb", "privacy.pb", "privacy_fsm.pb",
            "universal_request.pb", "webview_config.pb"
        )
        for (name in names) {
            // Each store's payload is its own file name, so a store that wrote into another
            // store's file would fail the checks below.
            store(name).updateData { ByteStringStore.newBuilder().setData(ByteString.copyFromUtf8(name)).build() }
        }
        for (name in names) {
            assertEquals(name, store(name).data.first().data.toStringUtf8())
            // Parsing the file directly shows the data reached the expected path on disk rather
            // than only the store's cache.
            assertEquals(name, file(name).inputStream().use { ByteStringStore.parseFrom(it) }.data.toStringUtf8())
        }
    }

    @Test
    fun aStoreFileThatCannotBeParsedReadsBackEmpty() = runBlocking {
        // The datastore folder is created first because it may not exist yet; the text is not a
        // valid message, and the store still yields a default, empty instance.
        file("privacy.pb").apply { parentFile!!.mkdirs() }.writeText("not a store")
        assertTrue(store("privacy.pb").data.first().data.isEmpty)
    }

    @Test
    fun theAuidAndIdfiMigrationsMoveTheLegacyValues() = runBlocking {
        for (name in listOf("auid", "idfi")) {
            // commit writes synchronously, so the legacy value is stored before the DataStore
            // reads it; the preferences file and the key share the same name.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(name, "legacy-$name").commit()
            assertEquals("legacy-$name", store("$name.pb").data.first().data.toStringUtf8())
            assertFalse(context.getSharedPreferences(name, Context.MODE_PRIVATE).contains(name))
        }
    }
}
