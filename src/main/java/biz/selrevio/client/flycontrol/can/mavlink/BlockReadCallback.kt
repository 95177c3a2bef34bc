/*
 * Resumes a waiting coroutine with a data block and ignores progress; the isActive check skips a
 * continuation that is cancelled or already resumed.
 */
package biz.selrevio.client.flycontrol.can.mavlink

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class BlockReadCallback(private val cont: CancellableContinuation<ByteArray>) :
    (ByteArray, Int) -> Unit {
    override fun invoke(data: ByteArray, progress: Int) {
        if (cont.isActive) cont.resume(data)
    }
}
