/*
 * Sends a size request built by withRetry, then suspends until the owner completes the deferred
 * this call stores in owner.responseDeferred.
 */
package biz.selrevio.protocol.camera.siyi

import kotlinx.coroutines.CompletableDeferred

class SetSizeRequestLambda(
    private val owner: SIYICommonCameraUpgrade,
    private val isGimbal: Boolean,
    private val size: Long,
    private val model: Int?,
) {
    suspend operator fun invoke(): Any? {
        val retry = owner.getUpgradeProtocol()
        retry.withRetry(isGimbal, size, model)
        owner.sendProtocol(retry)
        return CompletableDeferred<Any?>().also { owner.responseDeferred = it }.await()
    }
}
