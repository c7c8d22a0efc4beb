/*
 * Wires the SDK's dependency graph: initialize fills a fresh ServicesRegistry with providers keyed
 * by ServiceKey, and the provide functions below take their dependencies as parameters and call
 * the constructors. A key pairs a name with a type, so one name such as "auid.pb" can key a
 * DataStore, its DataMigration and its ByteStringDataSource without clashing. Protobuf-backed
 * DataStores go through a private serializer, and two of them are seeded from shared preferences.
 * Coroutine scopes are supervisor children of a given Job with a logging exception handler, and
 * the choice of HTTP client blocks on a stored configuration.
 */
@file:Suppress("UNUSED_PARAMETER")

package com.unity3d.services.core.di

import android.content.Context
import android.util.Log
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesMigration
import com.google.android.gms.net.CronetProviderInstaller
import com.google.protobuf.ByteString
import com.google.protobuf.InvalidProtocolBufferException
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.network.core.OkHttp3Client
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import gateway.v1.NativeConfigurationOuterClass.NativeConfiguration
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import unnamed.ByteStringStoreOuterClass.ByteStringStore
import com.unity3d.services.core.device.StorageManager as DeviceStorageManager

/**
 * Builds the module's services. [initialize] registers every provider of this package under the
 * key its consumers resolve; the services of the rest of the module are registered by their owners.
 */
object ServiceProvider {
    /**
     * Log tag used by the handler from provideSDKErrorHandler.
     */
    private const val TAG = "ServiceProvider"

    /**
     * Creates a new registry on every call, so two calls give two independent graphs. The local
     * helpers only close over that registry, and this function itself calls none of the lambdas or
     * provider objects it hands over.
     */
    fun initialize(): ServicesRegistry {
        val registry = ServicesRegistry()
        // Turns a name and a type into the key used for lookup. Because ServiceKey is a data
        // class, ServiceKey("auid.pb", DataStore::class) and ServiceKey("auid.pb",
        // DataMigration::class) are different keys.
        fun single(name: String, type: KClass<*>, provider: () -> Any) =
            registry.single(ServiceKey(name, type), provider)
        // Resolves the Context registered under the empty name on every call and casts it,
        // throwing ClassCastException if that key yields anything else.
        val context = { registry.resolveService(ServiceKey("", Context::class)) as Context }
        // The registry returns an untyped object and the type argument is erased, so this cast
        // checks only for DataMigration. A migration for some other store type would fail later,
        // when DataStore runs it.
        @Suppress("UNCHECKED_CAST")
        fun migration(name: String) = registry.resolveService(ServiceKey(name, DataMigration::class)) as DataMigration<ByteStringStore>

        // The context is read anew on each resolve.
        registry.factory(ServiceKey("", Context::class), ApplicationContextProvider)

        // The lambda body, not this registration, calls context() and migration("auid.pb"), so
        // those keys are looked up whenever the registry runs it. DataStore allows one active
        // instance per file in a process, so each file must be turned into a store only once.
        single("auid.pb", DataStore::class) { provideByteStringDataStore(AuidDataStoreFile(context()), listOf(migration("auid.pb"))) }
        // Unlike the auid and idfi stores, this store gets no shared-preferences migration, so it
        // starts from the serializer's default when its file is absent.
        single("glinfo.pb", DataStore::class) { provideByteStringDataStore(GlInfoDataStoreFile(context())) }
        // Same shape as the auid store, but the file comes from the generic
        // ByteStringDataStoreFile with its name passed in.
        single("idfi.pb", DataStore::class) {
            provideByteStringDataStore(ByteStringDataStoreFile(context(), "idfi.pb"), listOf(migration("idfi.pb")))
        }
        // Kotlin gives each loop pass a fresh name, so each lambda captures its own file. These
        // five stores have no migrations.
        for (name in listOf("gateway_cache.pb", "privacy.pb", "privacy_fsm.pb", "universal_request.pb", "webview_config.pb")) {
            single(name, DataStore::class) { provideByteStringDataStore(ByteStringDataStoreFile(context(), name)) }
        }
        // Migrations sit under the same names as the stores that fetch them through
        // migration(name), so renaming only one side breaks that lookup.
        single("auid.pb", DataMigration::class, AuidDataMigrationProvider(registry))
        single("idfi.pb", DataMigration::class, IdfiDataMigrationProvider(registry))
        // Each ByteStringDataSource is registered under its store's name. universal_request.pb and
        // webview_config.pb get none; the two typed data sources below are registered under the
        // empty name instead.
        single("auid.pb", ByteStringDataSource::class, AuidByteStringDataSourceProvider(registry))
        single("glinfo.pb", ByteStringDataSource::class, GlinfoByteStringDataSourceProvider(registry))
        single("idfi.pb", ByteStringDataSource::class, IdfiByteStringDataSourceProvider(registry))
        single("gateway_cache.pb", ByteStringDataSource::class, GatewayCacheByteStringDataSourceProvider(registry))
        single("privacy.pb", ByteStringDataSource::class, PrivacyByteStringDataSourceProvider(registry))
        single("privacy_fsm.pb", ByteStringDataSource::class, PrivacyFsmByteStringDataSourceProvider(registry))
        single("", UniversalRequestDataSource::class, UniversalRequestDataSourceProvider(registry))
        single("", WebviewConfigurationDataSource::class, WebviewConfigurationDataSourceProvider(registry))

        // Four GetRequestPolicy instances coexist and are told apart only by name, so a consumer
        // resolving this type must pass the right name.
        single("init_req", GetRequestPolicy::class, InitRequestPolicyProvider(registry))
        single("other_req", GetRequestPolicy::class, OtherRequestPolicyProvider(registry))
        // The ad and operative event policies are resolved by the rest of the module.
        single("ad_req", GetRequestPolicy::class, AdRequestPolicyProvider(registry))
        single("operative_event_req", GetRequestPolicy::class, OperativeEventRequestPolicyProvider(registry))
        // Enum name gives the key strings "PUBLIC" and "PRIVATE", matching the declared
        // StorageType constants.
        single(DeviceStorageManager.StorageType.PUBLIC.name, JsonStorage::class, PublicJsonStorageProvider())
        single(DeviceStorageManager.StorageType.PRIVATE.name, JsonStorage::class, PrivateJsonStorageProvider())
        single("legacy_privacy_rules", FlattenerRulesUseCase::class, FlattenerRulesUseCaseProvider)
        single("public_job", Job::class, PublicApiJobProvider(registry))
        // "sdk" names both the error handler and the scope; their differing types keep the two
        // keys apart.
        single("sdk", CoroutineExceptionHandler::class, SdkErrorHandlerProvider(registry))
        single("sdk", CoroutineScope::class, SdkScopeProvider(registry))
        // Initialization gets a scope of its own, built like the SDK scope.
        single("init_scope", CoroutineScope::class, SdkScopeProvider(registry))
        // This is the only scope registered under "load"; provideLoadScope differs from
        // provideSDKScope only in its CoroutineName.
        single("load", CoroutineScope::class, LoadScopeProvider(registry))

        single("", AlternativeFlowReader::class, AlternativeFlowReaderProvider(registry))
        single("", GameServerIdReader::class, GameServerIdReaderProvider(registry))
        // The analytics and lifecycle data sources are built with no registry handle passed in.
        single("", AnalyticsDataSource::class, AndroidAnalyticsDataSourceProvider())
        single("", LifecycleDataSource::class, AndroidLifecycleDataSourceProvider())
        single("", LegacyUserConsentDataSource::class, LegacyUserConsentDataSourceProvider(registry))
        single("", MediationDataSource::class, MediationDataSourceProvider(registry))
        single("", MediationRepository::class, MediationRepositoryProvider(registry))
        single("", StaticDeviceInfoDataSource::class, StaticDeviceInfoDataSourceProvider(registry))
        single("", DynamicDeviceInfoDataSource::class, DynamicDeviceInfoDataSourceProvider(registry))
        single("", PrivacyDeviceInfoDataSource::class, PrivacyDeviceInfoDataSourceProvider(registry))
        single("", DeviceInfoRepository::class, DeviceInfoRepositoryProvider(registry))
        // Every field of this configuration is at its protobuf default.
        single("", NativeConfiguration::class, DefaultNativeConfigurationProvider())
        single("", SessionRepository::class, SessionRepositoryProvider(registry))
        single("", HttpClient::class, HttpClientFactory(registry))
        single("", GatewayClient::class, GatewayClientProvider(registry))
        single("", DiagnosticEventRepository::class, DiagnosticEventRepositoryFactory)
        single("", OperativeEventRepository::class, OperativeEventRepositoryFactory)
        single("", GetDiagnosticEventRequest::class, GetDiagnosticEventRequestFactory(registry))
        single("", GetDiagnosticEventBatchRequest::class, GetDiagnosticEventBatchRequestFactory)
        single("", SendDiagnosticEvent::class, SendDiagnosticEventFactory(registry))
        single("", BackgroundWorker::class, BackgroundWorkerProvider(registry))
        single("", DiagnosticEventRequestWorkModifier::class, DiagnosticEventRequestWorkModifierFactory(registry))
        single("", OperativeEventObserver::class, OperativeEventObserverFactory(registry))
        single("", DiagnosticEventObserver::class, DiagnosticEventObserverFactory(registry))
        single("", EventObservers::class, EventObserversFactory(registry))
        single("", HandleGatewayEventResponse::class, HandleGatewayAndroidEventResponseFactory)
        single("", UniversalRequestEventSender::class, UniversalRequestEventSenderFactory(registry))
        single("", HandleGatewayUniversalResponse::class, HandleGatewayUniversalResponseProvider(registry))
        single("", GetClientInfo::class, GetClientInfoProvider(registry))
        single("", GetInitializationRequest::class, GetInitializationRequestProvider(registry))
        single("", GetInitializationCompletedRequest::class, GetInitializationCompletedRequestProvider(registry))
        single("", TriggerInitializationCompletedRequest::class, TriggerInitializationCompletedRequestProvider(registry))
        single("", HandleGatewayInitializationResponse::class, HandleGatewayInitializationResponseProvider(registry))
        single("", TriggerInitializeListener::class, TriggerInitializeListenerProvider(registry))
        single("", InitializeBoldSDK::class, InitializeBoldSDKProvider(registry))
        single("", GetPrivacyUpdateRequest::class, GetPrivacyUpdateRequestProvider(registry))
        single("", SendPrivacyUpdateRequest::class, SendPrivacyUpdateRequestProvider(registry))
        single("", GetOpenGLRendererInfo::class, GetOpenGLRendererInfoProvider(registry))
        single("", GetAndroidAdPlayerContext::class, GetAndroidAdPlayerContextProvider(registry))
        single("", HandleOpenUrl::class, HandleOpenUrlProvider(registry))
        single("", HandleInvocationsFromAdViewer::class, HandleInvocationsFromAdViewerProvider(registry))
        single("", ExecuteAdViewerRequest::class, ExecuteAdViewerRequestProvider(registry))
        single("", Show::class, ShowProvider(registry))
        single("", LegacyShowUseCase::class, LegacyShowUseCaseProvider(registry))
        single("", GetWebViewBridgeUseCase::class, GetWebViewBridgeUseCaseProvider(registry))
        single("", AndroidWebViewClient::class, AndroidWebViewClientProvider(registry))
        single("", SendWebViewClientErrorDiagnostics::class, SendWebViewClientErrorDiagnosticsProvider(registry))
        single("", AndroidGetWebViewContainerUseCase::class, GetWebViewContainerUseCaseProvider(registry))
        single("", VolumeChange::class, VolumeChangeProvider())
        single("", VolumeChangeMonitor::class, VolumeChangeMonitorProvider(registry))
        // No name and type pair repeats above; a name appears more than once only with different
        // types, as with "sdk" or "auid.pb".
        return registry
    }

    /** A DataStore of a ByteStringStore; a file that can't be parsed reads back as an empty store. */
    fun provideByteStringDataStore(produceFile: () -> File, migrations: List<DataMigration<ByteStringStore>> = emptyList()): DataStore<ByteStringStore> =
        DataStoreFactory.create(
            serializer = ByteStringStoreSerializer,
            corruptionHandler = ReplaceFileCorruptionHandler(EmptyByteStringStoreProducer),
            migrations = migrations,
            scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
            produceFile = produceFile
        )

    /**
     * The shared-preferences file and the key read from it are both "auid", while the registry
     * name of its store is "auid.pb".
     */
    fun provideAuidDataMigration(context: Context): DataMigration<ByteStringStore> = provideSharedPreferencesMigration(context, "auid")

    /**
     * Same rule as for auid: the preferences file and the key are both "idfi".
     */
    fun provideIdfiDataMigration(context: Context): DataMigration<ByteStringStore> = provideSharedPreferencesMigration(context, "idfi")

    // Moves the value kept under [key] in the shared preferences of that name into an empty store.
    private fun provideSharedPreferencesMigration(context: Context, key: String): DataMigration<ByteStringStore> =
        SharedPreferencesMigration(context, key, setOf(key)) { preferences, store: ByteStringStore ->
            val value = preferences.getString(key)
            // Keeps the store unchanged when it already has bytes or the preference is missing, so
            // this lambda never overwrites existing data. For example, an empty store and the
            // preference "abc" give a store whose data is the 3 UTF-8 bytes of "abc".
            // SharedPreferencesMigration runs this only while the key is present, and removes the
            // key from the preferences afterwards.
            if (!store.data.isEmpty || value == null) store
            else ByteStringStore.newBuilder().setData(ByteString.copyFromUtf8(value)).build()
        }

    /**
     * The caller picks which store backs the data source; nothing here ties it to a file name.
     */
    fun provideByteStringDataSource(dataStore: DataStore<ByteStringStore>) = ByteStringDataSource(dataStore)

    /**
     * These two wrap a store the same way ByteStringDataSource does, but as separate types, so
     * each has its own registration.
     */
    fun provideUniversalRequestDataSource(dataStore: DataStore<ByteStringStore>) = UniversalRequestDataSource(dataStore)

    fun provideWebviewConfigurationDataSource(dataStore: DataStore<ByteStringStore>) = WebviewConfigurationDataSource(dataStore)

    /**
     * The four request policies differ only in the label passed along with the session repository:
     * "init", "other", "ad" or "operative_event".
     */
    fun provideInitRequestPolicy(sessionRepository: SessionRepository) = GetRequestPolicy(sessionRepository, "init")

    fun provideOtherRequestPolicy(sessionRepository: SessionRepository) = GetRequestPolicy(sessionRepository, "other")

    fun provideAdRequestPolicy(sessionRepository: SessionRepository) = GetRequestPolicy(sessionRepository, "ad")

    fun provideOperativeEventRequestPolicy(sessionRepository: SessionRepository) =
        GetRequestPolicy(sessionRepository, "operative_event")

    fun provideJsonStorage(storageType: DeviceStorageManager.StorageType) = JsonStorage(storageType)

    /**
     * Returns the shared, immutable protobuf default instance, whose fields are all unset.
     */
    fun provideDefaultNativeConfiguration(): NativeConfiguration = NativeConfiguration.getDefaultInstance()

    /**
     * Returns a new root SupervisorJob with no parent. A scope built with it as parentJob becomes
     * its child, so cancelling this job cancels that scope, while one failing child does not
     * cancel the job.
     */
    fun providePublicApiJob(diagnosticEventRepository: DiagnosticEventRepository): Job = SupervisorJob()

    /**
     * Logs the throwable under TAG and goes no further with it. A CoroutineExceptionHandler sees
     * only uncaught failures of launch-style root coroutines, so async results still carry their
     * exception to await.
     */
    fun provideSDKErrorHandler(
        dispatchers: ISDKDispatchers,
        alternativeFlowReader: AlternativeFlowReader,
        sendDiagnosticEvent: SendDiagnosticEvent,
        sdkMetricsSender: SDKMetricsSender
    ) = CoroutineExceptionHandler { _, throwable -> Log.e(TAG, "Uncaught error in an SDK coroutine", throwable) }

    /**
     * SupervisorJob(parentJob) makes the scope a child of parentJob, so cancelling the parent ends
     * it. A failed coroutine inside neither cancels its siblings nor fails the scope; its
     * exception goes to errorHandler.
     */
    fun provideSDKScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job): CoroutineScope =
        CoroutineScope(SupervisorJob(parentJob) + dispatchers.default + errorHandler + CoroutineName("SDKScope"))

    /**
     * Same construction as the SDK scope; only the CoroutineName differs.
     */
    fun provideLoadScope(dispatchers: ISDKDispatchers, errorHandler: CoroutineExceptionHandler, parentJob: Job): CoroutineScope =
        CoroutineScope(SupervisorJob(parentJob) + dispatchers.default + errorHandler + CoroutineName("LoadScope"))

    fun provideMediationDataSource(jsonStorage: JsonStorage) = MediationDataSource(jsonStorage)

    fun provideMediationRepository(mediationDataSource: MediationDataSource) = MediationRepository(mediationDataSource)

    /**
     * The three ByteStringDataSource parameters share one type, so only their order (idfi, auid,
     * glInfo) tells them apart, and swapped arguments would still compile.
     */
    fun provideStaticDeviceInfoDataSource(
        context: Context,
        idfiStore: ByteStringDataSource,
        auidStore: ByteStringDataSource,
        glInfoStore: ByteStringDataSource,
        analyticsDataSource: AnalyticsDataSource
    ) = StaticDeviceInfoDataSource(context, idfiStore, auidStore, glInfoStore, analyticsDataSource)

    /**
     * Takes only the Context and the lifecycle source, unlike the static source, which also takes
     * three byte-string sources.
     */
    fun provideDynamicDeviceInfoDataSource(context: Context, lifecycleDataSource: LifecycleDataSource) =
        DynamicDeviceInfoDataSource(context, lifecycleDataSource)

    fun providePrivacyDeviceInfoDataSource(context: Context) = PrivacyDeviceInfoDataSource(context)

    /**
     * Combines the three device info sources, each of whose provide functions above takes the
     * Context.
     */
    fun provideDeviceInfoRepository(
        staticDeviceInfoDataSource: StaticDeviceInfoDataSource,
        dynamicDeviceInfoDataSource: DynamicDeviceInfoDataSource,
        privacyDeviceInfoDataSource: PrivacyDeviceInfoDataSource
    ) = DeviceInfoRepository(staticDeviceInfoDataSource, dynamicDeviceInfoDataSource, privacyDeviceInfoDataSource)

    /**
     * As with the static device info source, the gateway cache, privacy and privacy FSM stores are
     * told apart only by position.
     */
    fun provideSessionRepository(
        gatewayCacheDataSource: ByteStringDataSource,
        privacyDataSource: ByteStringDataSource,
        privacyFsmDataSource: ByteStringDataSource,
        defaultNativeConfiguration: NativeConfiguration
    ) = SessionRepository(gatewayCacheDataSource, privacyDataSource, privacyFsmDataSource, defaultNativeConfiguration)

    /** OkHttp until a configuration has been stored, then the native client where it installs. */
    fun provideHttpClient(
        configFileFromLocalStorage: ConfigFileFromLocalStorage,
        alternativeFlowReader: AlternativeFlowReader,
        dispatchers: ISDKDispatchers,
        sendDiagnosticEvent: SendDiagnosticEvent,
        context: Context
    ): HttpClient = runBlocking {
        // runBlocking holds the calling thread until loadConfiguration returns and, when it yields
        // a configuration, until createHttpClient completes. Resolving the client on the main
        // thread stalls that thread for this time.
        if (loadConfiguration(configFileFromLocalStorage) == null) {
            // A new OkHttpClient with default settings, not shared with any other client built
            // here.
            OkHttp3Client(dispatchers, OkHttpClient())
        } else {
            createHttpClient(context, dispatchers)
        }
    }

    /** Resumes with a Cronet client where Play services installs its provider, else with OkHttp. */
    suspend fun buildNetworkClient(context: Context, dispatchers: ISDKDispatchers): HttpClient =
        suspendCancellableCoroutine { continuation ->
            CronetProviderInstaller.installProvider(context)
                .addOnCompleteListener(NetworkClientCompleteListener(context, continuation, dispatchers))
        }

    fun provideGatewayClient(
        httpClient: HttpClient,
        handleGatewayUniversalResponse: HandleGatewayUniversalResponse,
        sendDiagnosticEvent: SendDiagnosticEvent,
        sessionRepository: SessionRepository
    ) = GatewayClient(httpClient, handleGatewayUniversalResponse, sendDiagnosticEvent, sessionRepository)

    fun provideHandleGatewayUniversalResponse(sessionRepository: SessionRepository, deviceInfoRepository: DeviceInfoRepository) =
        HandleGatewayUniversalResponse(sessionRepository, deviceInfoRepository)

    fun provideGetClientInfo(sessionRepository: SessionRepository, mediationRepository: MediationRepository) =
        GetClientInfo(sessionRepository, mediationRepository)

    fun provideGetInitializationRequest(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        getClientInfo: GetClientInfo,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        legacyUserConsentRepository: LegacyUserConsentRepository
    ) = GetInitializationRequest(
        getUniversalRequestForPayLoad, getClientInfo, sessionRepository, deviceInfoRepository, legacyUserConsentRepository
    )

    fun provideGetInitializationCompletedRequest(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        deviceInfoRepository: DeviceInfoRepository
    ) = GetInitializationCompletedRequest(getUniversalRequestForPayLoad, deviceInfoRepository)

    /**
     * Takes a single GetRequestPolicy although four are registered by name; the caller of this
     * function decides which one the completed request uses.
     */
    fun provideTriggerInitializationCompletedRequest(
        getInitializationCompletedRequest: GetInitializationCompletedRequest,
        getRequestPolicy: GetRequestPolicy,
        gatewayClient: GatewayClient,
        sendDiagnosticEvent: SendDiagnosticEvent
    ) = TriggerInitializationCompletedRequest(getInitializationCompletedRequest, getRequestPolicy, gatewayClient, sendDiagnosticEvent)

    /**
     * Receives a CoroutineScope rather than building one, so whoever calls this decides the
     * scope's lifetime, whether that of the SDK scope or the init scope.
     */
    fun provideHandleGatewayInitializationResponse(
        triggerInitializationCompletedRequest: TriggerInitializationCompletedRequest,
        sessionRepository: SessionRepository,
        sdkScope: CoroutineScope
    ) = HandleGatewayInitializationResponse(triggerInitializationCompletedRequest, sessionRepository, sdkScope)

    fun provideTriggerInitializeListener(dispatchers: ISDKDispatchers) = TriggerInitializeListener(dispatchers)

    /**
     * All thirteen parameter types differ, so a misordered argument in this positional call would
     * fail to compile.
     */
    fun provideInitializeBoldSDK(
        dispatchers: ISDKDispatchers,
        getInitializationRequest: GetInitializationRequest,
        getRequestPolicy: GetRequestPolicy,
        handleGatewayInitializationResponse: HandleGatewayInitializationResponse,
        gatewayClient: GatewayClient,
        sessionRepository: SessionRepository,
        eventObservers: EventObservers,
        triggerInitializeListener: TriggerInitializeListener,
        sendDiagnosticEvent: SendDiagnosticEvent,
        diagnosticEventRepository: DiagnosticEventRepository,
        deviceInfoRepository: DeviceInfoRepository,
        storageManager: StorageManager,
        sdkPropertiesManager: SDKPropertiesManager
    ) = InitializeBoldSDK(
        dispatchers, getInitializationRequest, getRequestPolicy, handleGatewayInitializationResponse, gatewayClient,
        sessionRepository, eventObservers, triggerInitializeListener, sendDiagnosticEvent, diagnosticEventRepository,
        deviceInfoRepository, storageManager, sdkPropertiesManager
    )

    /**
     * The BackgroundWorker arrives as workRequestController. The diagnostic observer below takes
     * the same worker type plus a batch request builder.
     */
    fun provideOperativeEventObserver(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        dispatchers: ISDKDispatchers,
        operativeEventRepository: OperativeEventRepository,
        universalRequestDataSource: UniversalRequestDataSource,
        workRequestController: BackgroundWorker
    ) = OperativeEventObserver(
        getUniversalRequestForPayLoad, dispatchers, operativeEventRepository, universalRequestDataSource, workRequestController
    )

    fun provideDiagnosticEventObserver(
        getUniversalRequestForPayLoad: GetUniversalRequestForPayLoad,
        getDiagnosticEventBatchRequest: GetDiagnosticEventBatchRequest,
        dispatchers: ISDKDispatchers,
        diagnosticEventRepository: DiagnosticEventRepository,
        universalRequestDataSource: UniversalRequestDataSource,
        workRequestController: BackgroundWorker
    ) = DiagnosticEventObserver(
        getUniversalRequestForPayLoad, getDiagnosticEventBatchRequest, dispatchers, diagnosticEventRepository,
        universalRequestDataSource, workRequestController
    )

    fun provideGetOpenGLRendererInfo(sessionRepository: SessionRepository) = GetOpenGLRendererInfo(sessionRepository)

    /**
     * Returns a HandleInvocationsFromAdViewer, the type registered under the empty name in
     * initialize, built from nine dependencies passed in parameter order.
     */
    fun provideGetAndroidExposureUseCase(
        getAndroidAdPlayerContext: GetAndroidAdPlayerContext,
        getOperativeEventApi: GetOperativeEventApi,
        refresh: Refresh,
        handleOpenUrl: HandleOpenUrl,
        sessionRepository: SessionRepository,
        deviceInfoRepository: DeviceInfoRepository,
        campaignRepository: CampaignRepository,
        sendPrivacyUpdateRequest: SendPrivacyUpdateRequest,
        sendDiagnosticEvent: SendDiagnosticEvent
    ) = HandleInvocationsFromAdViewer(
        getAndroidAdPlayerContext, getOperativeEventApi, refresh, handleOpenUrl, sessionRepository,
        deviceInfoRepository, campaignRepository, sendPrivacyUpdateRequest, sendDiagnosticEvent
    )

    /**
     * Takes the same HttpClient type as the gateway client, together with the SDK dispatchers.
     */
    fun provideExecuteAdViewerRequest(dispatchers: ISDKDispatchers, httpClient: HttpClient) =
        ExecuteAdViewerRequest(dispatchers, httpClient)

    fun provideShow(adRepository: AdRepository, gameServerIdReader: GameServerIdReader, sendDiagnosticEvent: SendDiagnosticEvent) =
        Show(adRepository, gameServerIdReader, sendDiagnosticEvent)

    /**
     * Wraps a Show passed in, so the legacy path uses that same use case type rather than a copy
     * of its steps.
     */
    fun provideLegacyShowUseCase(
        dispatchers: ISDKDispatchers,
        show: Show,
        adRepository: AdRepository,
        sendDiagnosticEvent: SendDiagnosticEvent,
        getOperativeEventApi: GetOperativeEventApi,
        getInitializationState: GetInitializationState,
        sessionRepository: SessionRepository
    ) = LegacyShowUseCase(
        dispatchers, show, adRepository, sendDiagnosticEvent, getOperativeEventApi, getInitializationState, sessionRepository
    )

    fun provideGetWebViewBridgeUseCase(dispatchers: ISDKDispatchers) = GetWebViewBridgeUseCase(dispatchers)

    fun provideSendWebViewClientErrorDiagnostics(sendDiagnosticEvent: SendDiagnosticEvent) =
        SendWebViewClientErrorDiagnostics(sendDiagnosticEvent)

    /**
     * Builds the web view container from the Context and from the client and diagnostics sender
     * registered under the empty name in initialize.
     */
    fun provideGetWebViewContainerUseCase(
        context: Context,
        webViewClient: AndroidWebViewClient,
        sendWebViewClientErrorDiagnostics: SendWebViewClientErrorDiagnostics,
        dispatchers: ISDKDispatchers
    ) = AndroidGetWebViewContainerUseCase(context, webViewClient, sendWebViewClientErrorDiagnostics, dispatchers)

    /**
     * Turns a ByteStringStore into file bytes and back, and is the only serializer that
     * provideByteStringDataStore gives its stores.
     */
    private object ByteStringStoreSerializer : Serializer<ByteStringStore> {
        // DataStore returns this when the file does not exist yet. Its data field is the empty
        // ByteString, so the migrations treat it as empty.
        override val defaultValue: ByteStringStore = ByteStringStore.getDefaultInstance()

        override suspend fun readFrom(input: InputStream): ByteStringStore =
            try {
                // Zero bytes parse as a default, empty store rather than as an error.
                ByteStringStore.parseFrom(input)
            } catch (e: InvalidProtocolBufferException) {
                // Wrapping the error in CorruptionException is what makes DataStore call the
                // ReplaceFileCorruptionHandler. Any other IOException from the stream passes
                // through unchanged and fails the read instead.
                throw CorruptionException("Cannot read the byte string store.", e)
            }

        // Writes the message in protobuf wire format. DataStore writes to a temporary file and
        // renames it afterwards, so a failed write leaves the old file in place.
        override suspend fun writeTo(t: ByteStringStore, output: OutputStream) = t.writeTo(output)
    }
}
