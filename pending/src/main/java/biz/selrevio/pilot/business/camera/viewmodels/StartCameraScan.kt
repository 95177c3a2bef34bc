/*
 * Marks a scan as requested and stops any previous scanner. It then launches a connect job on the
 * IO dispatcher against a fixed multicast address and stores the new ScanHolder as the current
 * scanner.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import biz.selrevio.camera.scan.ConnectJob
import biz.selrevio.camera.scan.ScanHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StartCameraScan(private val viewModel: CameraSettingViewModel) {
    suspend operator fun invoke() {
        viewModel.scanRequestFlow.value = true
        viewModel.cameraScanner?.let { viewModel.cameraScanner?.stop() }
        val connectErrorHandler = ConnectErrorHandler(viewModel)
        val scanHolder = ScanHolder()
        CoroutineScope(Dispatchers.IO).launch {
            ConnectJob(scanHolder, "224.0.0.1:37258", connectErrorHandler)()
        }
        viewModel.cameraScanner = scanHolder
    }
}
