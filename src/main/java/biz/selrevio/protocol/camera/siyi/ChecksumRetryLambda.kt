/*
 * Behaves the same as ChecksumLambda: it calls verifyChecksum with the stored size and returns
 * that result.
 */
package biz.selrevio.protocol.camera.siyi

import kotlinx.coroutines.CoroutineScope

class ChecksumRetryLambda(
    private val controller: SIYICameraControl,
    private val size: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return controller.verifyChecksum(size)
    }
}
