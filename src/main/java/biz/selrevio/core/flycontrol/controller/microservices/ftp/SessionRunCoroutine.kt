/*
 * Starts the given session's upload, passing the calling coroutine scope to startUpload.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.sessionRun(session: FtpUploadSession) =
    session.startUpload(this)
