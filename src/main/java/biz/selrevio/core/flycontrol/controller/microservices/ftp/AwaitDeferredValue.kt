/*
 * Awaits the deferred FtpResponse and returns its toResult conversion, exactly as
 * awaitDeferredResult does.
 */
package biz.selrevio.core.flycontrol.controller.microservices.ftp

import app.ftp.FtpResponse
import app.ftp.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

suspend fun CoroutineScope.awaitDeferredValue(deferred: Deferred<FtpResponse>): Result =
    deferred.await().toResult()
