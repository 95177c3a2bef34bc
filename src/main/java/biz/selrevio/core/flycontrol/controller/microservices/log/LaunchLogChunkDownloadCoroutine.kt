/*
 * Starts one chunk request in the controller's scope, with the external retry count at 0.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.launch

fun LogDownloadController.launchLogChunkDownload(logId: Short, offset: Int, chunk: Int) {
    scope.launch {
        retryLogChunkDownload(0, offset, logId, chunk)
    }
}
