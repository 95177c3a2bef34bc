package biz.selrevio.protocol.manufacturer.siyi

import kotlinx.coroutines.delay

/**
 * Defines a suspend block that should be executed after a delay.
 */
class DelayedBlock(private val time: Long, private val block: suspend () -> Unit) {
    /**
     * The block runs time ms later; if cancelled during the delay, it never runs.
     */
    suspend fun execute() {
        delay(time)
        block()
    }
}
