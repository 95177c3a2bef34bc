/*
 * Holds the state of a telemetry log player. Each kind of replayed data, such as position, HUD,
 * attitude, battery, raw GPS, altitude and track, sits in a MutableStateFlow, and most are paired
 * with a read-only StateFlow for the UI. A TelemetryController drives playback, and this class
 * only stops or drops it. pausePlayback stops the current job but keeps the controller.
 * resetPlayback reports how long playback ran, shuts the controller down and clears the replayed
 * data. onCleared runs resetPlayback.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.telemetry.PlayState;
import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent;
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType;
import biz.selrevio.pilot.preferences.AppPreferences;
import kotlin.Pair;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.Job;
import app.logfile.SpeedUnit;

import java.util.Map;
import kotlinx.coroutines.flow.FlowKt;

public final class TelemetryViewModel extends ViewModel {

    public Job collectJob;

    public TelemetryController telemetryController;

    /**
     * Start time in epoch milliseconds of the current playback. resetPlayback treats any value
     * above 0 as a session to report and sets it back to 0.
     */
    public long playStartTime;

    public int currentIndex;

    public final AppPreferences userPreferencesRepository;

    public final EventReportHandle eventReportHandler;

    public final MutableStateFlow _dronePosition;

    public final StateFlow dronePosition;

    public final MutableStateFlow _trackPoints;

    public final StateFlow trackPoints;

    /**
     * Unlike most flows here, _maxDistanceType, _speedUnit and _homePoint get no read-only
     * StateFlow in this class.
     */
    public final MutableStateFlow _maxDistanceType;

    public final MutableStateFlow _elapsedMillis;

    public final StateFlow elapsedMillis;

    public final MutableStateFlow _selectedLog;

    public final StateFlow selectedLog;

    public final MutableStateFlow _playState;

    public final StateFlow playState;

    public final MutableStateFlow _speedUnit;

    public final MutableStateFlow _globalPos;

    public final StateFlow globalPos;

    public final MutableStateFlow _vfrHud;

    public final StateFlow vfrHud;

    public final MutableStateFlow _attitude;

    public final StateFlow attitude;

    public final MutableStateFlow _battery;

    public final StateFlow battery;

    public final MutableStateFlow _gpsRaw;

    public final StateFlow gpsRaw;

    public final MutableStateFlow _gps2Raw;

    public final StateFlow gps2Raw;

    public final MutableStateFlow _homePoint;

    public final MutableStateFlow _realTimeDronePath;

    public final StateFlow realTimeDronePath;

    public final MutableStateFlow _altitude;

    public final StateFlow altitude;

    public final MutableStateFlow _gpsHealth;

    public final StateFlow gpsHealth;

    public final MutableStateFlow _flightPathTrack;

    public final StateFlow flightPathTrack;

    public final MutableStateFlow _isPlaying;

    public final StateFlow isPlaying;

    public TelemetryViewModel(AppPreferences userPreferencesRepository, EventReportHandle eventReportHandle) {
        super();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPreferencesRepository, "userPreferencesRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.userPreferencesRepository = userPreferencesRepository;
        this.eventReportHandler = eventReportHandle;
        MutableStateFlow dronePositionFlow = StateFlowKt.MutableStateFlow(null);
        this._dronePosition = dronePositionFlow;
        this.dronePosition = FlowKt.asStateFlow(dronePositionFlow);
        // Track points start as an empty list rather than null, and resetPlayback restores that
        // empty list.
        MutableStateFlow trackPointsFlow = StateFlowKt.MutableStateFlow(kotlin.collections.CollectionsKt.emptyList());
        this._trackPoints = trackPointsFlow;
        this.trackPoints = FlowKt.asStateFlow(trackPointsFlow);
        MutableStateFlow maxDistanceTypeFlow = StateFlowKt.MutableStateFlow(DroneTrackMaxDistanceType.FIVE_HUNDRED_METER);
        this._maxDistanceType = maxDistanceTypeFlow;
        MutableStateFlow elapsedMillisFlow = StateFlowKt.MutableStateFlow(0L);
        this._elapsedMillis = elapsedMillisFlow;
        this.elapsedMillis = FlowKt.asStateFlow(elapsedMillisFlow);
        MutableStateFlow selectedLogFlow = StateFlowKt.MutableStateFlow(null);
        this._selectedLog = selectedLogFlow;
        this.selectedLog = FlowKt.asStateFlow(selectedLogFlow);
        // This flow is created but not kept.
        StateFlowKt.MutableStateFlow(new Pair("00:00", "00:00"));
        MutableStateFlow _playState = StateFlowKt.MutableStateFlow(PlayState.NO_PLAY);
        this._playState = _playState;
        this.playState = FlowKt.asStateFlow(_playState);
        MutableStateFlow _speedUnit = StateFlowKt.MutableStateFlow(SpeedUnit.MS);
        this._speedUnit = _speedUnit;
        // This lazy value is created but not kept.
        kotlin.LazyKt.lazy(new TelemetryViewModelInitializer(this));
        MutableStateFlow _globalPos = StateFlowKt.MutableStateFlow(null);
        this._globalPos = _globalPos;
        this.globalPos = FlowKt.asStateFlow(_globalPos);
        MutableStateFlow _vfrHud = StateFlowKt.MutableStateFlow(null);
        this._vfrHud = _vfrHud;
        this.vfrHud = FlowKt.asStateFlow(_vfrHud);
        MutableStateFlow _attitude = StateFlowKt.MutableStateFlow(null);
        this._attitude = _attitude;
        this.attitude = FlowKt.asStateFlow(_attitude);
        MutableStateFlow _battery = StateFlowKt.MutableStateFlow(null);
        this._battery = _battery;
        this.battery = FlowKt.asStateFlow(_battery);
        MutableStateFlow _gpsRaw = StateFlowKt.MutableStateFlow(null);
        this._gpsRaw = _gpsRaw;
        this.gpsRaw = FlowKt.asStateFlow(_gpsRaw);
        MutableStateFlow _gps2Raw = StateFlowKt.MutableStateFlow(null);
        this._gps2Raw = _gps2Raw;
        this.gps2Raw = FlowKt.asStateFlow(_gps2Raw);
        MutableStateFlow _homePoint = StateFlowKt.MutableStateFlow(null);
        this._homePoint = _homePoint;
        MutableStateFlow _realTimeDronePath = StateFlowKt.MutableStateFlow(null);
        this._realTimeDronePath = _realTimeDronePath;
        this.realTimeDronePath = FlowKt.asStateFlow(_realTimeDronePath);
        MutableStateFlow _altitude = StateFlowKt.MutableStateFlow(null);
        this._altitude = _altitude;
        this.altitude = FlowKt.asStateFlow(_altitude);
        // GPS health starts at 1 rather than null, and resetPlayback leaves it untouched.
        MutableStateFlow _gpsHealth = StateFlowKt.MutableStateFlow(1);
        this._gpsHealth = _gpsHealth;
        this.gpsHealth = FlowKt.asStateFlow(_gpsHealth);
        MutableStateFlow _flightPathTrack = StateFlowKt.MutableStateFlow(null);
        this._flightPathTrack = _flightPathTrack;
        this.flightPathTrack = FlowKt.asStateFlow(_flightPathTrack);
        MutableStateFlow isPlaying = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this._isPlaying = isPlaying;
        this.isPlaying = FlowKt.asStateFlow(isPlaying);
    }

    /**
     * Clears isPlaying first, then cancels the controller's current job and marks the controller
     * PAUSE. Unlike resetPlayback, it keeps the controller, its message channel and its scope.
     * With no controller, only the flag changes.
     */
    public final void pausePlayback() {
        MutableStateFlow isPlayingFlow;
        Object value;
        // Each compare-and-set loop in this class retries until its write wins. The new value
        // never depends on the old one, so the loop ends as a plain overwrite.
        do {
            isPlayingFlow = this._isPlaying;
            value = isPlayingFlow.getValue();
        } while (!isPlayingFlow.compareAndSet(value, Boolean.FALSE));

        TelemetryController it = this.telemetryController;
        if (it != null) {
            Job job = it.telemetryJob;
            if (job != null) {
                job.cancel(null);
            }
            it.telemetryJob = null;
            it.setPlayState(PlayState.PAUSE);
        }
    }

    /**
     * Works in three steps: report the play duration if playback had started, shut down and drop
     * the controller, then clear the replayed data flows. isPlaying, elapsedMillis, selectedLog,
     * realTimeDronePath, flightPathTrack and gpsHealth keep their values.
     */
    public final void resetPlayback() {
        if (playStartTime > 0L) {
            // Uses integer division for whole seconds, so a start 65,999 ms ago gives 65.
            long playTimeSeconds = (System.currentTimeMillis() - playStartTime) / 1000;
            String eventTypeTelemetryLogPlayStop = AppEvent.EventType.TELEMETRY_LOG_PLAY_STOP.getValue();
            Pair[] pairs = new Pair[2];
            pairs[0] = new Pair("logFormat", "ULog");
            Long value = playTimeSeconds;
            pairs[1] = new Pair("stayDuration", value);
            Map map = kotlin.collections.MapsKt.mapOf(pairs);
            AppEvent.AnalyticsEvent event = new AppEvent.AnalyticsEvent(AppEvent.AnalyticsEvent.Result.SUCCESS, null, map);
            this.eventReportHandler.reportEvent(event, eventTypeTelemetryLogPlayStop);
        }

        TelemetryController telemetryController = this.telemetryController;
        if (telemetryController != null) {
            Job job = telemetryController.telemetryJob;
            if (job != null) {
                job.cancel(null);
            }
            telemetryController.telemetryJob = null;
            // Besides the job, the message channel and the whole controller scope are cancelled,
            // and the reference is dropped right after. A later play needs a new controller.
            telemetryController.messageChannel.cancel(null);
            kotlinx.coroutines.CoroutineScopeKt.cancel(telemetryController.scope, null);
            MutableStateFlow controllerPlayState = telemetryController.playState;
            Object currentPlayState;
            // Only the controller's own play state is set to NO_PLAY; this view model's _playState
            // is not written here.
            do {
                currentPlayState = controllerPlayState.getValue();
            } while (!controllerPlayState.compareAndSet(currentPlayState, PlayState.NO_PLAY));
        }

        this.telemetryController = null;

        Object globalPosition;
        do {
            globalPosition = this._globalPos.getValue();
        } while (!this._globalPos.compareAndSet(globalPosition, null));

        Object vfrHudState;
        do {
            vfrHudState = this._vfrHud.getValue();
        } while (!this._vfrHud.compareAndSet(vfrHudState, null));

        Object attitudeState;
        do {
            attitudeState = this._attitude.getValue();
        } while (!this._attitude.compareAndSet(attitudeState, null));

        Object batteryData;
        do {
            batteryData = this._battery.getValue();
        } while (!this._battery.compareAndSet(batteryData, null));

        Object altitudeValue;
        do {
            altitudeValue = this._altitude.getValue();
        } while (!this._altitude.compareAndSet(altitudeValue, null));

        Object gpsRawMessage;
        do {
            gpsRawMessage = this._gpsRaw.getValue();
        } while (!this._gpsRaw.compareAndSet(gpsRawMessage, null));

        Object gps2RawMessage;
        do {
            gps2RawMessage = this._gps2Raw.getValue();
        } while (!this._gps2Raw.compareAndSet(gps2RawMessage, null));

        Object homePoint;
        do {
            homePoint = this._homePoint.getValue();
        } while (!this._homePoint.compareAndSet(homePoint, null));

        // Track points return to an empty list, matching their starting value, while the other
        // data flows go back to null.
        Object trackPoints;
        do {
            trackPoints = this._trackPoints.getValue();
        } while (!this._trackPoints.compareAndSet(trackPoints, kotlin.collections.CollectionsKt.emptyList()));

        Object dronePosition;
        do {
            dronePosition = this._dronePosition.getValue();
        } while (!this._dronePosition.compareAndSet(dronePosition, null));

        // This is cleared last, so a second call skips the report and only re-clears the flows.
        this.playStartTime = 0L;
    }

    /**
     * Resets before the base cleanup, so the controller's job, channel and scope are cancelled
     * with the view model.
     */
    @Override
    public final void onCleared() {
        this.resetPlayback();
        super.onCleared();
    }

}
