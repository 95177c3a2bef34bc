/*
 * Marks scanning as stopped, cancels the scanner client's job if one exists, then stops the
 * scanner. With no scanner, only the flag changes.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.flow.update

internal class ScanStopper(private val viewModel: CameraSettingViewModel) {
    suspend operator fun invoke() {
        viewModel.isScanning.update { false };
        viewModel.cameraScanner?.run {
            client.job?.cancel();
        };
        viewModel.cameraScanner?.stop();
        return;
    }
}
