/*
 * On each heartbeat copies the armed flag into calibratingFlow and the vehicle type into
 * frameTypeFlow of MotorCalibrationViewModel.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import messages.VehicleType;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import mavlink.listeners.HeartbeatListener;
import vehicle.VehicleInfo;

public final class MotorCalibrationHeartbeatListener implements HeartbeatListener {

    public final MotorCalibrationViewModel viewModel;

    public MotorCalibrationHeartbeatListener(MotorCalibrationViewModel motorCalibrationViewModel) {
        this.viewModel = motorCalibrationViewModel;
    }

    @Override // mavlink.listeners.HeartbeatListener
    public final void onHeatBeat(VehicleInfo vehicleInfo) {
        // A null heartbeat throws here, before either flow changes.
        Intrinsics.checkNotNullParameter(vehicleInfo, "heartbeatInfo");
        MotorCalibrationViewModel motorCalibrationViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = motorCalibrationViewModel.calibratingFlow;
        Object value;
        // Each flow is replaced by its own compareAndSet loop, so a collector can briefly see the
        // new armed flag with the old vehicle type.
        do {
            value = mutableStateFlow.getValue();
            ((Boolean) value).booleanValue();
        } while (!mutableStateFlow.compareAndSet(value, vehicleInfo.armed));
        MutableStateFlow mutableStateFlow2;
        Object value2;
        do {
            // The flow field is re-read on every retry; the previous vehicle type is read only to
            // satisfy compareAndSet.
            mutableStateFlow2 = motorCalibrationViewModel.frameTypeFlow;
            value2 = mutableStateFlow2.getValue();
            VehicleType vehicleType = (VehicleType) value2;
        } while (!mutableStateFlow2.compareAndSet(value2, vehicleInfo.vehicleType));
    }
}
