/*
 * Drives a motor test and calibration screen. It holds the motor list, vehicle type, frame type,
 * selected motor and a calibrating flag as state flows, plus a Compose list of motor slots chosen
 * by airframe. The constructor launches collectMotorStateJob. startMotorCalibration runs
 * MotorCalibrationStarter only while connected, and each motor command call launches two
 * coroutines side by side with no order between them. onCleared detaches the lazily built listener
 * from calibrationController when that controller is set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.lifecycle.ViewModelKt;
import com.divpundir.mavlink.definitions.minimal.MavType;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.lifecycle.ViewModel;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameConfigController;
import biz.selrevio.core.flycontrol.controller.microservices.frame.FrameData;
import biz.selrevio.core.flycontrol.controller.microservices.motor.MotorController;
import biz.selrevio.core.flycontrol.controller.microservices.parameter.ParameterController;
import biz.selrevio.core.flycontrol.controller.microservices.servo.ServoController;
import biz.selrevio.pilot.business.common.intent.http.EventReportHandle;
import biz.selrevio.pilot.bu.flight.di.AircraftInfo;
import biz.selrevio.pilot.bu.flight.flycontrol.model.FlyControlRepository;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import app.flight.FlightStateHolder;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import messages.VehicleType;
import vehicle.VehicleState;
import kotlinx.coroutines.flow.FlowKt;

public final class MotorCalibrationViewModel extends ViewModel {
    public final FlyControlRepository flyControlRepository;

    public final EventReportHandle eventReportHandler;

    public final MutableStateFlow motorListFlow;

    public final StateFlow motorListState;

    public final MutableStateFlow vehicleTypeFlow;

    public final StateFlow vehicleTypeState;

    public final MutableStateFlow frameTypeFlow;

    public final StateFlow frameTypeState;

    public final MutableStateFlow<FrameData> selectedMotorFlow;

    public final StateFlow<FrameData> selectedMotorState;

    public final MutableStateFlow calibratingFlow;

    public final StateFlow calibratingState;

    /**
     * The slots are set once in the constructor from the current airframe: UNI_VTOL_2200 gets
     * AileronConfig 2, 1, 5, 4 in that order, and any other airframe gets 0, 1, 2, 3. The list is
     * not rebuilt if the airframe changes later.
     */
    public final SnapshotStateList motorSlots;

    /**
     * frameController, parameterController, motorController, servoController and
     * calibrationController start null and are not set in the constructor, so they must be
     * assigned before use.
     */
    public FrameConfigController frameController;

    public ParameterController parameterController;

    /**
     * MotorCalibrationStateLambda builds this on the first getValue, and the result is reused.
     * onCleared reads it, which creates it at that point if nothing used it earlier.
     */
    public final Lazy calibrationListener;

    public MotorController motorController;

    public ServoController servoController;

    public VehicleState calibrationController;

    public MotorCalibrationViewModel(FlyControlRepository flyControlRepository, Context context, EventReportHandle eventReportHandle) {
        super();
        this.flyControlRepository = flyControlRepository;
        this.eventReportHandler = eventReportHandle;
        this.motorListFlow = StateFlowKt.MutableStateFlow(EmptyList.INSTANCE);
        this.motorListState = FlowKt.asStateFlow(this.motorListFlow);
        // The vehicle type and frame type start at MultiRotor and QUADROTOR rather than null, so
        // readers always get a value.
        this.vehicleTypeFlow = StateFlowKt.MutableStateFlow(VehicleType.MultiRotor);
        this.vehicleTypeState = FlowKt.asStateFlow(this.vehicleTypeFlow);
        this.frameTypeFlow = StateFlowKt.MutableStateFlow(MavType.QUADROTOR);
        this.frameTypeState = FlowKt.asStateFlow(this.frameTypeFlow);
        // This starts null, so readers must handle the case where no motor is selected.
        this.selectedMotorFlow = StateFlowKt.MutableStateFlow(null);
        this.selectedMotorState = FlowKt.asStateFlow(this.selectedMotorFlow);
        this.calibratingFlow = StateFlowKt.MutableStateFlow(Boolean.valueOf(false));
        this.calibratingState = FlowKt.asStateFlow(this.calibratingFlow);
        // The UNI_VTOL_2200 airframe uses a different set and order of motors.
        this.motorSlots = FlightStateHolder.currentFlight() == AircraftInfo.UNI_VTOL_2200 ? SnapshotStateKt.mutableStateListOf(new AileronConfig[]{new AileronConfig(2), new AileronConfig(1), new AileronConfig(5), new AileronConfig(4)}) : SnapshotStateKt.mutableStateListOf(new AileronConfig[]{new AileronConfig(0), new AileronConfig(1), new AileronConfig(2), new AileronConfig(3)});
        this.calibrationListener = LazyKt.lazy(new MotorCalibrationStateLambda(this));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CollectMotorStateJobKt.collectMotorStateJob(this, cont));
    }

    public final SnapshotStateList getMotorSlots() {
        return this.motorSlots;
    }

    /**
     * Despite its name, this returns the read-only selectedMotorState, not the mutable flow.
     */
    public final StateFlow getSelectedMotorFlow() {
        return this.selectedMotorState;
    }

    public final StateFlow getFrameTypeState() {
        return this.frameTypeState;
    }

    public final StateFlow getMotorListState() {
        return this.motorListState;
    }

    public final StateFlow getCalibratingState() {
        return this.calibratingState;
    }

    public final void startMotorCalibration() {
        // When disconnected the call does nothing; the cast requires a MavFlyControlRepository.
        if (((MavFlyControlRepository) this.flyControlRepository).getConnectionStatusFlow().getValue().booleanValue()) {
            // MotorCalibrationStarter is passed directly as the coroutine block instead of being
            // wrapped in a lambda.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MotorCalibrationStarter(this));
        }
    }

    /**
     * Launches MotorBlinkAnimation with motorId and callback, and separately runs
     * StartCompassCalibration with motorInfo. The two coroutines are independent, and neither
     * waits for the other.
     */
    public final void sendMotorCommand(int motorId, Function0<Unit> callback, int motorInfo) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new MotorBlinkAnimation(this, motorId, callback).invoke(cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> {
                    StartServoCalibrationKt.StartCompassCalibration(this, motorInfo);
                    return Unit.INSTANCE;
                });
    }

    public final void sendMotorCommandWithLevel(int motorId, Integer motorInfo, Integer servoLevel, Function0<Unit> callback) {
        // A null servoLevel becomes 2. For example, sendMotorCommandWithLevel(3, info, null, cb)
        // passes 2 to both MotorCalibrationStep and delayedCallback.
        int finalServoLevel;
        if (servoLevel != null) {
            finalServoLevel = servoLevel;
        } else {
            finalServoLevel = 2;
        }
        // Both launches use the same finalServoLevel but run concurrently, so delayedCallback is
        // not ordered after MotorCalibrationStep.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new MotorCalibrationStep(this, motorId, motorInfo, finalServoLevel).execute(cont));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> DelayedCallbackKt.delayedCallback(finalServoLevel, callback, cont));
    }

    @Override // androidx.lifecycle.ViewModel
    public final void onCleared() {
        super.onCleared();
        // calibrationController is null if it was never assigned, so the listener is removed only
        // when the controller is set. The listener must be a MotorCalibrationHeartbeatListener, or
        // the cast throws.
        VehicleState vehicleState = this.calibrationController;
        if (vehicleState != null) {
            vehicleState.removeListener((MotorCalibrationHeartbeatListener) this.calibrationListener.getValue());
        }
    }

    /**
     * Returns the read-only view of the vehicle type, which starts at MultiRotor.
     */
    public final StateFlow getMavVehicleType() {
        return this.vehicleTypeState;
    }
}
