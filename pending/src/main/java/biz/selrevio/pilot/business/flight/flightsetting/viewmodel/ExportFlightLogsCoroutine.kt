/*
 * Turns the selected flight log items into LogFile download targets and starts the log download
 * through the view model's log controller. The download runs on the controller's scope on the IO
 * dispatcher, while invoke itself suspends collecting the controller's fileList into a
 * FlightLogCollector.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import android.os.Build
import biz.selrevio.core.flycontrol.controller.microservices.log.InitLogListCoroutine
import biz.selrevio.core.flycontrol.controller.microservices.log.LogFile
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

class ExportFlightLogsCoroutine(
    private val logs: List<FlightLogItem>,
    private val viewModel: FlightLogViewModel,
    private val downloadPath: String
) {

    suspend fun invoke() {
        val logFiles = logs.map {
            // Spaces become underscores and colons become hyphens, so a time of "12:30:45" is
            // saved as "12-30-45.bin" under downloadPath.
            val formattedDate = it.time.replace(" ", "_").replace(":", "-")
            LogFile(
                fileId = it.id.toShort(),
                fileSize = it.size,
                filePath = File(downloadPath, "$formattedDate.bin").path
            )
        }
        // If no log controller is set, no download starts and invoke returns at once.
        viewModel.logController?.let {
            // The rate handed to the log download depends on the device model
            val transferRate = when (Build.MODEL) {
                "MK15" -> 270
                "MK32" -> 900
                else -> 1800
            }
            // The pause flag is cleared before the download starts.
            it.isPaused = false
            it.scope.launch(Dispatchers.IO) {
                InitLogListCoroutine(it, transferRate, logFiles).invoke()
            }
            // With debounce(500), a value is passed on only after 500 ms without a newer one. This
            // collect keeps invoke suspended until the flow completes.
            it.fileList?.debounce(500)?.collect(FlightLogCollector(viewModel, 1))
        }
    }
}
