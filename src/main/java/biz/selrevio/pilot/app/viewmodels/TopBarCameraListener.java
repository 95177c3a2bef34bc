/*
 * Receives camera callbacks for TopBarViewModel. Version info and captured-image events each start
 * a coroutine in the view model's scope that carries the event. FOV status, camera settings and
 * storage information are only checked for null and are otherwise ignored.
 */
package biz.selrevio.pilot.app.viewmodels;

import camera.CameraListener;
import com.divpundir.mavlink.definitions.common.CameraFovStatus;
import com.divpundir.mavlink.definitions.common.CameraImageCaptured;
import com.divpundir.mavlink.definitions.common.CameraSettings;
import com.divpundir.mavlink.definitions.common.StorageInformation;
import kotlinx.coroutines.BuildersKt;
import app.log.Log2;
import messages.CameraVersionInfo;
import kotlin.jvm.internal.Intrinsics;
import app.ui.screens.SettingsComposablesKt;

public final class TopBarCameraListener implements CameraListener {
    public final TopBarViewModel viewModel;

    public TopBarCameraListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onCameraVersionInfo(CameraVersionInfo cameraVersionInfo) {
        // No null check is done here; cameraVersionInfo is passed to TopBarCameraInfoCoroutine
        // exactly as received. The launch uses the empty context and default start.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarCameraInfoCoroutine(this.viewModel, cameraVersionInfo, null));
    }

    @Override
    public final void onCameraFovStatus(CameraFovStatus fov) {
        // Throws if fov is null. Otherwise the callback does nothing.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fov, "fov");
    }

    @Override
    public final void onCameraSettings(CameraSettings cameraSettings) {
        // Throws if cameraSettings is null. No other work is done.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cameraSettings, "cameraSettings");
    }

    @Override
    public final void onCameraStorageInformation(StorageInformation storageInfo) {
        // Throws if storageInfo is null. Storage data is not used.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(storageInfo, "storageInfo");
    }

    @Override
    public final void onCameraImageCaptured(CameraImageCaptured info) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(info, "info");
        // A non-null info is logged before it is handed to TopBarInfoCoroutine. Each capture event
        // therefore shows up in the log even if the coroutine later fails.
        Log2.debugDefault(Log2.INSTANCE, "onCameraImageCaptured, info: " + info, "TopBarViewModel", 4);
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TopBarInfoCoroutine(this.viewModel, info, null));
    }
}
