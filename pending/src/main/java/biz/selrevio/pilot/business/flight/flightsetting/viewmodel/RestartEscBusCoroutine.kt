/*
 * Restarts ESC scanning on the given bus. It sends a command, cancels any running scan, clears the
 * scanned and info collections and gives listeners an empty list. It then launches a forwarding
 * loop on the IO dispatcher.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import biz.selrevio.core.flycontrol.controller.microservices.esc.CommandTenSender
import biz.selrevio.core.flycontrol.controller.microservices.esc.ForwardCanBusLoop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private suspend fun FlightControlSettingViewModel.restartEscBus(bus: Int) {
    escService?.run {
        scope.launch(block = CommandTenSender(this, null))
        scanJob?.cancel()
        scannedEscs.clear()
        escInfos.clear()
        for (listener in listeners()) {
            listener.update(emptyList())
        }
        // The flag is set before the new scan job is launched and stored.
        isScanning = true
        scanJob = scope.launch(Dispatchers.IO, block = ForwardCanBusLoop(this, bus, null))
    }
    // The toast is shown on the main thread even when escService is null.
    withContext(Dispatchers.Main, EscScanToast(this, null))
}
