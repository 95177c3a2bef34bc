/*
 * Maintains the drone home camera list from camera version messages: each incoming version is
 * merged into the list read from cameraListFlow, the result is written to cameraListState, and
 * DroneHomeViewModel.updateCameraItems is then called.
 */
package biz.selrevio.pilot.app.viewmodels;

import camera.CameraListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.divpundir.mavlink.definitions.common.CameraFovStatus;
import com.divpundir.mavlink.definitions.common.CameraImageCaptured;
import com.divpundir.mavlink.definitions.common.CameraSettings;
import com.divpundir.mavlink.definitions.common.StorageInformation;
import messages.CameraVersionInfo;

// Only camera version info is tracked here; the other camera messages are ignored.
public final class DroneHomeCameraListener implements CameraListener {
    public final DroneHomeViewModel viewModel;

    public DroneHomeCameraListener(DroneHomeViewModel droneHomeViewModel) {
        this.viewModel = droneHomeViewModel;
    }

    @Override
    public final void onCameraFovStatus(CameraFovStatus fov) {
    }

    @Override
    public final void onCameraImageCaptured(CameraImageCaptured info) {
    }

    @Override
    public final void onCameraSettings(CameraSettings cameraSettings) {
    }

    @Override
    public final void onCameraStorageInformation(StorageInformation storageInfo) {
    }

    @Override
    public final void onCameraVersionInfo(CameraVersionInfo cameraVersionInfo) {
        ArrayList arrayList = new ArrayList<>();
        DroneHomeViewModel droneHomeViewModel = this.viewModel;
        // A match needs both componentId and firmwareVersion to be equal, compared null-safely, so
        // a camera reporting new firmware counts as new and its old entry is kept.
        Iterator iterator = ((Iterable) droneHomeViewModel.cameraListFlow.getValue()).iterator();
        CameraVersionInfo existing = null;
        while (iterator.hasNext()) {
            CameraVersionInfo candidate = (CameraVersionInfo) iterator.next();
            if (Objects.equals(candidate.componentId, cameraVersionInfo.componentId)
                    && Objects.equals(candidate.firmwareVersion, cameraVersionInfo.firmwareVersion)) {
                existing = candidate;
                break;
            }
        }
        // A version not known yet goes in front of the known ones.
        if (existing == null) {
            // Example: known [A] and incoming B give [B, A]; an incoming copy of A gives a fresh
            // list [A] with the same contents.
            arrayList.add(cameraVersionInfo);
        }
        // The known list is read a second time here and copied into a new ArrayList rather than
        // changed in place.
        for (Object known : (Iterable) droneHomeViewModel.cameraListFlow.getValue()) {
            arrayList.add(known);
        }
        MutableStateFlow mutableStateFlow = droneHomeViewModel.cameraListState;
        Object previous;
        do {
            previous = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(previous, arrayList));
        // updateCameraItems runs only after the new list is stored.
        DroneHomeViewModel.updateCameraItems(droneHomeViewModel);
    }
}
