/*
 * Awaits an FTP response and converts it to a Result in one suspend call.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import kotlinx.coroutines.Deferred
import app.ftp.FtpResponse
import app.ftp.Result

private suspend fun Deferred<FtpResponse>.awaitResult(): Result = await().toResult()
