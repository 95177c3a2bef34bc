/*
 * Only logs a debug line; the data argument is never used.
 */
package biz.selrevio.protocolwrer

import app.log.Log2

val ReadQueueOverflowHandler = { data: ByteArray ->
    Log2.debug("readQueue is full, drop oldest data.", "ReadTask")
}
