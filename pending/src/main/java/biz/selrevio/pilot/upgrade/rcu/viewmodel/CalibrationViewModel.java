package biz.selrevio.pilot.upgrade.rcu.viewmodel;

import androidx.lifecycle.ViewModel;

import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.common.intent.http.model.RCEvent;
import biz.selrevio.pilot.common.tts.TtsController;
import biz.selrevio.pilot.bu.rcu.model.DeviceType;
import biz.selrevio.pilot.bu.rcu.model.RcuRepository;
import biz.selrevio.pilot.rcuservice.RcuService;
import biz.selrevio.protocol.bu.rcu.CalibrationStep;

import app.rcu.RcuServiceController;

import java.util.Map;

/**
 * Keeps calibration UI state. Each mutable flow is paired with a state object built from it: the
 * device type, twelve progress values, and separate dial and stick steps. Two collector coroutines
 * start at construction.
 */
public final class CalibrationViewModel extends ViewModel {

    public final RcuRepository rcuRepository;
    public final TtsController ttsController;
    public final EventReportHandle eventReportHandle;

    public final RcuServiceController rcuServiceController;

    public final kotlinx.coroutines.flow.u2_2 deviceTypeFlow;
    public final kotlinx.coroutines.flow.a2_2 deviceTypeState;

    public final kotlinx.coroutines.flow.u2_2 progressFlow1;
    public final kotlinx.coroutines.flow.a2_2 progressState1;
    public final kotlinx.coroutines.flow.u2_2 progressFlow2;
    public final kotlinx.coroutines.flow.a2_2 progressState2;
    public final kotlinx.coroutines.flow.u2_2 progressFlow3;
    public final kotlinx.coroutines.flow.a2_2 progressState3;
    public final kotlinx.coroutines.flow.u2_2 progressFlow4;
    public final kotlinx.coroutines.flow.a2_2 progressState4;
    public final kotlinx.coroutines.flow.u2_2 progressFlow5;
    public final kotlinx.coroutines.flow.a2_2 progressState5;
    public final kotlinx.coroutines.flow.u2_2 progressFlow6;
    public final kotlinx.coroutines.flow.a2_2 progressState6;
    public final kotlinx.coroutines.flow.u2_2 progressFlow7;
    public final kotlinx.coroutines.flow.a2_2 progressState7;
    public final kotlinx.coroutines.flow.u2_2 progressFlow8;
    public final kotlinx.coroutines.flow.a2_2 progressState8;
    public final kotlinx.coroutines.flow.u2_2 progressFlow9;
    public final kotlinx.coroutines.flow.a2_2 progressState9;
    public final kotlinx.coroutines.flow.u2_2 progressFlow10;
    public final kotlinx.coroutines.flow.a2_2 progressState10;
    public final kotlinx.coroutines.flow.u2_2 progressFlow11;
    public final kotlinx.coroutines.flow.a2_2 progressState11;
    public final kotlinx.coroutines.flow.u2_2 progressFlow12;
    public final kotlinx.coroutines.flow.a2_2 progressState12;

    public final kotlinx.coroutines.flow.u2_2 dialStepFlow;
    public final kotlinx.coroutines.flow.a2_2 dialStepState;

    public final kotlinx.coroutines.flow.u2_2 stickStepFlow;
    public final kotlinx.coroutines.flow.a2_2 stickStepState;

    public long dialStartTime;
    public kotlinx.coroutines.b2_2 dialJob;
    public long stickStartTime;
    public kotlinx.coroutines.b2_2 stickJob;

    public CalibrationViewModel(RcuRepository rcuRepository, TtsController ttsController, EventReportHandle eventReportHandle) {
        r7.b_2.i2(rcuRepository, "rcuRepository");
        r7.b_2.i2(ttsController, "ttsController");
        r7.b_2.i2(eventReportHandle, "eventReportHandle");
        this.rcuRepository = rcuRepository;
        this.ttsController = ttsController;
        this.eventReportHandle = eventReportHandle;
        this.rcuServiceController = rcuRepository.getRcuServiceController();

        // Observers see MK15 until something else publishes a device type.
        DeviceType deviceType = DeviceType.MK15;
        this.deviceTypeFlow = kotlinx.coroutines.flow.p.c(deviceType);
        this.deviceTypeState = new kotlinx.coroutines.flow.a2_2(this.deviceTypeFlow);

        // All twelve progress flows start from this one boxed 0. Sharing it is harmless because
        // Integer is immutable.
        Integer num = 0;
        this.progressFlow1 = kotlinx.coroutines.flow.p.c(num);
        this.progressState1 = new kotlinx.coroutines.flow.a2_2(this.progressFlow1);
        this.progressFlow2 = kotlinx.coroutines.flow.p.c(num);
        this.progressState2 = new kotlinx.coroutines.flow.a2_2(this.progressFlow2);
        this.progressFlow3 = kotlinx.coroutines.flow.p.c(num);
        this.progressState3 = new kotlinx.coroutines.flow.a2_2(this.progressFlow3);
        this.progressFlow4 = kotlinx.coroutines.flow.p.c(num);
        this.progressState4 = new kotlinx.coroutines.flow.a2_2(this.progressFlow4);
        this.progressFlow5 = kotlinx.coroutines.flow.p.c(num);
        this.progressState5 = new kotlinx.coroutines.flow.a2_2(this.progressFlow5);
        this.progressFlow6 = kotlinx.coroutines.flow.p.c(num);
        this.progressState6 = new kotlinx.coroutines.flow.a2_2(this.progressFlow6);
        this.progressFlow7 = kotlinx.coroutines.flow.p.c(num);
        this.progressState7 = new kotlinx.coroutines.flow.a2_2(this.progressFlow7);
        this.progressFlow8 = kotlinx.coroutines.flow.p.c(num);
        this.progressState8 = new kotlinx.coroutines.flow.a2_2(this.progressFlow8);
        this.progressFlow9 = kotlinx.coroutines.flow.p.c(num);
        this.progressState9 = new kotlinx.coroutines.flow.a2_2(this.progressFlow9);
        this.progressFlow10 = kotlinx.coroutines.flow.p.c(num);
        this.progressState10 = new kotlinx.coroutines.flow.a2_2(this.progressFlow10);
        this.progressFlow11 = kotlinx.coroutines.flow.p.c(num);
        this.progressState11 = new kotlinx.coroutines.flow.a2_2(this.progressFlow11);
        this.progressFlow12 = kotlinx.coroutines.flow.p.c(num);
        this.progressState12 = new kotlinx.coroutines.flow.a2_2(this.progressFlow12);

        // Dial and stick steps both start at NORMAL but are separate flows, so one calibration
        // never changes the other's step.
        CalibrationStep calibrationStep = CalibrationStep.NORMAL;
        this.dialStepFlow = kotlinx.coroutines.flow.p.c(calibrationStep);
        this.dialStepState = new kotlinx.coroutines.flow.a2_2(this.dialStepFlow);

        this.stickStepFlow = kotlinx.coroutines.flow.p.c(calibrationStep);
        this.stickStepState = new kotlinx.coroutines.flow.a2_2(this.stickStepFlow);

        // The collectors are launched only after every flow field is assigned. Moving these
        // launches earlier would let a collector reach an unset field.
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new DeviceTypeCollector(this, null), 3);
        kotlinx.coroutines.i0_2.B(t2.h0_2.z3(this), null, null, new CalibrationCollectCoroutine(this, null), 3);
    }

    // Runs the start action and reports success, or the failure as a setting error.
    public final void startDialCalibration() {
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType type = RCEvent.EventType.DIAL_CALIBRATION_CHECK;
        g9.a_2 action = new CalibrationStartAction(this);
        try {
            // Anything the action throws skips the success report. If reportEvent itself throws in
            // the try block, that also lands in the catch and is reported as a failure. Throwables
            // that are not Exceptions are not caught here.
            action.invoke();
            String value = type.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            // The dial success report passes an explicit duration of 0. The stick success report
            // passes null instead.
            Long duration = 0L;
            Map map = kotlin.collections.h0_2.h4(new u8.l_2("calibrationType", "dial"), new u8.l_2("action", "start"));
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, duration, map, 1, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            u8.l_2[] pairs = new u8.l_2[4];
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            pairs[0] = new u8.l_2("settingType", "dial_calibration");
            pairs[1] = new u8.l_2("targetValue", "action=start");
            // errorCode carries only the simple class name, for example IllegalStateException. It
            // has no package and no stack trace.
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new u8.l_2("errorCode", simpleName);
            // getMessage can return null. The null goes into the map as it is.
            String message = e.getMessage();
            pairs[3] = new u8.l_2("errorMsg", message);
            Map map = kotlin.collections.h0_2.h4(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }

    // Runs the start action and reports success, or the failure as a setting error.
    public final void startStickCalibration() {
        EventReportHandle eventReportHandle = this.eventReportHandle;
        RCEvent.EventType type = RCEvent.EventType.STICK_CALIBRATION_CHECK;
        // Same report shape as the dial path, with stick as the calibration type. The failure map
        // uses stick_calibration as the setting type.
        g9.a_2 action = new CalibrationStartAction2(this);
        try {
            action.invoke();
            String value = type.getValue();
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.SUCCESS;
            Map map = kotlin.collections.h0_2.h4(new u8.l_2("calibrationType", "stick"), new u8.l_2("action", "start"));
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        } catch (Exception e) {
            String value = RCEvent.EventType.SETTING_FAILED.getValue();
            u8.l_2[] pairs = new u8.l_2[4];
            RCEvent.AnalyticsEvent.Result result = RCEvent.AnalyticsEvent.Result.FAIL;
            pairs[0] = new u8.l_2("settingType", "stick_calibration");
            pairs[1] = new u8.l_2("targetValue", "action=start");
            String simpleName = e.getClass().getSimpleName();
            pairs[2] = new u8.l_2("errorCode", simpleName);
            String message = e.getMessage();
            pairs[3] = new u8.l_2("errorMsg", message);
            Map map = kotlin.collections.h0_2.h4(pairs);
            eventReportHandle.reportEvent(new RCEvent.AnalyticsEvent(null, result, null, map, 5, null), value);
        }
    }

    /**
     * Five stops run in a fixed order. Each one rereads controller.service, so a null controller
     * or service skips only that stop and the rest still run.
     */
    public final void clear() {
        RcuServiceController rcuServiceController = this.rcuServiceController;
        if (rcuServiceController != null) {
            RcuService service = rcuServiceController.service;
            if (service != null) {
                service.stopSyncing();
            }
        }
        if (rcuServiceController != null) {
            RcuService service = rcuServiceController.service;
            if (service != null) {
                service.stopLogSync();
            }
        }
        if (rcuServiceController != null) {
            RcuService service = rcuServiceController.service;
            if (service != null) {
                service.stopUsbRcTransfer();
            }
        }
        if (rcuServiceController != null) {
            RcuService service = rcuServiceController.service;
            if (service != null) {
                service.stopVideoRecording();
            }
        }
        if (rcuServiceController != null) {
            RcuService service = rcuServiceController.service;
            if (service != null) {
                service.stopCalibrationFrequencyScan();
            }
        }
    }
}
