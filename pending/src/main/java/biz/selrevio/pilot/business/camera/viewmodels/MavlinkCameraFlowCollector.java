/*
 * Receives values from camera flows and stores each one in one of three state fields of a
 * MavlinkCameraViewModel, chosen by the index fixed at construction.
 */
package biz.selrevio.pilot.business.camera.viewmodels;

import control.CameraStatus;
import control.ControlModeState;
import messages.CameraVersionInfo;

// One collector class serves three flows; collectorIndex selects the target state.
public final class MavlinkCameraFlowCollector implements kotlinx.coroutines.flow.l_2 {

    public final int collectorIndex;

    
    public final MavlinkCameraViewModel viewModel;

    public MavlinkCameraFlowCollector(MavlinkCameraViewModel viewModel, int collectorIndex) {
        this.collectorIndex = collectorIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.h_2 continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        // Index 0 takes CameraVersionInfo, 1 takes ControlModeState, and any other index takes
        // CameraStatus; a value of the wrong type for the index fails the cast with
        // ClassCastException.
        switch (this.collectorIndex) {
            case 0:
                this.viewModel.cameraVersionInfo.k((CameraVersionInfo) obj);
                return unit;
            case 1:
                this.viewModel.controlModeState.k((ControlModeState) obj);
                return unit;
            default:
                this.viewModel.cameraStatus.k((CameraStatus) obj);
                return unit;
        }
    }
}
