package biz.selrevio.pilot.app;

import biz.selrevio.pilot.airspace.database.CameraDatabase;
import javax.inject.Provider;

/**
 * Holds one provider per app-wide object. The field names are labels only; the index passed with
 * this component decides what each returns. For example, httpConfig (index 11) yields RestrictApi.
 */
public final class AppSingletonComponent implements AppMarker, listeners.StartupListener, listeners.ShutdownListener, listeners.ConfigListener, listeners.StateListener, biz.selrevio.pilot.bu.flight.di.FlightModule, components.ApplicationScope, generated.Injectable {
    /**
     * ProviderFactory calls getClass() on this before every DAO lookup and in case 3. A null value
     * here makes those cases throw NullPointerException.
     */
    public final CameraDatabase module;
    public final AppSingletonComponent self;
    public final components.ComponentHolder holder;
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
    public AppSingletonComponent(components.ComponentHolder componentHolder, CameraDatabase cameraDatabase) {
        this.self = this;
        this.holder = componentHolder;
        this.module = cameraDatabase;
        this.preferencesStore = androidx.fragment.app.u_2.i(this, 0);
        this.appDatabase = androidx.fragment.app.u_2.i(this, 3);
        this.cameraModel = androidx.fragment.app.u_2.i(this, 2);
        this.cameraRepository = androidx.fragment.app.u_2.i(this, 1);
        this.intentHttpClient = androidx.fragment.app.u_2.i(this, 5);
        this.serialRcuConnRepository = androidx.fragment.app.u_2.i(this, 6);
        this.rcuCommandSender = androidx.fragment.app.u_2.i(this, 4);
        this.httpRequestFactory = androidx.fragment.app.u_2.i(this, 7);
        this.udpServiceHelper = androidx.fragment.app.u_2.i(this, 9);
        // Indices 8, 23 and 24 are wrapped with ProviderCache around a ProviderFactory directly.
        // Every other index goes through the other helper with this component and its index.
        this.flyControlRepository = caching.ProviderCache.wrap(new ProviderFactory(this, 8));
        this.httpConfig = androidx.fragment.app.u_2.i(this, 11);
        this.airRouteRepository = androidx.fragment.app.u_2.i(this, 10);
        this.httpNotifier = androidx.fragment.app.u_2.i(this, 12);
        this.terrainHttpClient = androidx.fragment.app.u_2.i(this, 14);
        this.terrainRepository = androidx.fragment.app.u_2.i(this, 13);
        this.ttsSpeaker = androidx.fragment.app.u_2.i(this, 15);
        this.airRouteStateMachine = androidx.fragment.app.u_2.i(this, 16);
        this.httpSessionManager = androidx.fragment.app.u_2.i(this, 17);
        this.activationApi = androidx.fragment.app.u_2.i(this, 19);
        this.activationUseCase = androidx.fragment.app.u_2.i(this, 18);
        this.isInChinaMainlandUseCase = androidx.fragment.app.u_2.i(this, 20);
        this.linkRepository = androidx.fragment.app.u_2.i(this, 21);
        this.httpCommandChannel = androidx.fragment.app.u_2.i(this, 22);
        this.groundUdpConnRepository = caching.ProviderCache.wrap(new ProviderFactory(this, 23));
        this.skyUdpConnRepository = caching.ProviderCache.wrap(new ProviderFactory(this, 24));
        this.httpEventSource = androidx.fragment.app.u_2.i(this, 25);
        this.getAltitudeUseCase = androidx.fragment.app.u_2.i(this, 26);
        this.flightSettingRepository = androidx.fragment.app.u_2.i(this, 27);
        this.mavFtpManagerUseCase = androidx.fragment.app.u_2.i(this, 28);
        this.flyControlHttpSource = androidx.fragment.app.u_2.i(this, 29);
        this.flyControlDataSource = androidx.fragment.app.u_2.i(this, 30);
        this.gnssRepository = androidx.fragment.app.u_2.i(this, 31);
        this.gnssUtils = androidx.fragment.app.u_2.i(this, 32);
        this.appHttpClient = androidx.fragment.app.u_2.i(this, 33);
        this.configRepository = androidx.fragment.app.u_2.i(this, 34);
        this.bluetoothManager = androidx.fragment.app.u_2.i(this, 35);
    }

    public biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository flyControlRepository() { return (biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository) flyControlRepository.get(); }
}
