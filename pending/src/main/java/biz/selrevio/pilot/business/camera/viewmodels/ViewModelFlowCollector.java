/*
 * Routes values from several source flows into the camera view model. One collector is built per
 * source, and the index given at construction decides in emit how each incoming value is cast and
 * where it goes. Most branches replace a state holder's value in a loop that rereads the current
 * value and repeats while the call on the holder returns false. Other branches emit the value to a
 * view model flow or hand coroutine bodies to the view model's scope. Indices 1 and 2 both go
 * through handleValue, which switches on the index again to choose between the connection state
 * and the thermal warning switch.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import android.util.Size;

import app.camera.AIModelInstallStatus;
import app.camera.AIModelStep;
import app.camera.AITargetRecognitionNumber;
import app.camera.AITargetRecognitionTypeLabel;
import app.camera.AccCalibrationStep;
import app.camera.CalibrationOutcome;
import app.camera.CalibrationResult;
import app.camera.CameraFrameType;
import app.camera.StreamType;
import app.log.Log2;
import app.logfile.StatusEnum;
import app.ui.screens.SettingsComposablesKt;
import biz.selrevio.camera.controller.FrameSize;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.FlowCollector;
import runtime.UnitValue;
import vehicle.VehicleState;

import java.util.List;

public final class ViewModelFlowCollector implements FlowCollector {
    /**
     * Selects the branch in both emit and handleValue. It is fixed at construction, so each
     * instance handles a single kind of value.
     */
    public final int index;
    public final CameraViewModel viewModel;

    public ViewModelFlowCollector(CameraViewModel cameraViewModel, int index) {
        this.index = index;
        this.viewModel = cameraViewModel;
    }

    /**
     * Called from emit for indices 1 and 2 and always returns unit. Index 1 stores the flag as the
     * connection state; any other index, here 2, stores it in the thermal warning switch.
     */
    public final Object handleValue(boolean enable, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        Releasable releasable;
        VehicleState heartbeat;
        int currentIndex = this.index;
        CameraViewModel viewModel = this.viewModel;
        switch (currentIndex) {
            case 1: {
                kotlinx.coroutines.flow.u2_2 connectionStateFlow = viewModel.connectionStateFlow;
                Object previous;
                Object value;
                do {
                    // Rereads the current connection state on every pass and repeats while the
                    // helper, given the read value, the new flag and the holder, returns false.
                    previous = value = connectionStateFlow.getValue();
                } while (!androidx.fragment.app.u_2.B((Boolean) value, enable, connectionStateFlow, previous));
                // Reads the state back after the loop, so the log shows the stored value rather
                // than only the flag that was received.
                final boolean flightControlMode = ((Boolean) viewModel.connectionStateFlow.getValue()).booleanValue();
                final StringBuilder sb = new StringBuilder();
                sb.append("connectionState: ");
                sb.append(flightControlMode);
                sb.append(", mavFlyControlRepository: ");

                final MavFlyControlRepository flightController1 = viewModel.flightController;
                sb.append(flightController1);
                Log2.log(Log2.INSTANCE, sb.toString(), "ConnectionViewModel", 4);
                // Registration happens only on a true flag; a false flag registers nothing. Each
                // link of the chain (repository, fly controller, heartbeat) may be null, and any
                // null skips registration without an error.
                if (enable) {
                    if (flightController1 != null && (releasable = flightController1.getFlyController()) != null && (heartbeat = ((FlyController) releasable).getHeartbeat()) != null) {
                        heartbeat.addListener((HeartbeatListener) viewModel.heartbeatListener.getValue());
                    }
                }
                return unit;
            }
            default: {
                // Reached for index 2 and for any index other than 1. It stores the flag in the
                // thermal warning switch using the same retry pattern as the connection branch.
                androidx.compose.foundation.text.m1_2.z("enable: ", enable, Log2.INSTANCE, "thermalWarnEnableFlow", 4);
                kotlinx.coroutines.flow.u2_2 thermalWarnEnableFlow = viewModel.thermalWarnEnableFlow;
                Object previous;
                Object value;
                do {
                    previous = value = thermalWarnEnableFlow.getValue();
                } while (!androidx.fragment.app.u_2.B((Boolean) value, enable, thermalWarnEnableFlow, previous));
                return unit;
            }
        }
    }


    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        int currentIndex = this.index;
        CameraViewModel viewModel = this.viewModel;
        // index selects the flow whose values this collector handles
        switch (currentIndex) {

            case 0: {
                FrameSize frameSize = (FrameSize) obj;
                // Sizes with a zero or negative width or height are dropped, so the preview size
                // keeps its last value. For example, a 1920 by 0 frame changes nothing, while 1920
                // by 1080 stores a new Size(1920, 1080).
                if (frameSize.width > 0) {
                    int height = frameSize.height;
                    if (height > 0) {
                        kotlinx.coroutines.flow.u2_2 previewSize = viewModel.previewSize;
                        Object previous;
                        do {
                            previous = previewSize.getValue();
                        } while (!previewSize.j(previous, new Size(frameSize.width, height)));
                    }
                }
                return unit;
            }
            // Both boolean sources go through handleValue, which picks its target from the index
            // and not from this switch.
            case 1: {
                handleValue(((Boolean) obj).booleanValue(), continuation);
                return unit;
            }
            case 2: {
                handleValue(((Boolean) obj).booleanValue(), continuation);
                return unit;
            }
            case 3: {
                // Any Number is accepted and narrowed to float. For example, an Integer 60 becomes
                // 60.0f before it is boxed into the threshold state.
                float floatValue = ((Number) obj).floatValue();
                androidx.fragment.app.u_2.q("thermalThreshold: ", floatValue, Log2.INSTANCE, "thermalWarnEnableFlow", 4);
                kotlinx.coroutines.flow.u2_2 thermalThresholdFlow = viewModel.thermalThresholdFlow;
                Object previous;
                do {
                    previous = thermalThresholdFlow.getValue();
                    ((Number) previous).floatValue();
                } while (!thermalThresholdFlow.j(previous, new Float(floatValue)));
                return unit;
            }
            case 4: {
                // The integer is used as a position in StatusEnum's entries: 0 selects the first
                // entry. A value below 0 or at least the entry count throws
                // IndexOutOfBoundsException before anything is emitted.
                int intValue = ((Number) obj).intValue();
                viewModel.statusFlow.emit(((List) StatusEnum.getEntries()).get(intValue), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            case 5: {
                final AIModelInstallStatus aIModelInstallStatus = (AIModelInstallStatus) obj;
                kotlinx.coroutines.flow.u2_2 installStatusFlow = viewModel.installStatusFlow;
                Object previous;
                do {
                    previous = installStatusFlow.getValue();
                } while (!installStatusFlow.j(previous, aIModelInstallStatus));
                // The status is stored first in every case. Only SUCCEED goes on to hand a
                // SetEnabledAndCheckCountryLambda, built with true, to the view model scope.
                if (aIModelInstallStatus.step == AIModelStep.SUCCEED) {
                    kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new SetEnabledAndCheckCountryLambda(viewModel, true, null), 3);
                }
                return unit;
            }
            case 6: {
                final List list = (List) obj;
                // Only two-element lists are used. A Sub stream takes the second element, and any
                // other stream type takes the element picked by the list helper. Lists of any
                // other size leave the frame type unchanged.
                if (list.size() == 2) {
                    CameraFrameType cameraFrameType = (CameraFrameType) (viewModel.cameraStreamType == StreamType.Sub ? list.get(1) : kotlin.collections.y_2.P3(list));
                    kotlinx.coroutines.flow.u2_2 cameraFrameTypeFlow;
                    Object previous;
                    do {
                        cameraFrameTypeFlow = viewModel.cameraFrameTypeFlow;
                        previous = cameraFrameTypeFlow.getValue();
                    } while (!cameraFrameTypeFlow.j(previous, cameraFrameType));
                }
                return unit;
            }
            case 7: {
                CameraFrameType cameraFrameType = (CameraFrameType) obj;
                // Each frame type value hands three refresh bodies to the view model scope, plus a
                // fourth when frameTypeChanged is set.
                kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new DelayedRefreshCoroutine(viewModel, null), 3);
                kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new DelayedRefreshJob(viewModel, null), 3);
                // The flag is read when the value arrives, so its state at that moment decides
                // whether the extra refresh body is added.
                boolean frameTypeChanged = viewModel.frameTypeChanged;
                if (frameTypeChanged) {
                    kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new RefreshAfterDelayCoroutine(viewModel, null), 3);
                }
                kotlinx.coroutines.i0_2.B(SettingsComposablesKt.getViewModelScope(viewModel), null, null, new DelayedRefreshLambda(viewModel, null), 3);
                return unit;
            }
            case 8: {
                final AITargetRecognitionNumber aITargetRecognitionNumber = (AITargetRecognitionNumber) obj;
                kotlinx.coroutines.flow.u2_2 aiTargetNumberFlow = viewModel.aiTargetNumberFlow;
                Object previous;
                do {
                    previous = aiTargetNumberFlow.getValue();
                } while (!aiTargetNumberFlow.j(previous, aITargetRecognitionNumber));
                // After the count is stored, the current type label is reapplied through
                // applyTypeLabel. A null label skips this step.
                final AITargetRecognitionTypeLabel aITargetRecognitionTypeLabel = (AITargetRecognitionTypeLabel) viewModel.aiTypeLabelFlow.getValue();
                if (aITargetRecognitionTypeLabel != null) {
                    CameraViewModel.applyTypeLabel(viewModel, aITargetRecognitionTypeLabel);
                }
                return unit;
            }
            case 9: {
                final AccCalibrationStep accCalibrationStep = (AccCalibrationStep) obj;
                // SUCCESS and the two failure results named here reset the calibration action to
                // START; any other result leaves it as it was.
                if (accCalibrationStep.calibrationStatus == CalibrationResult.SUCCESS || accCalibrationStep.calibrationStatus == CalibrationResult.FAILED_HAS_OTHER_CALIBRATION ||
                        accCalibrationStep.calibrationStatus == CalibrationResult.FAILED_NEED_START_CALIBRATION_FIRST || accCalibrationStep.calibrationStatus == CalibrationResult.SUCCESS) {
                    kotlinx.coroutines.flow.u2_2 calibrationActionFlow = viewModel.calibrationActionFlow;
                    Object previous;
                    do {
                        previous = calibrationActionFlow.getValue();
                    } while (!calibrationActionFlow.j(previous, CalibrationAction.START));
                }
                // The step is emitted whatever its result, after any reset of the calibration
                // action, so observers of the step flow see it following that change.
                viewModel.accCalibrationStepFlow.emit(accCalibrationStep, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            default: {
                // Any index not matched above lands here. The value must be a CalibrationOutcome
                // or the cast throws, and it is emitted unchanged to calibrationOutcomeFlow.
                final CalibrationOutcome calibrationOutcome = (CalibrationOutcome) obj;
                viewModel.calibrationOutcomeFlow.emit(calibrationOutcome, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
        }
    }
}
