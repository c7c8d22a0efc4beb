/*
 * Checks that ServiceProvider.initialize registers providers that assemble the SDK's object graph
 * from the few services setUp registers by hand. The tests resolve top-level use cases and walk
 * their fields to check that shared pieces are the same instances: one session repository, one
 * gateway client, and stores and policies picked by name (init_req, other_req, init_scope,
 * public_job, datastore file names). Context is read again on every resolve, and a key with no
 * provider throws IllegalStateException.
 */
package com.unity3d.services.core.di

import android.content.Context
import androidx.datastore.core.DataStore
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.services.core.device.StorageManager.StorageType
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.properties.ClientProperties
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceProviderTest {
    private lateinit var registry: ServicesRegistry

    /**
     * The empty-name default matches the unnamed registrations made in setUp.
     */
    private fun resolve(type: kotlin.reflect.KClass<*>, name: String = "") = registry.resolveService(ServiceKey(name, type))

    @Before
    fun setUp() {
        val context: Context = RuntimeEnvironment.getApplication()
        ClientProperties.setApplicationContext(context)
        registry = ServiceProvider.initialize()
        // The services that the rest of the module registers.
        val dispatchers = object : ISDKDispatchers {
            override val default = Dispatchers.Default
        }
        listOf(
            dispatchers, GetUniversalRequestForPayLoad(), GetSharedDataTimestamps(), LegacyUserConsentRepository(),
            SDKMetricsSender(), StorageManager(), SDKPropertiesManager(), AdRepository(), CampaignRepository(), Refresh(),
            GetOperativeEventApi(), GetInitializationState(), ConfigFileFromLocalStorage(File(context.filesDir, "config.json"))
        ).forEach { service ->
            val type = if (service is ISDKDispatchers) ISDKDispatchers::class else service::class
            // The provider returns the captured instance, so every resolve of that key gives the
            // same object.
            registry.single(ServiceKey("", type)) { service }
        }
    }

    @Test
    fun resolvingBuildsServicesThroughTheRegisteredProviders() {
        val sdk = resolve(InitializeBoldSDK::class) as InitializeBoldSDK
        val session = resolve(SessionRepository::class) as SessionRepository
        // Resolving the same key twice yields the same instance, so InitializeBoldSDK is built
        // once per registry.
        assertSame(resolve(InitializeBoldSDK::class), sdk)
        assertSame(resolve(ISDKDispatchers::class), sdk.dispatchers)
        assertSame(resolve(StorageManager::class), sdk.storageManager)
        assertSame(session, sdk.sessionRepository)
        assertSame(session, sdk.getInitializationRequest.getClientInfo.sessionRepository)
        // The policy is looked up under the name init_req, while its own name property is init.
        assertSame(resolve(GetRequestPolicy::class, "init_req"), sdk.getRequestPolicy)
        assertEquals("init", sdk.getRequestPolicy.name)
        assertSame(sdk.gatewayClient, sdk.handleGatewayInitializationResponse.triggerInitializationCompletedRequest.gatewayClient)
        assertSame(sdk.diagnosticEventRepository, sdk.eventObservers.diagnosticEventObserver.diagnosticEventRepository)
        // The mediation data source's JSON storage is wired to the PUBLIC storage type.
        assertEquals(
            StorageType.PUBLIC,
            sdk.getInitializationRequest.getClientInfo.mediationRepository.mediationDataSource.jsonStorage.type
        )
        // The init scope runs under the public API job.
        val initScope = sdk.handleGatewayInitializationResponse.sdkScope
        assertSame(resolve(CoroutineScope::class, "init_scope"), initScope)
        // The init scope's Job is a child of the public_job Job, so cancelling that job also
        // cancels the init scope.
        assertTrue((resolve(Job::class, "public_job") as Job).children.contains(initScope.coroutineContext[Job]))

        // Each of the session's data sources is the one registered under its file name, and it
        // wraps the DataStore registered under that same name.
        listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb").zip(
            listOf(session.gatewayCacheDataSource, session.privacyDataSource, session.privacyFsmDataSource)
        ).forEach { (name, source) ->
            assertSame(resolve(ByteStringDataSource::class, name), source)
            assertSame(resolve(DataStore::class, name), source.dataStore)
        }

        val legacyShow = resolve(LegacyShowUseCase::class) as LegacyShowUseCase
        assertSame(resolve(Show::class), legacyShow.show)
        assertSame(resolve(GetInitializationState::class), legacyShow.getInitializationState)

        val invocations = resolve(HandleInvocationsFromAdViewer::class) as HandleInvocationsFromAdViewer
        // Privacy updates use the other_req policy, not init_req.
        assertSame(resolve(GetRequestPolicy::class, "other_req"), invocations.sendPrivacyUpdateRequest.getRequestPolicy)
        assertSame(session, invocations.getAndroidAdPlayerContext.sessionRepository)
    }

    @Test
    fun contextIsReadOnEachResolveAndUnknownKeysThrow() {
        // Context is not cached: after ClientProperties is given another context, the next resolve
        // returns that one.
        assertSame(RuntimeEnvironment.getApplication(), resolve(Context::class))
        val other = RuntimeEnvironment.getApplication().createDeviceProtectedStorageContext()
        ClientProperties.setApplicationContext(other)
        assertSame(other, resolve(Context::class))
        // GetRequestPolicy is only registered under names, so the unnamed key throws.
        assertThrows(IllegalStateException::class.java) { resolve(GetRequestPolicy::class) }
    }
}
