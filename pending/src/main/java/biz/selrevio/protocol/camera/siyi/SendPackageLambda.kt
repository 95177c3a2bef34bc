/*
 * Sends one firmware packet and suspends until the owner completes the deferred this call leaves
 * in owner.startDeferred. The caller's pkgIndex supplies the packet number.
 */
package biz.selrevio.protocol.camera.siyi

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred

class SendPackageLambda(
    private val owner: SIYICommonCameraUpgrade,
    private val isGimbal: Boolean,
    private val indexFromOne: Boolean,
    private val pkgIndex: Ref.IntRef,
    private val data: ByteArray,
    private val model: Int?,
) {
    suspend operator fun invoke(): Any? {
        // With indexFromOne set, a shared counter of 0 is sent as packet 1. The counter itself is
        // only read here, never advanced.
        val startPkgIndex = if (indexFromOne) pkgIndex.element + 1 else pkgIndex.element
        val request = owner.getUpgradeProtocol()
        request.withPacket(isGimbal, startPkgIndex, data, model)
        owner.sendProtocol(request)
        return CompletableDeferred<Any?>().also { owner.startDeferred = it }.await()
    }
}
