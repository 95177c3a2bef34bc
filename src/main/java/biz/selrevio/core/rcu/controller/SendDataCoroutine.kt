/*
 * Passes one data chunk to controller.sendTransparentData, reading the id from the shared IntRef
 * when invoked, and returns the resulting UpgradeProgress.
 */
package biz.selrevio.core.rcu.controller

import kotlin.jvm.internal.Ref
import upgrade.UpgradeProgress

class SendDataCoroutine(
    private val controller: RcuController,
    private val id: Ref.IntRef,
    private val data: ByteArray,
    private val isSky: Boolean
) {
    suspend fun invoke(): UpgradeProgress {
        return controller.sendTransparentData(id.element, data, isSky)
    }
}
