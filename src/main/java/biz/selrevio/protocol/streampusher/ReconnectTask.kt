/*
 * Stops and releases the pusher's native handle under its lock, waits three seconds, then
 * re-initializes and restarts it only if started is still true.
 */
package biz.selrevio.protocol.streampusher

import app.log.Log2
import kotlinx.coroutines.delay

class ReconnectTask(private val pusher: AndroidStreamPusher) {
    suspend fun run() {
        Log2.debug("start reconnect...", "AndroidStreamPusher")

        synchronized(pusher.lock) {
            if (pusher.nativeHandle != 0L) {
                AndroidStreamPusher.stopNative(pusher, pusher.nativeHandle)
            }
            if (!pusher.released) {
                if (pusher.nativeHandle != 0L) {
                    AndroidStreamPusher.releaseNative(pusher, pusher.nativeHandle)
                    // Zeroing the handle and setting released keep a later pass from stopping or
                    // releasing it again.
                    pusher.nativeHandle = 0L
                    pusher.released = true
                }
            }
        }

        delay(3000L)

        pusher.reconnecting = false
        if (!pusher.started) return
        pusher.initNative()

        synchronized(pusher.lock) {
            AndroidStreamPusher.startNative(pusher, pusher.nativeHandle)
        }
    }
}
