/*
 * Overflow callback for string log entries. It logs one debug line and ignores its argument.
 */
package biz.selrevio.pilot.rcuservice.debug

import app.log.Log2

internal object LogQueueOverflowHandler : (String) -> Unit {
    override fun invoke(it: String) {
        Log2.debug("rcuLogQueue Queue is full, drop oldest", "RcuDebugHandler")
    }
}
