package biz.selrevio.core.flycontrol.controller.telemetry

import biz.selrevio.port.FileWriter2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

suspend fun TLogSaver.stopJob(onStopped: () -> Unit) {
    // Closes only after the save job ends, so no write reaches a closed stream.
    saveJob?.join()
    (fileWriter as FileWriter2?)?.close()
    withContext(Dispatchers.Main) {
        onStopped()
    }
    // Cancelled only now: this job runs in scope, and a cancelled job never reached onStopped.
    scope.cancel()
}
