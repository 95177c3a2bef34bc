/*
 * Starts an ESC firmware upgrade from a file path and feeds its state to the view model through
 * FlightControlSettingCollector. A missing file, null node or null ESC service shows a toast on
 * the Main dispatcher and returns. A timed-out link collects a single FAILED_TIMEOUT state instead
 * of upgrading. Otherwise the path is stored under firmwareFileName and FirmwareUpgradeRunner runs
 * in the service scope.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.esc.FirmwareUpgradeRunner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.log.Log2
import messages.EscNode
import upgrade.UpgradeState
import upgrade.UpgradeStatus

/**
 * 固件升级.
 */
suspend fun FirmwareUpdateCoroutine(path: String, node: EscNode?, model: FlightControlSettingViewModel) {
    if (!File(path).exists()) {
        withContext(Dispatchers.Main) {
            FlightFileMissingToastCoroutine(model)
        }
        return
    }
    val escService = model.escService
    if (node == null || escService == null) {
        withContext(Dispatchers.Main) {
            model.flightNodeIdEmptyToast()
        }
        return
    }
    val flow: MutableStateFlow<UpgradeState>
    if (escService.owner.link.isTimeout) {
        flow = MutableStateFlow(UpgradeState(UpgradeStatus.FAILED_TIMEOUT, 0, null))
    } else {
        Log2.debug("beginFirmwareUpdate", "EscController")
        escService.firmwareFiles[escService.firmwareFileName] = path
        // This is reset before the runner launches, so the collection below starts at INIT rather
        // than at a previous upgrade's state.
        escService.stateFlow = MutableStateFlow(UpgradeState(UpgradeStatus.INIT, 0, null))
        escService.scope.launch {
            FirmwareUpgradeRunner.upgrade(escService, path, node.nodeId)
        }
        flow = escService.stateFlow!! as MutableStateFlow<UpgradeState>
    }
    // StateFlow的收集不会结束
    flow.collect(FlightControlSettingCollector(model, 8))
}
