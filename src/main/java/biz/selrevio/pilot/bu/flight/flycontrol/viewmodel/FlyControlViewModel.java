/*
 * Backs the flight-control screen: MAVLink listeners and observer coroutines write dozens of
 * MutableStateFlow fields, and most of them are exposed read-only as StateFlow views for the UI.
 * The constructor builds the storage-readiness pipeline from the repository's connection status
 * and creates lazy listener holders. It also loads five obstacle-alert sounds into a SoundPool and
 * launches the observer coroutines in viewModelScope. Static helpers pick the alert sound tier
 * from recent obstacle distances, turn the current error code into a localized message, restart
 * the alert loop and store wind relative to a heading. onCleared releases the RCU service, cancels
 * jobs, detaches the listeners from their hubs and frees the SoundPool.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

import android.content.Context;
import android.media.SoundPool;

import androidx.lifecycle.ViewModel;

import sensors.SensorMessageHub;
import biz.selrevio.core.flycontrol.controller.microservices.gps.GpsController;
import biz.selrevio.core.flycontrol.controller.microservices.mission.MissionController;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.core.flycontrol.controller.microservices.storage.StorageController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.airspace.database.DistanceSample;
import biz.selrevio.pilot.bu.flight.flightsetting.model.GripperDeviceRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import biz.selrevio.pilot.preferences.AppPreferences;
import kotlinx.coroutines.flow.Flow;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import com.reebot.unigcs.R;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.holder2.ConcurrentListHolder;
import bus.CommandBus;
import app.log.Log2;
import com.divpundir.mavlink.definitions.minimal.MavAutopilot;
import com.divpundir.mavlink.definitions.minimal.MavType;
import messages.HighErrorCode;
import messages.MavTypeMapper;
import messages.VehicleType;
import messages.Wind;
import com.divpundir.mavlink.definitions.common.ParamValue;
import app.rcu.RcuServiceController;
import app.ui.screens.SettingsComposablesKt;
import biz.selrevio.core.flycontrol.controller.microservices.command.CommandController;
import app.telemetry.MavlinkListenerHub;
import app.logfile.CoordinateUnit;
import app.logfile.SpeedUnit;
import app.logfile.StatusEnum;
import vehicle.VehicleInfo;
import vehicle.VehicleState;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import com.divpundir.mavlink.definitions.common.StorageInformation;
import kotlinx.coroutines.flow.FlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.NonCancellable;

/**
 * Most fields are public so that helper classes and the static methods below can read and write
 * them directly; each static method takes the model as its first argument instead of using this.
 */
public class FlyControlViewModel extends ViewModel {

    /**
     * Handles set outside the constructor. onCleared cancels collectJob and alertJob, and
     * releaseRcu cancels rcuJob; a null handle is skipped.
     */
    public Job collectJob;
    public Job alertJob;
    /**
     * Hubs and controllers that the listeners register with. They stay null until a connection
     * handler assigns them, and onCleared only detaches from the ones that are non-null.
     */
    public CommandBus telemetryHub;
    public GpsController gpsController;
    public ConcurrentListHolder pressureHolder;
    public MissionController missionController;
    public MavlinkListenerHub mavlinkHub;
    public VehicleState storageService;
    public CommandController microserviceController;
    public ParameterController parameterService;
    public StorageController storageController;
    public SensorMessageHub avoidanceHub;
    public Job rcuJob;
    /**
     * Stream id of the alert loop that is playing now, or null when silent. stopAlertSound and
     * updateAlertSound use it to stop the previous stream.
     */
    public Integer alertStreamId;
    /**
     * updateAlertSound starts a stream only while this is true. onCleared sets it to false after
     * the pool is released.
     */
    public boolean soundEnabled;
    /**
     * Sound id of the tier that is playing now. updateAlertSound compares it with the new tier so
     * the same sound is not restarted.
     */
    public Integer alertSoundId;

    public final AppPreferences userPreferencesRepository;
    public final FlyControlRepository flyControlRepository;
    public final GripperDeviceRepository flightSettingRepository;
    public final TtsController ttsController;
    public final EventReportHandle eventReportHandle;
    public final Context context;
    public final RcuRepository rcuRepository;

    /**
     * Holds the log-storage threshold in MB that is combined with the storage information. It
     * starts at null.
     */
    public final MutableStateFlow settingCheckState;
    /**
     * Storage information read for each connection state; its initial value is null.
     */
    public final StateFlow flightSettingInfoFlow;
    /**
     * Becomes TRUE when isStorageBelowLogThreshold says so for the latest storage information and
     * threshold; its initial value is FALSE.
     */
    public final StateFlow settingReadyFlow;
    /**
     * Inserted into the pre-arm error text by getErrorMessage. It starts as an empty string.
     */
    public String preArmMessage;
    public final StateFlow connectionFlow;
    public final MutableStateFlow planeInfoState;
    public final StateFlow planeInfoFlow;
    public final MutableStateFlow homeState;
    public final StateFlow homeFlow;
    public final MutableStateFlow batteryState;
    public final StateFlow batteryFlow;
    public final MutableStateFlow gpsState;
    public final StateFlow gpsFlow;
    public final MutableStateFlow gimbalState;
    public final StateFlow gimbalFlow;
    public final MutableStateFlow windState;
    public final StateFlow windFlow;
    public final MutableStateFlow rangeState;
    public final StateFlow rangeFlow;
    public final MutableStateFlow distanceState;
    public final StateFlow distanceFlow;
    // The last global position (written by FlyControlPositionListener, read by the announcers)
    public final MutableStateFlow globalPositionState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // The last altitude and raw GPS messages (written by FlyControlPositionListener)
    public final MutableStateFlow altitudeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow gpsRawState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // The last scaled pressure reading (written by FlyController's pressure service for each ViewModelRef listener)
    public final MutableStateFlow scaledPressureState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // The last attitude and the heartbeat's base mode (written by TelemetryListener)
    public final MutableStateFlow attitudeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow modeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // Set to FALSE by StatusTextHandler on each non-OK error code (no reader in the first commit)
    public final MutableStateFlow emergencyVisible = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // Told of each error alert by StatusTextHandler while set
    public alerting.AlertListener alertListener;
    // TRUE while radar (obstacle distance) frames arrive; ObstacleDistanceHandler's HideAfterDelay job sets it back
    public final MutableStateFlow obstacleAvoidanceActive = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public kotlinx.coroutines.Job radarJob;
    // Free space for logs in MB (written by GpsModeContinuation from the parameter service, cleared by StorageResetter)
    public final MutableStateFlow<Float> logFileMbFree = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // FALSE while the heartbeat reports a fault, TRUE once a heartbeat arrives with no fault and no error code (HeartbeatListener)
    public final MutableStateFlow heartbeatOkState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    // Written by FlyControlFlowCollector: kinds 7 and 8 store the float preference each collects (which preference
    // is not shown; no reader in the first commit), kind 2 whether RC channel 14 is above 1500, the default kind the
    // list it collects (kind 9: the OSD settings, DeviceInfoCollector), and the connection handler the connection
    // state and its StorageInitializer job.
    public final MutableStateFlow secondaryFloatState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow primaryFloatState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow channel14State = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public final MutableStateFlow channelsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
    public final MutableStateFlow connectedState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(Boolean.FALSE);
    public Job storageJob;
    // The names FlyControlFlowCollector reads the unit states and the listener holders by; each is the same object
    // as the field named in the constructor, where they are set.
    public MutableStateFlow statusEnumFlow;
    public MutableStateFlow coordinateUnitFlow;
    public Lazy batteryStatusHandlerFlow;
    public Lazy telemetryListenerFlow;
    public Lazy positionListenerFlow;
    public Lazy distanceListenerFlow;
    public Lazy pressureListenerFlow;
    public Lazy missionCurrentListenerFlow;
    public Lazy vfrHudListenerFlow;
    public Lazy windListenerFlow;
    public Lazy statusTextListenerFlow;
    public Lazy terrainListenerFlow;
    public Lazy heartbeatListenerFlow;
    public Lazy avoidanceListenerFlow;
    // The last VFR_HUD (written by VfrHudListener before it is announced)
    public final MutableStateFlow vfrHudState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    // Terrain height and grid spacing under the vehicle (written by TerrainListener from a TERRAIN_REPORT
    // for the latest global position)
    public final MutableStateFlow terrainHeightState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    public final MutableStateFlow terrainSpacingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
    /**
     * Starts as three zero components; listeners outside the constructor replace it.
     */
    public Wind lastWind;
    public final MutableStateFlow headingState;
    public final StateFlow headingFlow;
    public final MutableStateFlow errorState;
    public final StateFlow errorFlow;
    public final MutableStateFlow alertEnabledState;
    public final MutableStateFlow alertEnabled;
    public final MutableStateFlow navState;
    public final StateFlow navFlow;
    public final MutableStateFlow weatherState;
    public final StateFlow weatherFlow;
    public final MutableStateFlow speedUnitState;
    public final Lazy speedUnitFlow;
    public final MutableStateFlow temperatureUnitState;
    public final Lazy temperatureUnitFlow;
    public final MutableStateFlow coordinateFormatState;
    public final Lazy coordinateFormatFlow;
    public final MutableStateFlow soundMuted;
    public final MutableStateFlow messagesState;
    public final StateFlow messagesFlow;
    public final MutableStateFlow alertsState;
    public final StateFlow alertsFlow;
    public final MutableStateFlow failsafeState;
    public final StateFlow failsafeFlow;
    /**
     * Lower and upper obstacle distances for the alert tiers. The constructor sets them to 5 and
     * 10, and updateAlertSound logs distances in metres.
     */
    public final MutableStateFlow alertMinState;
    public final StateFlow alertMinFlow;
    public final MutableStateFlow alertMaxState;
    public final StateFlow alertMaxFlow;
    /**
     * Gates the obstacle alert sound: when FALSE, updateAlertSound stops any playing alert.
     */
    public final MutableStateFlow avoidanceAlertEnabledState;
    public final StateFlow avoidanceAlertEnabledFlow;
    public final MutableStateFlow safetyZoneState;
    public final StateFlow safetyZoneFlow;
    /**
     * Set to TRUE by startAlertLoop before it launches the loop job.
     */
    public final MutableStateFlow alertLoopRunningState;
    public final StateFlow alertLoopRunningFlow;
    /**
     * Listener instances created on first getValue(). onCleared calls getValue() to find the
     * instance to detach, which creates it if it was never used.
     */
    public final Lazy vehicleListener;
    public final Lazy avoidanceListener;
    public final Lazy sensorListener;
    /**
     * Latest distance sample per key, in insertion order. Callers change it and then call
     * refreshDistanceSamples to publish a sorted copy.
     */
    public final LinkedHashMap sampleMap;
    public final MutableStateFlow distanceSamplesState;
    public final StateFlow distanceSamplesFlow;
    public final Lazy telemetryListener;
    public final Lazy gpsListener;
    public final Lazy terrainListener;
    public final Lazy pressureListener;
    public final Lazy missionCurrentListener;
    public final Lazy statusTextListener;
    public final Lazy hudListener;
    public final Lazy distanceListener;
    public final Lazy windListener;
    /**
     * Five sound ids, one per alert tier from nearest to farthest. They are returned by
     * SoundPool.load and passed to SoundPool.play.
     */
    public SoundPool soundPool;
    public int immediateSoundId;
    public int closeSoundId;
    public int mediumSoundId;
    public int farMediumSoundId;
    public int farSoundId;

    public FlyControlViewModel(
        AppPreferences userPreferencesRepository,
        FlyControlRepository flyControlRepository,
        GripperDeviceRepository flightControlSettingRepository,
        TtsController ttsController,
        EventReportHandle eventReportHandle,
        Context context,
            RcuRepository rcuRepository
    ) {
        // Repositories and context are stored first because the flows and lazy listeners below
        // capture this and read them later.
        super();
        this.userPreferencesRepository = userPreferencesRepository;
        this.flyControlRepository = flyControlRepository;
        this.flightSettingRepository = flightControlSettingRepository;
        this.ttsController = ttsController;
        this.eventReportHandle = eventReportHandle;
        this.context = context;
        this.rcuRepository = rcuRepository;
        this.settingCheckState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        // The constructor needs the MAV implementation for getConnectionStatusFlow; any other
        // FlyControlRepository throws ClassCastException here.
        MavFlyControlRepository mavRepository = (MavFlyControlRepository) flyControlRepository;

        // 包装为 StateFlow，自动以 ViewModel 生命周期收集
        this.flightSettingInfoFlow = FlowKt.stateIn(
                FlowKt.transformLatest(
                        FlowKt.asStateFlow(mavRepository.getConnectionStatusFlow()),
                        (Function3) (collector, connected, cont) -> new ConditionalStorageFlowCollector(this).invoke((FlowCollector) collector, (Boolean) connected, (Continuation) cont)),
                ViewModelKt.getViewModelScope(this),
                SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), null);
        // combine recomputes whenever either the storage information or the threshold changes, and
        // it waits until both have a first value; both start as null.
        Flow combinedFlow = FlowKt.combine(this.flightSettingInfoFlow, this.settingCheckState,
                (Function3) (info, thresholdMb, cont) -> IsStorageBelowLogThresholdKt.isStorageBelowLogThreshold(this, (StorageInformation) info, (Float) thresholdMb));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        Boolean bool = Boolean.FALSE;
        // FALSE is the value the UI sees until the combined flow first emits.
        this.settingReadyFlow = FlowKt.stateIn(combinedFlow, scope, started, bool);
        this.preArmMessage = "";
        // A read-only view over the repository's connection status. It is not shared through
        // stateIn, so it stays active regardless of subscribers.
        connectionFlow = FlowKt.asStateFlow(mavRepository.getConnectionStatusFlow());
        this.planeInfoState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        planeInfoFlow = FlowKt.asStateFlow(this.planeInfoState);
        this.homeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        homeFlow = FlowKt.asStateFlow(this.homeState);
        this.batteryState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        batteryFlow = FlowKt.asStateFlow(this.batteryState);
        this.gpsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        gpsFlow = FlowKt.asStateFlow(this.gpsState);
        this.gimbalState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        gimbalFlow = FlowKt.asStateFlow(this.gimbalState);
        this.windState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        windFlow = FlowKt.asStateFlow(this.windState);
        this.rangeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        rangeFlow = FlowKt.asStateFlow(this.rangeState);
        this.distanceState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        distanceFlow = FlowKt.asStateFlow(this.distanceState);
        // Starts at zero for every component so readers never see null before the first wind
        // report.
        this.lastWind = new Wind(0.0F, 0.0F, 0.0F);
        this.headingState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        headingFlow = FlowKt.asStateFlow(this.headingState);
        this.errorState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        errorFlow = FlowKt.asStateFlow(this.errorState);
        this.alertEnabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        // Aliases alertEnabledState: both fields name the same flow, so a write through either one
        // is seen by both.
        this.alertEnabled = this.alertEnabledState;
        this.navState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        navFlow = FlowKt.asStateFlow(this.navState);
        this.weatherState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        weatherFlow = FlowKt.asStateFlow(this.weatherState);
        // Unit defaults are metres per second, Celsius and decimal coordinates. The read-only
        // views are created lazily on first access through the getters.
        this.speedUnitState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(SpeedUnit.MS);
        this.speedUnitFlow = LazyKt.lazy(() -> FlowKt.asStateFlow(this.speedUnitState));
        this.temperatureUnitState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(StatusEnum.CELSIUS);
        this.temperatureUnitFlow = LazyKt.lazy(() -> FlowKt.asStateFlow(this.temperatureUnitState));
        this.coordinateFormatState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(CoordinateUnit.DECIMAL);
        this.coordinateFormatFlow = LazyKt.lazy(() -> FlowKt.asStateFlow(this.coordinateFormatState));
        this.soundMuted = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        // One shared empty list serves as the initial value for messages, alerts and distance
        // samples.
        EmptyList emptyList = EmptyList.INSTANCE;
        messagesState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(emptyList);
        messagesFlow = FlowKt.asStateFlow(this.messagesState);
        alertsState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(emptyList);
        alertsFlow = FlowKt.asStateFlow(this.alertsState);
        this.failsafeState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);
        failsafeFlow = FlowKt.asStateFlow(this.failsafeState);

        this.alertMinState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(5.0F);
        this.alertMinFlow = FlowKt.asStateFlow(this.alertMinState);
        this.alertMaxState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(10.0F);
        this.alertMaxFlow = FlowKt.asStateFlow(this.alertMaxState);

        avoidanceAlertEnabledState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        avoidanceAlertEnabledFlow = FlowKt.asStateFlow(avoidanceAlertEnabledState);

        safetyZoneState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        safetyZoneFlow = FlowKt.asStateFlow(safetyZoneState);

        alertLoopRunningState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(bool);
        alertLoopRunningFlow = FlowKt.asStateFlow(alertLoopRunningState);

        // Each factory builds its listener with a reference to this model when the Lazy is first
        // read. The mission-current listener uses a shared INSTANCE factory instead.
        this.vehicleListener = LazyKt.lazy(new AlertStoreProvider(this));
        this.avoidanceListener = LazyKt.lazy(new ObstacleDistanceHandlerFactory(this));
        this.sensorListener = LazyKt.lazy(new BatteryStatusHandlerFactory(this));

        this.sampleMap = new LinkedHashMap<>();

        this.distanceSamplesState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(emptyList);
        this.distanceSamplesFlow = FlowKt.asStateFlow(this.distanceSamplesState);

        this.telemetryListener = LazyKt.lazy(new TelemetryListenerFactory(this));
        this.gpsListener = LazyKt.lazy(new StatusMonitorObserver(this));
        this.terrainListener = LazyKt.lazy(new SettingsStoreObserver(this));
        this.pressureListener = LazyKt.lazy(new ViewModelRefFactory(this));
        this.missionCurrentListener = LazyKt.lazy(MissionCurrentListenerFactory.INSTANCE);
        this.statusTextListener = LazyKt.lazy(new StatusTextObserver(this));
        this.hudListener = LazyKt.lazy(new VfrHudProvider(this));
        this.distanceListener = LazyKt.lazy(new HelperFactory(this));
        this.windListener = LazyKt.lazy(new WindListenerProvider(this));
        this.statusEnumFlow = this.temperatureUnitState;
        this.coordinateUnitFlow = this.coordinateFormatState;
        this.batteryStatusHandlerFlow = this.sensorListener;
        this.telemetryListenerFlow = this.telemetryListener;
        this.positionListenerFlow = this.gpsListener;
        this.distanceListenerFlow = this.distanceListener;
        this.pressureListenerFlow = this.pressureListener;
        this.missionCurrentListenerFlow = this.missionCurrentListener;
        this.vfrHudListenerFlow = this.hudListener;
        this.windListenerFlow = this.windListener;
        this.statusTextListenerFlow = this.statusTextListener;
        this.terrainListenerFlow = this.terrainListener;
        this.heartbeatListenerFlow = this.vehicleListener;
        this.avoidanceListenerFlow = this.avoidanceListener;
        // The connection and unit observers are launched before the sound setup. Like all launches
        // here, they run in viewModelScope and are cancelled with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveConnectionJob(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUnitsJob(this, null));
        // soundEnabled is still false at this point, so the pool is built on every construction.
        // At most five streams can play at once.
        if (!this.soundEnabled) {
            SoundPool pool = new SoundPool.Builder()
                .setMaxStreams(5)
                .build();
            this.soundPool = pool;
            Objects.requireNonNull(pool);
            SoundPool soundPool = pool;
            // load is asynchronous and returns an id at once. The sounds can only be played after
            // loading completes, which the listener set below receives.
            this.immediateSoundId = soundPool.load(context, R.raw.voice_radar_alert_immediate, 1);
            SoundPool soundPool2 = this.soundPool;
            Objects.requireNonNull(soundPool2);
            this.closeSoundId = soundPool2.load(context, R.raw.voice_radar_alert_close, 1);
            SoundPool soundPool3 = this.soundPool;
            Objects.requireNonNull(soundPool3);
            this.mediumSoundId = soundPool3.load(context, R.raw.voice_radar_alert_medium, 1);
            SoundPool soundPool4 = this.soundPool;
            Objects.requireNonNull(soundPool4);
            this.farMediumSoundId = soundPool4.load(context, R.raw.voice_radar_alert_far_medium, 1);
            SoundPool soundPool5 = this.soundPool;
            Objects.requireNonNull(soundPool5);
            this.farSoundId = soundPool5.load(context, R.raw.voice_radar_alert_far, 1);
            SoundPool soundPool6 = this.soundPool;
            // The listener is attached after the five loads are queued; the pool was assigned
            // above, so the null check always passes.
            if (soundPool6 != null) {
                soundPool6.setOnLoadCompleteListener(new ObstacleSoundLoadListener(this));
            }
        }
        // The literal comparison is always true, so the three RCU observers are always launched.
        if ("uav".equals("uav")) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRcuConnection(this, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveRcuSettings(this, null));
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ObserveRcuServiceFlowKt.observeRcuServiceFlow(this, cont));
        }
        // The model, data store, flight setting, preference, vehicle state and telemetry observers
        // all start in viewModelScope, and each runs until the scope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ObserveModelFlowKt.observeModelFlow(this, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, cont) -> ObserveDataStoreKt.observeDataStore(this, cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveFlightSettings(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveUserPreferences(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveVehicleState(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveTelemetry(this, null));
    }

    /**
     * Chooses the looping alert sound from the nearest obstacle seen in the last 2 s. It stops the
     * sound when alerts are off, when no fresh samples exist or when the nearest is beyond
     * alertMax, and it switches streams only when the tier changes.
     */
    public static final void updateAlertSound(FlyControlViewModel model) {
        long currentTimeMs = System.currentTimeMillis();

        // 筛选最近2秒的有效样本
        Iterable samples = (Iterable) model.distanceSamplesState.getValue();
        // A sample exactly 2000 ms old is still kept; older samples count as a lost sensor.
        List recentSamples = new ArrayList();
        for (Object item : samples) {
            DistanceSample item2 = (DistanceSample) item;

            if (currentTimeMs - item2.timestampMillis <= 2000L) {
                recentSamples.add(item2);
            }
        }

        Boolean enabled = (Boolean) model.avoidanceAlertEnabledState.getValue();
        Log2 log2 = Log2.INSTANCE;

        // If nothing is playing (alertSoundId is null), there is nothing to stop and nothing is
        // logged.
        if (!enabled || recentSamples.isEmpty()) {
            // 没有有效传感器或已关闭，停止告警
            if (model.alertSoundId != null) {
                model.stopAlertSound();
                Log2.debugDefault(log2, "AlertSound: 停止告警 - 避障关闭或无有效传感器", "FlyControlViewModel", 4);
            }
            return;
        }

        // 取最近距离
        Float minDistance;
        // recentSamples is not empty at this point, so the minimum always comes from real samples.
        Iterator iter = recentSamples.iterator();
        if (!iter.hasNext()) {
            minDistance = null;
        } else {
            float minDist = ((DistanceSample) iter.next()).distance;
            while (iter.hasNext()) {
                minDist = Math.min(minDist, ((DistanceSample) iter.next()).distance);
            }
            minDistance = minDist;
        }

        // avgDist holds the minimum distance of the fresh samples, not an average. Float.MAX_VALUE
        // would only apply with no samples, which the return above already rules out.
        float avgDist = minDistance != null ? (Float) minDistance : Float.MAX_VALUE;
        float alertMax = (Float) model.alertMaxState.getValue();

        // 超出告警范围
        if (avgDist > alertMax) {
            if (model.alertSoundId != null) {
                model.stopAlertSound();
                Log2.debugDefault(log2, "AlertSound: 停止告警 - 距离=" + avgDist + "m", "FlyControlViewModel", 4);
            }
            return;
        }

        // 计算当前应该播放的音频档位
        float alertMin = (Float) model.alertMinState.getValue();
        // The span above alertMin is split into quarters. With the defaults 5 and 10 (range 5): 4
        // → immediate, 6 → close (≤6.25), 7 → medium (≤7.5), 8 → far-medium (≤8.75), 9.5 → far,
        // and 11 returns earlier as out of range.
        float range = alertMax - alertMin;
        int targetSoundId;

        if (avgDist <= alertMin) {
            targetSoundId = model.immediateSoundId;
        } else if (avgDist <= alertMin + range * 0.25f) {
            targetSoundId = model.closeSoundId;
        } else if (avgDist <= alertMin + range * 0.5f) {
            targetSoundId = model.mediumSoundId;
        } else if (avgDist <= alertMin + range * 0.75f) {
            targetSoundId = model.farMediumSoundId;
        } else {
            targetSoundId = model.farSoundId;
        }

        // 已经在播放相同档位，不重启
        if (model.alertSoundId != null && targetSoundId == model.alertSoundId) {
            return;
        }

        // 切换到新档位：先停旧的，再播新的
        model.alertSoundId = targetSoundId;

        // Any previous stream is stopped before the new tier plays, so two tiers never sound
        // together.
        Number oldStream = model.alertStreamId;
        if (oldStream != null) {
            int oldStreamInt = oldStream.intValue();
            if (model.soundPool != null) {
                model.soundPool.stop(oldStreamInt);
            }
        }
        model.alertStreamId = null;

        // 播放新档位音频
        if (model.soundEnabled) {
            SoundPool pool = model.soundPool;
            Integer streamId = null;
            if (pool != null) {
                // Loop -1 makes SoundPool repeat the sound until stop is called. It plays at full
                // volume on both channels at normal rate with priority 1.
                Integer playedStream = pool.play(targetSoundId, 1.0F, 1.0F, 1, -1, 1.0F);
                streamId = playedStream;
            }

            model.alertStreamId = streamId;
            Log2.debugDefault(log2, "AlertSound: 播放告警 - 距离=" + avgDist + "m, soundId=" + targetSoundId + ", streamId=" + streamId, "FlyControlViewModel", 4);
        }
    }

    /**
     * Maps the current errorState value to a localized string through the generated switch table.
     * A null error, or a code without a branch, gives an empty string.
     */
    public static final String getErrorMessage(FlyControlViewModel model) {
        HighErrorCode errorCode = (HighErrorCode) model.errorState.getValue();
        // 枚举经映射表转换为分支序号
        int index = errorCode == null ? -1 : WhenMappings.$SwitchMap$messages$HighErrorCode[errorCode.ordinal()];
        Context context = model.context;
        String message;
        switch (index) {
            case 1:
                message = context.getString(R.string.flight_message_internal_error);
                break;
            case 2:
                message = context.getString(R.string.flight_message_bad_gps_health);
                break;
            case 3:
                message = context.getString(R.string.flight_message_bad_battery);
                break;
            case 4:
                // Only this branch uses a format argument: the stored pre-arm text is inserted
                // into the resource string.
                message = context.getString(R.string.flight_message_pre_arm_error, model.preArmMessage);
                break;
            case 5:
                message = context.getString(R.string.flight_message_bad_gyro_health);
                break;
            case 6:
                message = context.getString(R.string.flight_message_bad_accel_health);
                break;
            case 7:
                message = context.getString(R.string.flight_message_bad_compass_health);
                break;
            case 8:
                message = context.getString(R.string.flight_message_bad_baro_health);
                break;
            case 9:
                message = context.getString(R.string.flight_message_bad_lidar_health);
                break;
            case 10:
                message = context.getString(R.string.flight_message_bad_opt_flow_health);
                break;
            case 11:
                message = context.getString(R.string.flight_message_bad_no_terrain_data);
                break;
            case 12:
                message = context.getString(R.string.flight_message_geo_fence_breach);
                break;
            case 13:
                message = context.getString(R.string.flight_message_bad_ahrs);
                break;
            case 14:
                message = context.getString(R.string.flight_message_bad_proximity);
                break;
            case 15:
                message = context.getString(R.string.flight_message_bad_sat_com);
                break;
            case 16:
                message = context.getString(R.string.flight_message_bad_air_speed);
                break;
            default:
                message = "";
                break;
        }
        return message;
    }

    /**
     * Marks the loop as running and replaces any earlier loop job with a fresh AlertSoundLoop, so
     * repeated calls leave only one loop active.
     */
    public static final void startAlertLoop(FlyControlViewModel model) {
        MutableStateFlow state = model.alertLoopRunningState;
        Object value;
        // The running flag is set to TRUE before the new job is launched. The loop repeats until
        // compareAndSet returns true.
        do {
            value = state.getValue();
        } while (!state.compareAndSet(value, Boolean.TRUE));

        // cancel(null) is called on the previous job before the field is overwritten, so only the
        // newest job stays referenced.
        Job oldJob = model.alertJob;
        if (oldJob != null) {
            oldJob.cancel(null);
        }

        // The job runs in viewModelScope, so it also ends when the ViewModel is cleared, and
        // onCleared cancels it explicitly.
        model.alertJob = BuildersKt.launch(
            ViewModelKt.getViewModelScope(model),
            EmptyCoroutineContext.INSTANCE,
            CoroutineStart.DEFAULT,
            new AlertSoundLoop(model, null)
        );
    }

    /**
     * Stores wind as a direction relative to aoaAngle, when one is given, with speeds cut to one
     * decimal. For example, direction -30 with aoaAngle 350 becomes 330, then 690, then 340.
     */
    public static final void updateHeading(FlyControlViewModel model, Wind wind, Float aoaAngle) {
        MutableStateFlow state = model.headingState;
        Object value;
        float heading;
        float speed;
        float speedZ;
        // value is only handed back to compareAndSet alongside the new Wind. It does not feed the calculation,
        // so the result depends only on wind and aoaAngle, and the loop repeats until compareAndSet
        // returns true.
        do {
            value = state.getValue();

            float direction = wind.direction;
            // Negative directions are shifted into 0..360 first, for example -30 → 330. A value
            // below -360 would stay negative.
            if (direction < 0.0F) {
                direction += 360.0F;
            }

            // 换算为相对于给定航向的角度
            heading = direction;
            // The 360 is added before subtracting so the result stays non-negative when the
            // heading is smaller than the reference angle.
            if (aoaAngle != null) {
                float aoaFloat = aoaAngle;
                if (heading < aoaFloat) {
                    heading += 360.0F;
                }
                heading -= aoaFloat;
            }

            // 截断保留一位小数
            speed = (int)(wind.speed * 10.0F) / 10.0F;
            speedZ = (int)(wind.speedZ * 10.0F) / 10.0F;
        } while (!state.compareAndSet(value, new Wind(heading, speed, speedZ)));
    }

    /**
     * Returns null when there is no parameter service or the vehicle is not an ArduPilot
     * multirotor. Otherwise it returns true only when the cached AVOID_ENABLE parameter is one of
     * the values 2, 3 or 7, and false when the parameter is missing.
     */
    public final Boolean isAvoidanceEnabled() {
        ParameterController paramService = this.parameterService;
        Float enable = null;
        Boolean isEnabled = null;
        if (paramService != null) {
            // The vehicle type and autopilot both come from the parameter controller's vehicle
            // config, not from storageService.
            VehicleInfo vehicleInfo = paramService.getVehicleConfig().vehicleInfo;
            MavType mavType = vehicleInfo.vehicleType;
            MavAutopilot autopilotType = vehicleInfo.autopilotType;
            VehicleType vehicleType = MavTypeMapper.toVehicleType(mavType);

            if (vehicleType == VehicleType.MultiRotor && autopilotType == MavAutopilot.ARDUPILOTMEGA) {
                // enable 可能为 null（参数缓存中没有）
                ParamValue param = paramService.getParamCache().get("AVOID_ENABLE");
                if (param != null) {
                    enable = param.getParamValue();
                }
                // The Float is unboxed for each comparison; the null check first prevents an
                // unboxing exception.
                isEnabled = enable != null && (enable == 2.0F || enable == 3.0F || enable == 7.0F);
            }
        }
        return isEnabled;
    }

    /**
     * The read-only view is built on the first call and the same instance is returned after that.
     */
    public final StateFlow getCoordinateFormatFlow() {
        return (StateFlow) coordinateFormatFlow.getValue();
    }

    public final StateFlow getAvoidanceAlertEnabledFlow() {
        return avoidanceAlertEnabledFlow;
    }

    public final StateFlow getTemperatureUnitFlow() {
        return (StateFlow) temperatureUnitFlow.getValue();
    }

    /**
     * Reads the autopilot from storageService; it returns false when no vehicle state or info is
     * present.
     */
    public final boolean isPx4() {
        VehicleState vehicleState = this.storageService;
        VehicleInfo vehicleInfo = vehicleState != null ? vehicleState.vehicleInfo : null;
        return (vehicleInfo != null ? vehicleInfo.autopilotType : null) == MavAutopilot.PX4;
    }

    public final StateFlow getSettingReadyFlow() {
        return settingReadyFlow;
    }

    public final void refreshDistanceSamples() {
        // The values are sorted by angle and published as a list, so readers of
        // distanceSamplesState do not hold the map itself. Call this after every change to
        // sampleMap; otherwise updateAlertSound keeps working from the previous list.
        List sortedSamples = CollectionsKt.sortedWith(CollectionsKt.toList((Iterable) sampleMap.values()),
                java.util.Comparator.comparingDouble(sample -> ((DistanceSample) sample).angle));
        distanceSamplesState.setValue(sortedSamples);
    }

    /**
     * Clears alertSoundId even when no stream is playing, so the next updateAlertSound call starts
     * its tier afresh.
     */
    public final void stopAlertSound() {
        Number number = this.alertStreamId;
        if (number != null) {
            int streamId = number.intValue();
            SoundPool soundPool = this.soundPool;
            if (soundPool != null) {
                soundPool.stop(streamId);
            }
            this.alertStreamId = null;
        }
        this.alertSoundId = null;
    }

    /** Called by FlyControlFlowCollector on disconnect: {@link #releaseRcu}. */
    public final void cancelRcuJob() {
        releaseRcu();
    }

    /**
     * rcuJob is cancelled and cleared first so it cannot act after the cleanup job starts.
     */
    public final void releaseRcu() {
        if ("uav".equals("uav")) {
            Job job = this.rcuJob;
            if (job != null) {
                job.cancel(null);
            }
            this.rcuJob = null;
            // NonCancellable replaces the scope's Job as parent, so CancelRcuJob runs to the end
            // even when viewModelScope is already cancelled, as it can be during onCleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), NonCancellable.INSTANCE, CoroutineStart.DEFAULT, new CancelRcuJob(this, null));
        }
    }

    @Override
    public final void onCleared() {
        super.onCleared();
        // Before the controller's release below, so CancelRcuJob still finds its service.
        releaseRcu();
        // The same always-true literal check as in the constructor.
        if ("uav".equals("uav")) {
            RcuServiceController rcuController = this.rcuRepository.getRcuServiceController();
            if (rcuController != null) {
                rcuController.release();
            }
        }
        // Jobs are cancelled before the listeners are detached. The alert job is cancelled again
        // in the final teardown.
        Job alertJob = this.alertJob;
        if (alertJob != null) {
            alertJob.cancel(null);
        }
        Job collectJob = this.collectJob;
        if (collectJob != null) {
            collectJob.cancel(null);
        }

        // Each listener is detached from the hub it was registered with, so the hubs stop calling
        // into a cleared model. The Lazy getValue() calls return the same instances that were
        // registered.
        CommandBus telemetryHub = this.telemetryHub;
        if (telemetryHub != null) {
            telemetryHub.removeListener((TelemetryListener) this.telemetryListener.getValue());
        }
        GpsController gpsController = this.gpsController;
        if (gpsController != null) {
            gpsController.removeGpsListener((FlyControlPositionListener) this.gpsListener.getValue());
        }
        GpsController gpsController2 = this.gpsController;
        if (gpsController2 != null) {
            // These hubs expose their listener lists, so removal happens directly on the list, and
            // the contains check makes a missing listener a no-op.
            FlyControlRef distanceListener = (FlyControlRef) this.distanceListener.getValue();
            List listeners = gpsController2.getViewModels();
            if (listeners.contains(distanceListener)) {
                listeners.remove(distanceListener);
            }
        }
        ConcurrentListHolder listenerManager = this.pressureHolder;
        if (listenerManager != null) {
            ViewModelRef pressureListener = (ViewModelRef) this.pressureListener.getValue();
            List listeners2 = listenerManager.getListeners();
            if (listeners2.contains(pressureListener)) {
                listeners2.remove(pressureListener);
            }
        }
        MissionController missionController = this.missionController;
        if (missionController != null) {
            missionController.removeMissionListener((MissionCurrentListener) this.missionCurrentListener.getValue());
        }
        MavlinkListenerHub mavlinkListenerHub = this.mavlinkHub;
        if (mavlinkListenerHub != null) {
            mavlinkListenerHub.removeHudListener((VfrHudListener) this.hudListener.getValue());
        }
        MavlinkListenerHub mavlinkListenerHub2 = this.mavlinkHub;
        if (mavlinkListenerHub2 != null) {
            WindListener it = (WindListener) this.windListener.getValue();
            List uavListeners = mavlinkListenerHub2.getWindListeners();
            if (uavListeners.contains(it)) {
                uavListeners.remove(it);
            }
        }
        MavlinkListenerHub mavlinkListenerHub3 = this.mavlinkHub;
        if (mavlinkListenerHub3 != null) {
            mavlinkListenerHub3.removeSysStatusListener((StatusTextHandler) this.statusTextListener.getValue());
        }
        MavlinkListenerHub mavlinkListenerHub4 = this.mavlinkHub;
        if (mavlinkListenerHub4 != null) {
            mavlinkListenerHub4.removeTerrainListener((TerrainListener) this.terrainListener.getValue());
        }
        SensorMessageHub avoidanceHub = this.avoidanceHub;
        if (avoidanceHub != null) {
            ObstacleDistanceHandler listener2 = (ObstacleDistanceHandler) this.avoidanceListener.getValue();
            List avoidanceListeners = avoidanceHub.getListeners();
            if (avoidanceListeners.contains(listener2)) {
                avoidanceListeners.remove(listener2);
            }
        }
        // Sound teardown runs last: the loop is cancelled, the playing stream is stopped, the pool
        // is released and nulled, and soundEnabled is set false so any later updateAlertSound call
        // neither plays nor touches the released pool.
        Job alertJob2 = this.alertJob; if (alertJob2 != null) { alertJob2.cancel(null); } stopAlertSound(); SoundPool soundPool = this.soundPool; if (soundPool != null) { soundPool.release(); } this.soundPool = null; soundEnabled = false;
    }
}
