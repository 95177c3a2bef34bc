package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.core.transmission.controller.manufacture.siyi.modeAckCoroutine
import biz.selrevio.core.transmission.controller.manufacture.siyi.UdpFileTransferController
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun DeviceInfoViewModel.deviceConnectionChecker() {
    // At most 3 tries of up to 1000 ms each, plus a 1000 ms pause after every failure.
    val controller = 1..3
    var isDeviceOnline: Boolean? = null

    for (i in controller) {
        isDeviceOnline = groundController?.let {
            withTimeoutOrNull(1000) {
                (it as UdpFileTransferController).modeAckCoroutine()
            }
        }
        if (isDeviceOnline != null) {
            break
        }
        delay(1000)
    }

    // The version is checked only after a true ack. If groundController is null by then, the function
    // returns without emitting.
    when (isDeviceOnline) {
        true -> {
            val rcuVersion =
                (groundController as UdpFileTransferController? ?: return).checkVersion()
            // A null or false version result both count as false.
            if (rcuVersion == true) {
                rcuVersionState.emit(true)
            } else {
                rcuVersionState.emit(false)
            }
        }

        else -> {
            rcuVersionState.emit(false)
        }
    }
}

/** The check as a coroutine block for `launch(block = ...)` (TransferCompleteCheck launches it this way). */
fun DeviceConnectionChecker(viewModel: DeviceInfoViewModel): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.deviceConnectionChecker() }
