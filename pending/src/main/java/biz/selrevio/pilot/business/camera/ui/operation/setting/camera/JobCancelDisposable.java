/*
 * Cancels coroutine jobs held by a CameraViewModel when Compose disposes the effect that returned
 * this object, with the mode fixed at construction selecting which jobs. Mode 0 stops the polling
 * job, mode 1 the status job, and any other mode both the status and timer jobs.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera;

import androidx.compose.runtime.DisposableEffectResult;
import biz.selrevio.pilot.business.camera.viewmodels.CameraViewModel;
import kotlinx.coroutines.Job;

public final class JobCancelDisposable implements DisposableEffectResult {
    public final int mode;
    public final CameraViewModel viewModel;

    public JobCancelDisposable(CameraViewModel cameraViewModel, int mode) {
        this.mode = mode;
        this.viewModel = cameraViewModel;
    }

    @Override
    public final void dispose() {
        int mode = this.mode;
        CameraViewModel cameraViewModel = this.viewModel;
        switch (mode) {
            case 0:
                Job pollingJob = cameraViewModel.pollingJob;
                if (pollingJob != null) {
                    pollingJob.cancel(null);
                }
                // Only this branch also clears the field, so a later null check on pollingJob sees
                // no job; the other branches leave their references set after cancelling.
                cameraViewModel.pollingJob = null;
                break;
            case 1:
                Job statusJob = cameraViewModel.statusJob;
                if (statusJob != null) {
                    statusJob.cancel(null);
                    break;
                }
                break;
            default:
                // The default branch covers every mode other than 0 and 1, and cancels each job
                // independently, so a null status job does not stop the timer job from being
                // cancelled.
                Job runningStatusJob = cameraViewModel.statusJob;
                if (runningStatusJob != null) {
                    runningStatusJob.cancel(null);
                }
                Job timerJob = cameraViewModel.timerJob;
                if (timerJob != null) {
                    timerJob.cancel(null);
                    break;
                }
                break;
        }
    }
}
