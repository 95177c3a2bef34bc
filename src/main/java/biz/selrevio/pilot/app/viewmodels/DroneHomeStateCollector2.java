/*
 * Applies camera connection states to one of two camera slots in a DroneHomeViewModel, with the
 * slot chosen by kind: 0 writes cameraInfoState, and any other value writes secondCameraState.
 * emit casts each value to ConnectionState, passes it to handleCameraState and returns Unit. The
 * result of handleCameraState is not used.
 */
package biz.selrevio.pilot.app.viewmodels;

import biz.selrevio.camera.CameraConnection;
import biz.selrevio.camera.ConnectionState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class DroneHomeStateCollector2 implements FlowCollector {

    /**
     * Chooses the target slot: 0 for the first camera, anything else for the second.
     */
    public final int kind;
    public final CameraConnection camera;
    public final DroneHomeViewModel homeViewModel;


    public DroneHomeStateCollector2(CameraConnection cameraConnection, DroneHomeViewModel homeViewModel, int i) {
        this.kind = i;
        this.camera = cameraConnection;
        this.homeViewModel = homeViewModel;
    }

    public final Object handleCameraState(ConnectionState connectionState, Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.kind;
        DroneHomeViewModel homeViewModel = this.homeViewModel;
        CameraConnection cameraConnection = this.camera;
        switch (i) {
            case 0:
                // This acts only while the camera's own statusFlow (its control link) reports not connected. If that
                // flow already reports connected, the emitted state is ignored.
                if (!cameraConnection.getStatusFlow().getValue().connected) {
                    // A disconnected emission resets the state through cameraItem(null), and a
                    // connected one refreshes both camera items.
                    if (!connectionState.connected) {
                        CameraInfoItem previousState;
                        do {
                            // cameraItem(null) is rebuilt on each try. compareAndSet succeeds only
                            // if no other writer changed the slot since it was read; otherwise the
                            // loop reads the slot again and retries.
                            previousState = homeViewModel.cameraInfoState.getValue();
                        } while (!homeViewModel.cameraInfoState.compareAndSet(previousState, homeViewModel.cameraItem(null)));
                    } else {
                        DroneHomeViewModel.updateCameraItems(homeViewModel);
                    }
                }
                break;
            default:
                // Mirrors the kind 0 branch, but a disconnected state writes to the second slot.
                if (!cameraConnection.getStatusFlow().getValue().connected) {
                    if (!connectionState.connected) {
                        CameraInfoItem previousState;
                        do {
                            previousState = homeViewModel.secondCameraState.getValue();
                        } while (!homeViewModel.secondCameraState.compareAndSet(previousState, homeViewModel.cameraItem(null)));
                    } else {
                        DroneHomeViewModel.updateCameraItems(homeViewModel);
                    }
                }
                break;
        }

        return unit;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Both branches make the same call; the slot is chosen inside handleCameraState by kind.
        switch (this.kind) {
            case 0:
                handleCameraState((ConnectionState) value, continuation);
                return kotlin.Unit.INSTANCE;
            default:
                handleCameraState((ConnectionState) value, continuation);
                return kotlin.Unit.INSTANCE;
        }
    }
}
