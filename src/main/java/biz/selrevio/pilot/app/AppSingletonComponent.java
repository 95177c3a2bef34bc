package biz.selrevio.pilot.app;

import biz.selrevio.pilot.airspace.database.CameraDatabase;
import javax.inject.Provider;

/**
 * Holds one provider per app-wide object. The field names are labels only; the index passed with
 * this component decides what each returns. For example, httpConfig (index 11) yields RestrictApi.
 */
public final class AppSingletonComponent implements AppMarker, biz.selrevio.pilot.bu.flight.di.FlightModule, dagger.hilt.components.SingletonComponent, dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * ProviderFactory calls getClass() on this before every DAO lookup and in case 3. A null value
     * here makes those cases throw NullPointerException.
     */
    public final CameraDatabase module;
    public final AppSingletonComponent self;
    public final dagger.hilt.android.internal.modules.ApplicationContextModule holder;
    public final Provider preferencesStore;
    public final Provider appDatabase;
    public final Provider cameraModel;
    public final Provider cameraRepository;
    public final Provider intentHttpClient;
    public final Provider serialRcuConnRepository;
    public final Provider rcuCommandSender;
    public final Provider httpRequestFactory;
    public final Provider udpServiceHelper;
    public final Provider flyControlRepository;
    public final Provider httpConfig;
    public final Provider airRouteRepository;
    public final Provider httpNotifier;
    public final Provider terrainHttpClient;
    public final Provider terrainRepository;
    public final Provider ttsSpeaker;
    public final Provider airRouteStateMachine;
    public final Provider httpSessionManager;
    public final Provider activationApi;
    public final Provider activationUseCase;
    public final Provider isInChinaMainlandUseCase;
    public final Provider linkRepository;
    public final Provider httpCommandChannel;
    public final Provider groundUdpConnRepository;
    public final Provider skyUdpConnRepository;
    public final Provider httpEventSource;
    public final Provider getAltitudeUseCase;
    public final Provider flightSettingRepository;
    public final Provider mavFtpManagerUseCase;
    public final Provider flyControlHttpSource;
    public final Provider flyControlDataSource;
    public final Provider gnssRepository;
    public final Provider gnssUtils;
    public final Provider appHttpClient;
    public final Provider configRepository;
    public final Provider bluetoothManager;

    /**
     * ProviderFactory reads sibling providers only inside get(). Assignment order matters to it
     * only if something calls get() before this constructor returns.
     */
    public AppSingletonComponent(dagger.hilt.android.internal.modules.ApplicationContextModule componentHolder, CameraDatabase cameraDatabase) {
        this.self = this;
        this.holder = componentHolder;
        this.module = cameraDatabase;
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

    public biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository flyControlRepository() { return (biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository) flyControlRepository.get(); }

    // Written for the rebuild: Hilt's ActivityRetainedComponentManager asks the application for each activity's
    // retained component through this.
    @Override
    public builders.ActivityRetainedComponentBuilder retainedComponentBuilder() { return new builders.ActivityRetainedComponentBuilder(this); }
}
