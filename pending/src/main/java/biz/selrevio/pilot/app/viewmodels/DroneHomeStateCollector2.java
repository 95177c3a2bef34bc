package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.ConnectionState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects one camera's connection states. A kind of 0 updates primaryCameraState; any other value
 * updates secondaryCameraState.
 */
public final class DroneHomeStateCollector2 implements FlowCollector {

    public final int kind;
    public final CameraConnection camera;
    public final DroneHomeViewModel homeViewModel;


    public DroneHomeStateCollector2(CameraConnection cameraConnection, DroneHomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.camera = cameraConnection;
        this.homeViewModel = homeViewModel;
    }

    public final Object handleCameraState(ConnectionState connectionState, Continuation continuation) {
        u8.d0_2 unit = u8.d0_2.a;
        int i = this.kind;
        DroneHomeViewModel homeViewModel = this.homeViewModel;
        CameraConnection cameraConnection = this.camera;
        switch (i) {
            case 0:
                // This acts only while the camera's own statusFlow reports not connected. If that
                // flow already reports connected, the emitted state is ignored.
                if (!((ConnectionState) cameraConnection.statusFlow.a.getValue()).connected) {
                    // A disconnected emission resets the state through buildCameraState(null), and
                    // a connected one calls onCameraConnected.
                    if (!connectionState.connected) {
                        Object previousState;
                        do {
                            previousState = homeViewModel.primaryCameraState.getValue();
                        } while (!homeViewModel.primaryCameraState.j(previousState, homeViewModel.buildCameraState(null)));
                    } else {
                        DroneHomeViewModel.onCameraConnected(homeViewModel);
                    }
                }
                break;
            default:
                if (!((ConnectionState) cameraConnection.statusFlow.a.getValue()).connected) {
                    if (!connectionState.connected) {
                        Object previousState;
                        do {
                            previousState = homeViewModel.secondaryCameraState.getValue();
                        } while (!homeViewModel.secondaryCameraState.j(previousState, homeViewModel.buildCameraState(null)));
                    } else {
                        DroneHomeViewModel.onCameraConnected(homeViewModel);
                    }
                }
                break;
        }

        return unit;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches do the same thing, because kind is resolved inside handleCameraState. The
        // collector always returns unit.
        switch (this.kind) {
            case 0:
                handleCameraState((ConnectionState) value, continuation);
                return u8.d0_2.a;
            default:
                handleCameraState((ConnectionState) value, continuation);
                return u8.d0_2.a;
        }
    }
}
