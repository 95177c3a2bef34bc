/*
 * Suspends on the controller's verifyChecksum for the stored size and returns its result
 * unchanged.
 */
package biz.selrevio.protocol.camera.siyi

import kotlinx.coroutines.CoroutineScope

class ChecksumLambda(
    private val controller: SIYICameraControl,
    private val size: Long
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return controller.verifyChecksum(size)
    }
}
