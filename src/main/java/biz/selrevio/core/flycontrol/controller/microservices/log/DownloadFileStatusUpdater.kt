/*
 * Swaps a single download entry in the controller's file status flow for a newer status, while
 * every other entry and the list order stay as they are.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

internal class DownloadFileStatusUpdater(
    private val controller: LogDownloadController,
    private val downloadFileStatus: LogDownloadFileStatus
) {

    suspend fun run(scope: CoroutineScope) {
        // Replace the entry with the same file id by the new status
        controller.fileStatusFlow.update { oldList ->
            controller.fileStatuses.value.map {
                // Entries are matched by id only, and when no entry has this id the list comes out
                // unchanged.
                if (it.id == downloadFileStatus.id) {
                    return@map downloadFileStatus
                }
                return@map it
            }
        }
    }
}
