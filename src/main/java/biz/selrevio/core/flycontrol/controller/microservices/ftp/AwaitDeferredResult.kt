/*
 * Suspends until the deferred FTP response completes, then returns it converted through toResult.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import app.ftp.FtpResponse
import app.ftp.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun CoroutineScope.awaitDeferredResult(deferred: Deferred<FtpResponse>): Result =
    deferred.await().toResult()
