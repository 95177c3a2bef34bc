/*
 * Logs one debug line each time the read queue drops its oldest data.
 */
package biz.selrevio.protocol.manufacturer.siyi

import app.log.Log2

val ReadQueueDropLogger: (ByteArray) -> Unit = {
    Log2.debug("readQueue is full, drop oldest data.", "ReadTask")
}
