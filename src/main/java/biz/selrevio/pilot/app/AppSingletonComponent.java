/*
 * Holds one lazily built, app-wide object per provider field: repositories, HTTP API objects and
 * use cases. Each field wraps a ProviderFactory case in a memoizing Dagger wrapper, so nothing is
 * built until some caller calls get(). When a case needs another object, it fetches it through
 * this component's fields at that moment. For example, the camera connection repository pulls the
 * camera repository, which in turn pulls the database. The constructor runs no get(), so the order
 * of its assignments does not matter, as long as every field is set before the first get().
 * ViewModelSwitchProvider reads fields such as the login API and the stored context.
 */
package biz.selrevio.pilot.app;

import biz.selrevio.pilot.airspace.database.CameraDatabase;
import javax.inject.Provider;

public final class AppSingletonComponent implements AppMarker, biz.selrevio.pilot.bu.flight.di.FlightModule, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Must be non-null: ProviderFactory calls getClass() on it before each DAO lookup and before
     * opening the database in case 3, so a null module makes those cases throw
     * NullPointerException.
     */
    public final CameraDatabase module;
    public final AppSingletonComponent self;
    /**
     * Source of the application context: ProviderFactory asks it for the context again in every
     * case that needs one, while applicationContextModule keeps the one taken at construction.
     */
    public final dagger.hilt.android.internal.modules.ApplicationContextModule holder;
    /**
     * Index 0: many cases in ProviderFactory take the AppPreferences this DoubleCheck keeps, so
     * they all share one preferences object.
     */
    public final Provider<biz.selrevio.pilot.preferences.AppPreferences> preferencesStore;
    /**
     * Raw Provider for index 3, so readers cast its result to AppDatabase. Every DAO that
     * ProviderFactory uses is read from the one database this wrapper caches.
     */
    public final Provider appDatabase;
    public final Provider<biz.selrevio.pilot.bu.camera.model.CameraRepository> cameraModel;
    /**
     * Index 1, a CameraConnRepository. Its first get() resolves cameraModel (index 2), which
     * resolves appDatabase (index 3), so all three may be built by that single call.
     */
    public final Provider<biz.selrevio.pilot.camera.model.CameraConnRepository> cameraRepository;
    /**
     * Raw Provider for index 5; case 4 casts its result to EventReportApi.
     */
    public final Provider intentHttpClient;
    public final Provider<biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository> serialRcuConnRepository;
    /**
     * Index 4 yields an EventReportHandle, not a sender of its own type. AirRouteStateMachine and
     * MavFlyControlRepository both receive this same cached handle.
     */
    public final Provider<biz.selrevio.pilot.business.common.intent.http.EventReportHandle> rcuCommandSender;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.AiModelApi> httpRequestFactory;
    public final Provider<biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper> udpServiceHelper;
    /**
     * Index 8 under SingleCheck: the result is cached after the first call, but without locking.
     * Two threads racing on the first get() may each build a MavFlyControlRepository, whereas the
     * DoubleCheck fields lock and build once.
     */
    public final Provider<biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository> flyControlRepository;
    /**
     * Raw Provider for index 11, a RestrictApi; AirRouteRepository casts and receives it.
     */
    public final Provider httpConfig;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository> airRouteRepository;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.MissionApi> httpNotifier;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.DemRepository> terrainHttpClient;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository> terrainRepository;
    public final Provider<biz.selrevio.pilot.common.tts.TtsController> ttsSpeaker;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine> airRouteStateMachine;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.UpgradeApi> httpSessionManager;
    /**
     * Raw Provider for index 19. ActivationUseCase and IsInChinaMainlandUseCase both cast it to
     * ActivationApi and get the same cached object.
     */
    public final Provider activationApi;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.usecase.ActivationUseCase> activationUseCase;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.usecase.IsInChinaMainlandUseCase> isInChinaMainlandUseCase;
    public final Provider<biz.selrevio.pilot.business.link.model.DefaultLinkConnection> linkRepository;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.UomIdentityApi> httpCommandChannel;
    public final Provider<biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository> groundUdpConnRepository;
    public final Provider<biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository> skyUdpConnRepository;
    public final Provider<biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi> httpEventSource;
    // Written for the rebuild: ViewModelSwitchProvider reads the login API (index 25) under this name.
    public final Provider<biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi> userApiRepository;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.usecase.GetAltitudeByLatLngUseCase> getAltitudeUseCase;
    public final Provider<biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository> flightSettingRepository;
    public final Provider<biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase> mavFtpManagerUseCase;
    public final Provider<biz.selrevio.pilot.bu.flight.flycontrol.model.UomCaacRepository> flyControlHttpSource;
    public final Provider<biz.selrevio.pilot.bu.flight.flycontrol.model.FlightStatusSource> flyControlDataSource;
    public final Provider<biz.selrevio.pilot.gnss.model.GnssConnectionController> gnssRepository;
    public final Provider<biz.selrevio.pilot.gnss.utils.NtripUtils> gnssUtils;
    public final Provider<biz.selrevio.pilot.app.http.AppResourceApi> appHttpClient;
    public final Provider<biz.selrevio.pilot.airspace.database.MeteoRepository> configRepository;
    public final Provider<biz.selrevio.pilot.common.bluetooth.BluetoothRepository> bluetoothManager;
    // Written for the rebuild: the application context as ViewModelSwitchProvider reads it.
    public final ContextModule applicationContextModule;

    /**
     * Only the context is read here, from componentHolder, for applicationContextModule; every
     * other line merely wraps a factory. A failure inside a case therefore surfaces at that
     * provider's first get(), not during construction.
     */
    public AppSingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule componentHolder, CameraDatabase cameraDatabase) {
        this.self = this;
        this.holder = componentHolder;
        this.applicationContextModule = new ContextModule(dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory.provideContext(componentHolder));
        this.module = cameraDatabase;
        // The number given to ProviderFactory selects the switch case that builds this field's
        // object. That case must produce the type the field declares, or the cast at the reading
        // site throws ClassCastException.
        this.preferencesStore = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 0));
        this.appDatabase = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 3));
        this.cameraModel = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 2));
        this.cameraRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 1));
        this.intentHttpClient = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 5));
        this.serialRcuConnRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 6));
        this.rcuCommandSender = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 4));
        this.httpRequestFactory = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 7));
        this.udpServiceHelper = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 9));
        // Indices 8, 23 and 24 are wrapped with SingleCheck around a ProviderFactory directly.
        // Every other index goes through the other helper with this component and its index.
        this.flyControlRepository = dagger.internal.SingleCheck.provider(new ProviderFactory(this, 8));
        this.httpConfig = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 11));
        this.airRouteRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 10));
        this.httpNotifier = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 12));
        this.terrainHttpClient = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 14));
        this.terrainRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 13));
        this.ttsSpeaker = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 15));
        this.airRouteStateMachine = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 16));
        this.httpSessionManager = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 17));
        this.activationApi = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 19));
        this.activationUseCase = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 18));
        this.isInChinaMainlandUseCase = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 20));
        this.linkRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 21));
        this.httpCommandChannel = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 22));
        this.groundUdpConnRepository = dagger.internal.SingleCheck.provider(new ProviderFactory(this, 23));
        this.skyUdpConnRepository = dagger.internal.SingleCheck.provider(new ProviderFactory(this, 24));
        this.httpEventSource = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 25));
        // The same provider object as httpEventSource, so both names hand out one
        // LoginRegisterApi. A separate ProviderFactory for index 25 here would cache a second
        // instance.
        this.userApiRepository = this.httpEventSource;
        this.getAltitudeUseCase = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 26));
        this.flightSettingRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 27));
        this.mavFtpManagerUseCase = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 28));
        this.flyControlHttpSource = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 29));
        this.flyControlDataSource = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 30));
        this.gnssRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 31));
        this.gnssUtils = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 32));
        this.appHttpClient = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 33));
        this.configRepository = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 34));
        this.bluetoothManager = dagger.internal.DoubleCheck.provider(new ProviderFactory(this, 35));
    }

    /**
     * Returns the index-8 object typed as FlyControlRepository. ProviderFactory case 28 reads the
     * same field, so MavFTPManagerUseCase gets this very instance once it is cached.
     */
    public biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository flyControlRepository() { return (biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository) flyControlRepository.get(); }

    // Written for the rebuild: Hilt's ActivityRetainedComponentManager asks the application for each activity's
    // retained component through this.
    @Override
    public builders.ActivityRetainedComponentBuilder retainedComponentBuilder() { return new builders.ActivityRetainedComponentBuilder(this); }

    // Written for the rebuild: holds the application context that ViewModelSwitchProvider reads as
    // component.applicationContextModule.applicationContext.
    public static final class ContextModule {
        public final android.content.Context applicationContext;

        /**
         * Set once when the singleton component is built and never changed afterwards, unlike the
         * contexts ProviderFactory fetches anew per call.
         */
        ContextModule(android.content.Context applicationContext) { this.applicationContext = applicationContext; }
    }
}
