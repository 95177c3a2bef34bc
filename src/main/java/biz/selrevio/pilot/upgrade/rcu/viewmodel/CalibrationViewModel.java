/*
 * Backs the dial and stick calibration screens. It publishes the device type, twelve progress
 * counters and separate dial and stick calibration steps, each as a MutableStateFlow paired with a
 * read-only StateFlow view, plus stick and dial readings. The constructor fills every flow first
 * and only then launches two viewModelScope coroutines, one collecting the device type and one
 * collecting calibration data, so both are cancelled when the ViewModel is cleared.
 * startDialCalibration and startStickCalibration each run a start action and report its outcome as
 * an analytics event, while clear stops five remote-control operations on the service.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.IRemoteControl;
import biz.selrevio.protocol.bu.rcu.CalibrationStep;

import app.rcu.RcuServiceController;

import java.util.Map;

import android.graphics.RectF;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import androidx.lifecycle.ViewModelKt;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class CalibrationViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final TtsController ttsController;
    public final EventReportHandle eventReportHandle;

    /**
     * Taken from the repository once, at construction. clear() allows it to be null and skips
     * every stop in that case.
     */
    public final RcuServiceController rcuServiceController;

    /**
     * Starts as MK15, and the screen reads it through deviceTypeState.
     */
    public final MutableStateFlow deviceTypeFlow;
    public final StateFlow deviceTypeState;

    /**
     * Twelve independent counters, each exposed read-only through the matching progressStateN; all
     * start at 0.
     */
    public final MutableStateFlow progressFlow1;
    public final StateFlow progressState1;
    public final MutableStateFlow progressFlow2;
    public final StateFlow progressState2;
    public final MutableStateFlow progressFlow3;
    public final StateFlow progressState3;
    public final MutableStateFlow progressFlow4;
    public final StateFlow progressState4;
    public final MutableStateFlow progressFlow5;
    public final StateFlow progressState5;
    public final MutableStateFlow progressFlow6;
    public final StateFlow progressState6;
    public final MutableStateFlow progressFlow7;
    public final StateFlow progressState7;
    public final MutableStateFlow progressFlow8;
    public final StateFlow progressState8;
    public final MutableStateFlow progressFlow9;
    public final StateFlow progressState9;
    public final MutableStateFlow progressFlow10;
    public final StateFlow progressState10;
    public final MutableStateFlow progressFlow11;
    public final StateFlow progressState11;
    public final MutableStateFlow progressFlow12;
    public final StateFlow progressState12;

    /**
     * Dial and stick steps live in separate flows, both starting at CalibrationStep.NORMAL, so an
     * update to one leaves the other unchanged.
     */
    public final MutableStateFlow dialStepFlow;
    public final StateFlow dialStepState;

    public final MutableStateFlow stickStepFlow;
    public final StateFlow stickStepState;

    /**
     * Start time and job handle for each calibration, kept as separate dial and stick pairs. The
     * constructor assigns none of them, so the times stay 0 and the jobs null until something sets
     * them.
     */
    public long dialStartTime;
    public Job dialJob;
    public long stickStartTime;
    public Job stickJob;

    // Readings of the sticks and dials during calibration, written by calibrationCollectCoroutine
    // from the channel frames (written for the rebuild: the first commit lacks these members).
    // Raw channel values run from 1000 to 2000; a stick at rest lies in the centre band.
    public float minXCenterValue = 1480f;
    /**
     * The X and Y rest bands are identical: 1480 to 1520, which is 1500 plus or minus 20. A raw
     * reading of 1510 therefore lies inside the band and 1530 lies outside it.
     */
    public float maxXCenterValue = 1520f;
    public float minYCenterValue = 1480f;
    public float maxYCenterValue = 1520f;
    /** Travel of a channel: bottom is its lowest raw value, top its highest. */
    public final RectF extremes = new RectF(1000f, 2000f, 2000f, 1000f);
    /**
     * Both joysticks start from a default JoystickState. These flows have no separate read-only
     * views, so callers hold the mutable flow itself.
     */
    public final MutableStateFlow<JoystickState> mutableLeftJoystickState = StateFlowKt.MutableStateFlow(new JoystickState());
    public final MutableStateFlow<JoystickState> mutableRightJoystickState = StateFlowKt.MutableStateFlow(new JoystickState());
    /**
     * Six per-control readings, all 0 until first written.
     */
    public final MutableStateFlow<Integer> yawStickValueState = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> leftVerticalStickValueState = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> rightVerticalStickValueState = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> horizontalStickValueState = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> leftDialValueState = StateFlowKt.MutableStateFlow(0);
    public final MutableStateFlow<Integer> rightDialValueState = StateFlowKt.MutableStateFlow(0);

    public CalibrationViewModel(RcuRepository rcuRepository, TtsController ttsController, EventReportHandle eventReportHandle) {
        // Each check throws before any field is set, so a null argument stops construction at
        // once.
        Intrinsics.checkNotNullParameter(rcuRepository, "rcuRepository");
        Intrinsics.checkNotNullParameter(ttsController, "ttsController");
        Intrinsics.checkNotNullParameter(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.ttsController = ttsController;
        this.eventReportHandle = eventReportHandle;
        // Read only once, so a different controller that the repository returns later is not
        // picked up by this instance.
        this.rcuServiceController = rcuRepository.getRcuServiceController();

        DeviceType deviceType = DeviceType.MK15;
        this.deviceTypeFlow = StateFlowKt.MutableStateFlow(deviceType);
        this.deviceTypeState = FlowKt.asStateFlow(this.deviceTypeFlow);

        // One boxed 0 is shared by all twelve flows. Integer is immutable and an update replaces
        // the value, so one flow's update cannot affect the others.
        Integer num = 0;
        this.progressFlow1 = StateFlowKt.MutableStateFlow(num);
        this.progressState1 = FlowKt.asStateFlow(this.progressFlow1);
        this.progressFlow2 = StateFlowKt.MutableStateFlow(num);
        this.progressState2 = FlowKt.asStateFlow(this.progressFlow2);
        this.progressFlow3 = StateFlowKt.MutableStateFlow(num);
        this.progressState3 = FlowKt.asStateFlow(this.progressFlow3);
        this.progressFlow4 = StateFlowKt.MutableStateFlow(num);
        this.progressState4 = FlowKt.asStateFlow(this.progressFlow4);
        this.progressFlow5 = StateFlowKt.MutableStateFlow(num);
        this.progressState5 = FlowKt.asStateFlow(this.progressFlow5);
        this.progressFlow6 = StateFlowKt.MutableStateFlow(num);
        this.progressState6 = FlowKt.asStateFlow(this.progressFlow6);
        this.progressFlow7 = StateFlowKt.MutableStateFlow(num);
        this.progressState7 = FlowKt.asStateFlow(this.progressFlow7);
        this.progressFlow8 = StateFlowKt.MutableStateFlow(num);
        this.progressState8 = FlowKt.asStateFlow(this.progressFlow8);
        this.progressFlow9 = StateFlowKt.MutableStateFlow(num);
        this.progressState9 = FlowKt.asStateFlow(this.progressFlow9);
        this.progressFlow10 = StateFlowKt.MutableStateFlow(num);
        this.progressState10 = FlowKt.asStateFlow(this.progressFlow10);
        this.progressFlow11 = StateFlowKt.MutableStateFlow(num);
        this.progressState11 = FlowKt.asStateFlow(this.progressFlow11);
        this.progressFlow12 = StateFlowKt.MutableStateFlow(num);
        this.progressState12 = FlowKt.asStateFlow(this.progressFlow12);

        CalibrationStep calibrationStep = CalibrationStep.NORMAL;
        this.dialStepFlow = StateFlowKt.MutableStateFlow(calibrationStep);
        this.dialStepState = FlowKt.asStateFlow(this.dialStepFlow);

        this.stickStepFlow = StateFlowKt.MutableStateFlow(calibrationStep);
        this.stickStepState = FlowKt.asStateFlow(this.stickStepFlow);

        // viewModelScope dispatches on Dispatchers.Main.immediate, so a launch from the main
        // thread can start running before the constructor returns. Launching only after every flow
        // is assigned keeps the collectors from reading an unset field.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DeviceTypeCollectorKt.collectDeviceType(this, cont));
        // Runs concurrently with the device-type collector. Neither waits for the other, and both
        // stop when viewModelScope is cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CalibrationCollectCoroutineKt.calibrationCollectCoroutine(this, cont));
    }

    // Runs the start action and reports success, or the failure as a setting error.
    public final void startDialCalibration() {
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType type = RCEvent.EventType.DIAL_CALIBRATION_CHECK;
        // The action runs synchronously inside the try. The success event is sent only if the
        // action returns normally; any Exception it throws goes to the catch instead.
        Function0 action = new CalibrationStartAction(this);
        try {
            action.invoke();
            String value = type.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            // The dial success event carries a duration of 0, whereas the stick success event
            // passes null.
            Long duration = 0L;
            Map map = MapsKt.mapOf(new Pair("calibrationType", "dial"), new Pair("action", "start"));
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, duration, map, 1, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            Pair[] pairs = new Pair[4];
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            pairs[0] = new Pair("settingType", "dial_calibration");
            pairs[1] = new Pair("targetValue", "action=start");
            // errorCode is the exception's simple class name, e.g. IllegalStateException. errorMsg
            // is its message, which may be null and is stored as is.
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new Pair("errorCode", simpleName);
            String message = e.getMessage();
            pairs[3] = new Pair("errorMsg", message);
            Map map = MapsKt.mapOf(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }

    // Runs the start action and reports success, or the failure as a setting error.
    public final void startStickCalibration() {
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType type = RCEvent.EventType.STICK_CALIBRATION_CHECK;
        Function0 action = new CalibrationStartAction2(this);
        try {
            action.invoke();
            String value = type.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            // The success map is {calibrationType=stick, action=start}, the same as the dial one
            // apart from the type.
            Map map = MapsKt.mapOf(new Pair("calibrationType", "stick"), new Pair("action", "start"));
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            Pair[] pairs = new Pair[4];
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            // Failures share the SETTING_FAILED event with the dial start; only settingType,
            // stick_calibration here, tells the two apart.
            pairs[0] = new Pair("settingType", "stick_calibration");
            pairs[1] = new Pair("targetValue", "action=start");
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new Pair("errorCode", simpleName);
            String message = e.getMessage();
            pairs[3] = new Pair("errorMsg", message);
            Map map = MapsKt.mapOf(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }

    /**
     * Stops, in order, syncing, log sync, USB RC transfer, video recording and the calibration
     * frequency scan. remoteControl is re-read before each call, and a null controller or service
     * skips that stop. No call is caught, so an exception from one stop leaves the later ones
     * unrun. This class never calls clear itself, so its owner must.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            IRemoteControl service = rcuServiceController.remoteControl;
            if (service != null) {
                service.stopSyncing();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl service = rcuServiceController.remoteControl;
            if (service != null) {
                service.stopLogSync();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl service = rcuServiceController.remoteControl;
            if (service != null) {
                service.stopUsbRcTransfer();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl service = rcuServiceController.remoteControl;
            if (service != null) {
                service.stopVideoRecording();
            }
        }
        if (rcuServiceController != null) {
            IRemoteControl service = rcuServiceController.remoteControl;
            if (service != null) {
                service.stopCalibrationFrequencyScan();
            }
        }
    }
}
