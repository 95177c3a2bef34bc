/*
 * Overflow callback for byte arrays. It logs one debug line and ignores the array.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2

internal object ByteQueueOverflowHandler : (ByteArray) -> Unit {
    override fun invoke(it: ByteArray) {
        Log2.debug("uLogQueue is full, drop oldest", "RcuDebugHandler")
    }
}
