package biz.selrevio.pilot.app.viewmodels;

import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.telemetry.PlayState;
import biz.selrevio.core.flycontrol.controller.telemetry.TelemetryController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.AppEvent;
import biz.selrevio.pilot.bu.flight.airroute.domain.DroneTrackMaxDistanceType;
import biz.selrevio.pilot.preferences.AppPreferences;
import common.KeyValuePair;
import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.flow.a2_2;
import kotlinx.coroutines.flow.p;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.s1_2;
import app.logfile.SpeedUnit;

import java.util.Map;

/**
 * Drives playback of a recorded telemetry log and exposes position, HUD, attitude, battery, GPS
 * and track state, all returned to their initial values when playback is reset.
 */
public final class TelemetryViewModel extends ViewModel {

    public b2_2 collectJob;

    public TelemetryController telemetryController;

    /**
     * Zero means no timed playback; resetPlayback reports a stop event only when this is positive.
     */
    public long playStartTime;

    public int currentIndex;

    public final AppPreferences userPreferencesRepository;

    public final EventReportHandle eventReportHandler;

    public final u2_2 _dronePosition;

    public final a2_2 dronePosition;

    public final u2_2 _trackPoints;

    public final a2_2 trackPoints;

    public final u2_2 _maxDistanceType;

    public final u2_2 _elapsedMillis;

    public final a2_2 elapsedMillis;

    public final u2_2 _selectedLog;

    public final a2_2 selectedLog;

    public final u2_2 _playState;

    public final a2_2 playState;

    public final u2_2 _speedUnit;

    public final u2_2 _globalPos;

    public final a2_2 globalPos;

    public final u2_2 _vfrHud;

    public final a2_2 vfrHud;

    public final u2_2 _attitude;

    public final a2_2 attitude;

    public final u2_2 _battery;

    public final a2_2 battery;

    public final u2_2 _gpsRaw;

    public final a2_2 gpsRaw;

    public final u2_2 _gps2Raw;

    public final a2_2 gps2Raw;

    public final u2_2 _homePoint;

    public final u2_2 _realTimeDronePath;

    public final a2_2 realTimeDronePath;

    public final u2_2 _altitude;

    public final a2_2 altitude;

    public final u2_2 _gpsHealth;

    public final a2_2 gpsHealth;

    public final u2_2 _flightPathTrack;

    public final a2_2 flightPathTrack;

    public final u2_2 _isPlaying;

    public final a2_2 isPlaying;

    public TelemetryViewModel(AppPreferences userPreferencesRepository, EventReportHandle eventReportHandle) {
        super();
        r7.b_2.i2(userPreferencesRepository, "userPreferencesRepository");
        r7.b_2.i2(eventReportHandle, "eventReportHandle");
        this.userPreferencesRepository = userPreferencesRepository;
        this.eventReportHandler = eventReportHandle;
        u2_2 dronePositionFlow = p.c(null);
        this._dronePosition = dronePositionFlow;
        this.dronePosition = new a2_2(dronePositionFlow);
        u2_2 trackPointsFlow = p.c(kotlin.collections.a0_2.INSTANCE);
        this._trackPoints = trackPointsFlow;
        this.trackPoints = new a2_2(trackPointsFlow);
        u2_2 maxDistanceTypeFlow = p.c(DroneTrackMaxDistanceType.FIVE_HUNDRED_METER);
        this._maxDistanceType = maxDistanceTypeFlow;
        u2_2 elapsedMillisFlow = p.c(0L);
        this._elapsedMillis = elapsedMillisFlow;
        this.elapsedMillis = new a2_2(elapsedMillisFlow);
        u2_2 selectedLogFlow = p.c(null);
        this._selectedLog = selectedLogFlow;
        this.selectedLog = new a2_2(selectedLogFlow);
        // This flow is created but not kept.
        p.c(new KeyValuePair("00:00", "00:00"));
        u2_2 _playState = p.c(PlayState.NO_PLAY);
        this._playState = _playState;
        this.playState = new a2_2(_playState);
        u2_2 _speedUnit = p.c(SpeedUnit.MS);
        this._speedUnit = _speedUnit;
        // This lazy value is created but not kept.
        o7.p.l1(new TelemetryViewModelInitializer(this));
        u2_2 _globalPos = p.c(null);
        this._globalPos = _globalPos;
        this.globalPos = new a2_2(_globalPos);
        u2_2 _vfrHud = p.c(null);
        this._vfrHud = _vfrHud;
        this.vfrHud = new a2_2(_vfrHud);
        u2_2 _attitude = p.c(null);
        this._attitude = _attitude;
        this.attitude = new a2_2(_attitude);
        u2_2 _battery = p.c(null);
        this._battery = _battery;
        this.battery = new a2_2(_battery);
        u2_2 _gpsRaw = p.c(null);
        this._gpsRaw = _gpsRaw;
        this.gpsRaw = new a2_2(_gpsRaw);
        u2_2 _gps2Raw = p.c(null);
        this._gps2Raw = _gps2Raw;
        this.gps2Raw = new a2_2(_gps2Raw);
        u2_2 _homePoint = p.c(null);
        this._homePoint = _homePoint;
        u2_2 _realTimeDronePath = p.c(null);
        this._realTimeDronePath = _realTimeDronePath;
        this.realTimeDronePath = new a2_2(_realTimeDronePath);
        u2_2 _altitude = p.c(null);
        this._altitude = _altitude;
        this.altitude = new a2_2(_altitude);
        u2_2 _gpsHealth = p.c(1);
        this._gpsHealth = _gpsHealth;
        this.gpsHealth = new a2_2(_gpsHealth);
        u2_2 _flightPathTrack = p.c(null);
        this._flightPathTrack = _flightPathTrack;
        this.flightPathTrack = new a2_2(_flightPathTrack);
        u2_2 isPlaying = p.c(Boolean.FALSE);
        this._isPlaying = isPlaying;
        this.isPlaying = new a2_2(isPlaying);
    }

    /**
     * Marks playback as not playing, then halts the controller's job and sets it to PAUSE. Unlike
     * resetPlayback, the controller and the exposed state are kept.
     */
    public final void pausePlayback() {
        u2_2 isPlayingFlow;
        Object value;
        // Loops until the write is accepted for the value just read; whatever was there before,
        // the result is always FALSE.
        do {
            isPlayingFlow = this._isPlaying;
            value = isPlayingFlow.getValue();
        } while (!isPlayingFlow.j(value, Boolean.FALSE));

        TelemetryController it = this.telemetryController;
        if (it != null) {
            s1_2 job = it.telemetryJob;
            if (job != null) {
                job.b(null);
            }
            // Dropped after the call on it, so a later start does not find the old job.
            it.telemetryJob = null;
            it.setPlayState(PlayState.PAUSE);
        }
    }

    /**
     * Reports the stop event, tears down the controller and resets every exposed state. The event
     * is sent before playStartTime is zeroed, so a second call reports nothing.
     */
    public final void resetPlayback() {
        if (playStartTime > 0L) {
            // Whole seconds, truncated; for example, 12900 ms elapsed gives 12.
            long playTimeSeconds = (System.currentTimeMillis() - playStartTime) / 1000;
            String eventTypeTelemetryLogPlayStop = AppEvent.EventType.TELEMETRY_LOG_PLAY_STOP.getValue();
            KeyValuePair[] pairs = new KeyValuePair[2];
            pairs[0] = new KeyValuePair("logFormat", "ULog");
            Long value = playTimeSeconds;
            pairs[1] = new KeyValuePair("stayDuration", value);
            Map map = kotlin.collections.h0_2.h4(pairs);
            AppEvent.AnalyticsEvent event = new AppEvent.AnalyticsEvent(null, null, map, 3, null);
            this.eventReportHandler.reportEvent(event, eventTypeTelemetryLogPlayStop);
        }

        TelemetryController telemetryController = this.telemetryController;
        if (telemetryController != null) {
            s1_2 job = telemetryController.telemetryJob;
            if (job != null) {
                job.b(null);
            }
            telemetryController.telemetryJob = null;
            telemetryController.playbackJob.q(null);
            kotlinx.coroutines.i0_2.i(telemetryController.scope, null);
            u2_2 controllerPlayState = telemetryController.playState;
            Object currentPlayState;
            do {
                currentPlayState = controllerPlayState.getValue();
            } while (!controllerPlayState.j(currentPlayState, PlayState.NO_PLAY));
        }

        // After this, a new controller must be set before playing again.
        this.telemetryController = null;

        Object globalPosition;
        do {
            globalPosition = this._globalPos.getValue();
        } while (!this._globalPos.j(globalPosition, null));

        Object vfrHudState;
        do {
            vfrHudState = this._vfrHud.getValue();
        } while (!this._vfrHud.j(vfrHudState, null));

        Object attitudeState;
        do {
            attitudeState = this._attitude.getValue();
        } while (!this._attitude.j(attitudeState, null));

        Object batteryData;
        do {
            batteryData = this._battery.getValue();
        } while (!this._battery.j(batteryData, null));

        Object altitudeValue;
        do {
            altitudeValue = this._altitude.getValue();
        } while (!this._altitude.j(altitudeValue, null));

        Object gpsRawMessage;
        do {
            gpsRawMessage = this._gpsRaw.getValue();
        } while (!this._gpsRaw.j(gpsRawMessage, null));

        Object gps2RawMessage;
        do {
            gps2RawMessage = this._gps2Raw.getValue();
        } while (!this._gps2Raw.j(gps2RawMessage, null));

        Object homePoint;
        do {
            homePoint = this._homePoint.getValue();
        } while (!this._homePoint.j(homePoint, null));

        Object trackPoints;
        do {
            // Track points go back to the same empty list used at construction, not null, so
            // observers never see null here.
            trackPoints = this._trackPoints.getValue();
        } while (!this._trackPoints.j(trackPoints, kotlin.collections.a0_2.INSTANCE));

        Object dronePosition;
        do {
            dronePosition = this._dronePosition.getValue();
        } while (!this._dronePosition.j(dronePosition, null));

        // Zeroed last, so the event above fires at most once per playback.
        this.playStartTime = 0L;
    }

    @Override
    public final void onCleared() {
        // Clearing the model runs the full reset, which also sends the stop event if playback had
        // started.
        this.resetPlayback();
        super.onCleared();
    }

}
