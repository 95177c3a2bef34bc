package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Coroutine job: resets the camera scan client's list flow, launches the
 * client's scan job and collects the emitted lists with a CameraSettingCollector.
 */
internal suspend fun CoroutineScope.cameraSettingCollectJob(
    viewModel: CameraSettingViewModel
) {
    // Skip everything if the scanner is absent.
    val scanner = viewModel.cameraScanner ?: return

    // Reassigning listFlow before the scan starts means this collector never sees the previous
    // scan's list and first receives the empty list.
    val scanClient = scanner.client

    // Reset the list flow to an empty list.
    scanClient.listFlow = MutableStateFlow(emptyList())

    // Start the scan in the client's scope and keep the job on the client.
    scanClient.scanJob = scanClient.protocolWrer.launch {
        // The scan runs in protocolWrer's scope, not this one, so cancelling this collector does
        // not stop it; the job is kept on scanClient.
        scanClient.startScan()
    }

    // Collect the produced flow on this coroutine.
    val flow = scanClient.listFlow
    // listFlow is read into a local so the null check smart-casts; the collect below suspends for
    // as long as the flow keeps producing values.
    if (flow != null) {
        flow.collect(CameraSettingCollector(viewModel))
    }
}
