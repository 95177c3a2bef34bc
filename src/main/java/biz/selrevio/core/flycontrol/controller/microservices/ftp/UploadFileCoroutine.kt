/*
 * Runs one file upload while holding the controller's mutex. It cancels any job, session and file
 * handle left in the shared fields, opens the local file, removes the remote path, uploads with
 * progress callbacks, and hands the Result to onComplete.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import app.ftp.Result
import app.log.Log2
import biz.selrevio.client.flycontrol.can.mavlink.CanMavlinkLink
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.withLock

internal suspend fun CoroutineScope.uploadFileCoroutine(
    controller: MavFtpController,
    remotePath: String,
    onProgress: (Any?) -> Unit,
    onComplete: (Result) -> Unit,
    localPath: String
) {
    controller.mutex.withLock {
        controller.job?.cancel(CancellationException("New upload started", null))
        controller.session?.apply {
            cancelled = true
            fail(controller.failure("Upload cancelled"))
        }
        controller.session = null
        controller.fileInfo?.cancelJob()
        // Store this coroutine's Job so a later upload can cancel it; the !! throws if the context
        // has no Job.
        controller.job = coroutineContext[Job]!!
        controller.fileInfo = CanMavlinkLink().apply { open(localPath) }
        // The removal result is only logged, so the upload goes ahead whatever it returns.
        val removeResult = controller.removeFile(remotePath)
        Log2.debug("removeResult:$removeResult","MavFTPController")
        val result = controller.uploadFile(remotePath, onProgress)
        onComplete(result)
        // Only clear the shared state if no newer upload has replaced this one
        if (controller.job == coroutineContext[Job]) {
            controller.job = null
            controller.fileInfo?.cancelJob()
            controller.fileInfo = null
        }
    }
}
