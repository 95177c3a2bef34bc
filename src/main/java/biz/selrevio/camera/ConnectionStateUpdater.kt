/*
 * Publishes a ConnectionState built from the connected flag and error text to pusherStateFlow,
 * retrying compare-and-set until it succeeds.
 */
package biz.selrevio.camera

class ConnectionStateUpdater(
    private val connection: CameraConnection
) : (Boolean, String?) -> Unit {
    override fun invoke(connected: Boolean, error: String?) {
        val state = connection.pusherStateFlow
        while (true) {
            val prev = state.value
            val next = ConnectionState(connected, error)
            if (state.compareAndSet(prev, next)) break
        }
    }
}
