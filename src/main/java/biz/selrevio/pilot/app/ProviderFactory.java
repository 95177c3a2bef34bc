/*
 * Builds the object behind each of AppSingletonComponent's provider fields. get() switches on the
 * index given at construction and constructs a fresh instance on every call. No cache is kept
 * here: one instance per app comes from the DoubleCheck or SingleCheck wrapper the component puts
 * around each factory. A case needing another object asks the component's wrapped field rather
 * than building it, so shared objects such as the preferences (0), the database (3) or the
 * event-report handle (4) are reused. The application context is fetched again from the
 * component's holder in each case that uses it.
 */
package biz.selrevio.pilot.app;

import android.content.Context;

import biz.selrevio.pilot.app.http.AppResourceApi;
import biz.selrevio.pilot.bu.camera.model.CameraRepository;
import biz.selrevio.pilot.common.bluetooth.BluetoothRepository;
import biz.selrevio.pilot.business.common.intent.http.DemRepository;
import biz.selrevio.pilot.business.common.intent.http.MissionApi;
import biz.selrevio.pilot.business.common.intent.http.RestrictApi;
import biz.selrevio.pilot.business.common.intent.http.UomIdentityApi;
import biz.selrevio.pilot.business.common.intent.http.UpgradeApi;
import biz.selrevio.pilot.airspace.database.AppDatabase;
import biz.selrevio.pilot.airspace.database.CameraDatabase;
import biz.selrevio.pilot.airspace.database.FlightParamConverter;
import biz.selrevio.pilot.airspace.database.GripperDeviceDao;
import biz.selrevio.pilot.airspace.database.MeteoRepository;
import biz.selrevio.pilot.airspace.database.MissionDaoHolder;
import biz.selrevio.pilot.airspace.database.ParamDao;
import biz.selrevio.pilot.airspace.database.PlaneDao;
import biz.selrevio.pilot.airspace.database.PresetGroupDao;
import biz.selrevio.pilot.airspace.database.RestrictDao;
import biz.selrevio.pilot.airspace.database.StreamPushSettingsLoader;
import biz.selrevio.pilot.bu.flight.airroute.model.AirRouteRepository;
import biz.selrevio.pilot.bu.flight.airroute.model.TerrainRepository;
import biz.selrevio.pilot.bu.flight.airroute.usecase.ActivationUseCase;
import biz.selrevio.pilot.bu.flight.airroute.usecase.GetAltitudeByLatLngUseCase;
import biz.selrevio.pilot.bu.flight.airroute.usecase.IsInChinaMainlandUseCase;
import biz.selrevio.pilot.bu.flight.airroute.usecase.MavFTPManagerUseCase;
import biz.selrevio.pilot.bu.flight.airroute.util.AirRouteStateMachine;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import biz.selrevio.pilot.preferences.PreferencesHolder;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYIGroundUdpTransConnRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYISerialRcuConnRepository;
import biz.selrevio.pilot.bu.rcu.model.SIYISkyUdpTransConnRepository;
import biz.selrevio.pilot.bu.rcu.model.UdpServiceHelper;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;


public final class ProviderFactory implements Provider {
    /**
     * Selects the case in get(). AppSingletonComponent creates factories for 0 through 35, each
     * number once.
     */
    public final int index;
    /**
     * Read only inside get(), so the component's fields need to be assigned by the time get()
     * runs, not when this factory is created.
     */
    public final AppSingletonComponent component;

    public ProviderFactory(AppSingletonComponent appComponent, int index) {
        this.component = appComponent;
        this.index = index;
    }

    /**
     * Each call constructs anew, so a bare factory would give a different object per call.
     * AppSingletonComponent wraps every factory it creates for that reason.
     */
    @Override
    public final Object get() {
        AppSingletonComponent appComponent = this.component;
        switch (this.index) {
            case 0:
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context);
                // The store is PreferencesHolder's single delegate-backed one: every AppPreferences
                // built here wraps the same store, created once from the application context.
                androidx.datastore.core.DataStore dataStore = PreferencesHolder.getDataStore(context);
                // Case 0 needs only the context and no other provider, so it is the base of every
                // chain that reaches the preferences.
                return new AppPreferences(dataStore);
            case 1:
                // Resolves index 2 first, which itself resolves index 3. The first request for the
                // camera connection repository therefore opens the database and builds the camera
                // repository along the way.
                CameraRepository cameraRepository = (CameraRepository) appComponent.cameraModel.get();
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context2);
                return new biz.selrevio.pilot.camera.model.CameraConnRepository(cameraRepository, context2);
            case 2:
                // The same DoubleCheck-held AppDatabase is fetched five times, once per DAO. After
                // the first call each get() returns the cached instance, so all five DAOs come
                // from one database.
                AppDatabase appDatabase = (AppDatabase) appComponent.appDatabase.get();
                // getClass() on the module throws NullPointerException if the component was built
                // with a null CameraDatabase, before the DAO is read. The same guard repeats
                // before each DAO lookup below.
                appComponent.module.getClass();
                // Kotlin's check throws if the database provider returned null, naming appDatabase
                // in its message.
                Intrinsics.checkNotNullParameter(appDatabase, "appDatabase");
                biz.selrevio.pilot.airspace.database.CameraSettingDao cameraSettingDao = appDatabase.cameraSettingDao();
                androidx.work.impl.model.f_2.k(cameraSettingDao);
                AppDatabase appDatabase2 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase2, "appDatabase");
                biz.selrevio.pilot.airspace.database.CameraNameDao cameraNameDao = appDatabase2.cameraNameDao();
                androidx.work.impl.model.f_2.k(cameraNameDao);
                AppDatabase appDatabase3 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase3, "appDatabase");
                biz.selrevio.pilot.airspace.database.CameraDeviceDao cameraDeviceDao = appDatabase3.cameraDeviceDao();
                androidx.work.impl.model.f_2.k(cameraDeviceDao);
                AppDatabase appDatabase4 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase4, "appDatabase");
                StreamPushSettingsLoader streamPushSettingsLoader = appDatabase4.streamPushSettingsLoader();
                androidx.work.impl.model.f_2.k(streamPushSettingsLoader);
                AppDatabase appDatabase5 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase5, "appDatabase");
                CameraDatabase cameraDatabase = appDatabase5.cameraDatabase();
                androidx.work.impl.model.f_2.k(cameraDatabase);
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context3);
                // The five DAOs are passed in the order they were looked up, then the context.
                return new CameraRepository(cameraSettingDao, cameraNameDao, cameraDeviceDao, streamPushSettingsLoader, cameraDatabase, context3);
            case 3:
                CameraDatabase cameraDatabase2 = appComponent.module;
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context4);
                cameraDatabase2.getClass();
                // Opens the database from the context alone. Because index 3 is wrapped in
                // DoubleCheck, every appDatabase.get() in this class returns this first result.
                AppDatabase appDatabase6 = AppDatabase.Companion.getInstance(context4);
                androidx.work.impl.model.f_2.k(appDatabase6);
                return appDatabase6;
            case 4:
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context5);
                // Resolves index 5 (an EventReportApi built from the shared preferences) and index
                // 6 (the serial RCU connection). A first request for the handle may thus build the
                // preferences, the API and the serial repository, in that order.
                biz.selrevio.pilot.business.common.intent.http.EventReportApi eventReportApi = (biz.selrevio.pilot.business.common.intent.http.EventReportApi) appComponent.intentHttpClient.get();
                SIYISerialRcuConnRepository sIYISerialRcuConnRepository = (SIYISerialRcuConnRepository) appComponent.serialRcuConnRepository.get();
                return new biz.selrevio.pilot.business.common.intent.http.EventReportHandle(context5, eventReportApi, sIYISerialRcuConnRepository);
            case 5:
                // Cases 5, 7, 12, 17, 19, 22, 25 and 29 each take only the cached AppPreferences,
                // so all of them read the single store built by case 0.
                AppPreferences appPreferences = (AppPreferences) appComponent.preferencesStore.get();
                return new biz.selrevio.pilot.business.common.intent.http.EventReportApi(appPreferences);
            case 6:
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context6);
                return new SIYISerialRcuConnRepository(context6);
            case 7:
                AppPreferences appPreferences2 = (AppPreferences) appComponent.preferencesStore.get();
                return new biz.selrevio.pilot.business.common.intent.http.AiModelApi(appPreferences2);
            case 8:
                // serialRcuConnRepository's result is cast to RcuRepository, so
                // SIYISerialRcuConnRepository must be an RcuRepository or this throws
                // ClassCastException. The repository receives the context, the index-4
                // event-report handle, the shared preferences and this serial connection.
                RcuRepository rcuRepository = (RcuRepository) appComponent.serialRcuConnRepository.get();
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context7);
                biz.selrevio.pilot.business.common.intent.http.EventReportHandle eventReportHandle = (biz.selrevio.pilot.business.common.intent.http.EventReportHandle) appComponent.rcuCommandSender.get();
                AppPreferences appPreferences3 = (AppPreferences) appComponent.preferencesStore.get();
                biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository mavFlyControlRepository = new biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository(context7, eventReportHandle, appPreferences3, rcuRepository);
                // Fetching index 9 here creates the UDP service helper, if it does not exist yet,
                // whenever the fly-control repository is first built.
                UdpServiceHelper udpServiceHelper = (UdpServiceHelper) appComponent.udpServiceHelper.get();
                return mavFlyControlRepository;
            case 9:
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context8);
                return new UdpServiceHelper(context8);
            case 10:
                // The air-route repository takes four DAOs, the context, the index-11 RestrictApi
                // and a fifth DAO, ParamDao. All five DAOs come from the one cached database.
                AppDatabase appDatabase7 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase7, "appDatabase");
                biz.selrevio.pilot.airspace.database.AirRouteCacheDao airRouteCacheDao = appDatabase7.airRouteCacheDao();
                androidx.work.impl.model.f_2.k(airRouteCacheDao);
                AppDatabase appDatabase8 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase8, "appDatabase");
                biz.selrevio.pilot.airspace.database.MarkerInterface markerInterface = appDatabase8.markerInterface();
                androidx.work.impl.model.f_2.k(markerInterface);
                AppDatabase appDatabase9 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase9, "appDatabase");
                RestrictDao restrictDao = appDatabase9.restrictDao();
                androidx.work.impl.model.f_2.k(restrictDao);
                AppDatabase appDatabase10 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase10, "appDatabase");
                biz.selrevio.pilot.airspace.database.DaoMarker daoMarker = appDatabase10.daoMarker();
                androidx.work.impl.model.f_2.k(daoMarker);
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context9);
                // httpConfig is a raw provider for index 11, hence the cast to RestrictApi.
                RestrictApi restrictApi = (RestrictApi) appComponent.httpConfig.get();
                AppDatabase appDatabase11 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase11, "appDatabase");
                ParamDao paramDao = appDatabase11.paramDao();
                androidx.work.impl.model.f_2.k(paramDao);
                return new AirRouteRepository(airRouteCacheDao, markerInterface, restrictDao, daoMarker, context9, restrictApi, paramDao);
            case 11:
                return new RestrictApi();
            case 12:
                AppPreferences appPreferences4 = (AppPreferences) appComponent.preferencesStore.get();
                return new MissionApi(appPreferences4);
            case 13:
                // Case 13 depends on index 14, and case 26 depends on 13. A first altitude use
                // case therefore builds the preferences (0), then DemRepository (14),
                // TerrainRepository (13) and finally itself.
                DemRepository demRepository = (DemRepository) appComponent.terrainHttpClient.get();
                Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context10);
                return new TerrainRepository(demRepository, context10);
            case 14:
                AppPreferences appPreferences5 = (AppPreferences) appComponent.preferencesStore.get();
                Context context11 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context11);
                return new DemRepository(appPreferences5, context11);
            case 15:
                AppPreferences appPreferences6 = (AppPreferences) appComponent.preferencesStore.get();
                Context context12 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context12);
                return new biz.selrevio.pilot.common.tts.TtsController(appPreferences6, context12);
            case 16:
                // Shares the index-4 event-report handle with the fly-control repository of case 8
                // and the handle's other readers.
                return new AirRouteStateMachine((biz.selrevio.pilot.business.common.intent.http.EventReportHandle) appComponent.rcuCommandSender.get());
            case 17:
                AppPreferences appPreferences7 = (AppPreferences) appComponent.preferencesStore.get();
                return new UpgradeApi(appPreferences7);
            case 18:
                // Index 19 is shared: this ActivationUseCase and the IsInChinaMainlandUseCase of
                // case 20 receive the same ActivationApi. The argument order differs, API first
                // here and context first there.
                biz.selrevio.pilot.business.common.intent.http.ActivationApi activationApi = (biz.selrevio.pilot.business.common.intent.http.ActivationApi) appComponent.activationApi.get();
                Context context13 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context13);
                return new ActivationUseCase(activationApi, context13);
            case 19:
                AppPreferences appPreferences8 = (AppPreferences) appComponent.preferencesStore.get();
                return new biz.selrevio.pilot.business.common.intent.http.ActivationApi(appPreferences8);
            case 20:
                Context context14 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context14);
                biz.selrevio.pilot.business.common.intent.http.ActivationApi activationApi2 = (biz.selrevio.pilot.business.common.intent.http.ActivationApi) appComponent.activationApi.get();
                return new IsInChinaMainlandUseCase(context14, activationApi2);
            case 21:
                // Cases 21, 23, 24 and 31 to 33 call constructors with no arguments, so they pull
                // no other provider and need no context.
                return new biz.selrevio.pilot.business.link.model.DefaultLinkConnection();
            case 22:
                AppPreferences appPreferences9 = (AppPreferences) appComponent.preferencesStore.get();
                return new UomIdentityApi(appPreferences9);
            case 23:
                return new SIYIGroundUdpTransConnRepository();
            case 24:
                return new SIYISkyUdpTransConnRepository();
            case 25:
                AppPreferences appPreferences10 = (AppPreferences) appComponent.preferencesStore.get();
                return new biz.selrevio.pilot.business.common.intent.http.LoginRegisterApi(appPreferences10);
            case 26:
                // Both arguments come from cached providers, so this use case shares its
                // TerrainRepository with every other reader of terrainRepository.
                TerrainRepository terrainRepository2 = (TerrainRepository) appComponent.terrainRepository.get();
                AppPreferences appPreferences11 = (AppPreferences) appComponent.preferencesStore.get();
                return new GetAltitudeByLatLngUseCase(terrainRepository2, appPreferences11);
            case 27:
                // Three DAOs from the same cached database, passed in the order they were looked
                // up.
                AppDatabase appDatabase12 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase12, "appDatabase");
                GripperDeviceDao gripperDeviceDao = appDatabase12.gripperDeviceDao();
                androidx.work.impl.model.f_2.k(gripperDeviceDao);
                AppDatabase appDatabase13 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase13, "appDatabase");
                PlaneDao planeDao = appDatabase13.planeDao();
                androidx.work.impl.model.f_2.k(planeDao);
                AppDatabase appDatabase14 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase14, "appDatabase");
                FlightParamConverter flightParamConverter = appDatabase14.flightParamConverter();
                androidx.work.impl.model.f_2.k(flightParamConverter);
                return new GripperDeviceRepository(gripperDeviceDao, planeDao, flightParamConverter);
            case 28:
                // Reads the SingleCheck field of index 8. If that object is not cached yet, this
                // call builds it, along with its RCU, handle and UDP dependencies.
                biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository flyControlRepository = (biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository) appComponent.flyControlRepository.get();
                return new MavFTPManagerUseCase(flyControlRepository);
            case 29:
                AppPreferences appPreferences12 = (AppPreferences) appComponent.preferencesStore.get();
                return new biz.selrevio.pilot.bu.flight.flycontrol.model.UomCaacRepository(appPreferences12);
            case 30:
                AppDatabase appDatabase15 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase15, "appDatabase");
                // The mission DAO holder is the flight-status source's only input, taken from the
                // cached database.
                MissionDaoHolder missionDaoHolder = appDatabase15.missionDaoHolder();
                androidx.work.impl.model.f_2.k(missionDaoHolder);
                return new biz.selrevio.pilot.bu.flight.flycontrol.model.FlightStatusSource(missionDaoHolder);
            case 31:
                return new biz.selrevio.pilot.gnss.model.GnssConnectionController();
            case 32:
                return new biz.selrevio.pilot.gnss.utils.NtripUtils();
            case 33:
                return new AppResourceApi();
            case 34:
                AppDatabase appDatabase16 = (AppDatabase) appComponent.appDatabase.get();
                appComponent.module.getClass();
                Intrinsics.checkNotNullParameter(appDatabase16, "appDatabase");
                PresetGroupDao presetGroupDao = appDatabase16.presetGroupDao();
                androidx.work.impl.model.f_2.k(presetGroupDao);
                return new MeteoRepository(presetGroupDao);
            case 35:
                Context context15 = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.holder);
                androidx.work.impl.model.f_2.k(context15);
                return new BluetoothRepository(context15);
            default:
                // Any index outside 0 to 35 ends here. new ProviderFactory(component, 36).get()
                // throws an AssertionError carrying 36; construction itself does not check the
                // index.
                throw new AssertionError(this.index);
        }
    }
}
