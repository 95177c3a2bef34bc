package biz.selrevio.pilot.app.viewmodels;

import camera.CameraListener;
import cameradata.CameraFovStatus;
import cameradata.CameraImageInfo;
import cameradata.CameraSettings;
import cameradata.ControlModeState;
import kotlinx.coroutines.i0_2;
import app.log.Log2;
import messages.CameraVersionInfo;
import r7.b_2;
import app.ui.screens.SettingsComposablesKt;

/**
 * Only version info and captured images start work on the view model. FOV, settings and storage
 * callbacks do nothing beyond the b_2.i2 call.
 */
public final class TopBarCameraListener implements CameraListener {
    public final TopBarViewModel viewModel;

    public TopBarCameraListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onCameraVersionInfo(CameraVersionInfo cameraVersionInfo) {
        // The version info is handed to TopBarCameraInfoCoroutine in the view model's scope rather
        // than handled on the callback thread.
        i0_2.B(SettingsComposablesKt.getViewModelScope(this.viewModel), null, null, new TopBarCameraInfoCoroutine(this.viewModel, cameraVersionInfo, null), 3);
    }

    @Override
    public final void onCameraFovStatus(CameraFovStatus fov) {
        b_2.i2(fov, "fov");
    }

    @Override
    public final void onCameraSettings(CameraSettings cameraSettings) {
        b_2.i2(cameraSettings, "cameraSettings");
    }

    @Override
    public final void onCameraStorageInformation(ControlModeState storageInfo) {
        b_2.i2(storageInfo, "storageInfo");
    }

    @Override
    public final void onCameraImageCaptured(CameraImageInfo info) {
        b_2.i2(info, "info");
        // The info is logged before launching, so a capture is recorded even if the launched work
        // never runs.
        Log2.debug$default(Log2.INSTANCE, "onCameraImageCaptured, info: " + info, "TopBarViewModel", 4);
        i0_2.B(SettingsComposablesKt.getViewModelScope(this.viewModel), null, null, new TopBarInfoCoroutine(this.viewModel, info, null), 3);
    }
}
