/*
 * Forwards each boolean connection state to the client's heartbeat-change handler.
 */
package biz.selrevio.client.flycontrol.mavlink

class MavlinkStateCallback(
    private val client: MavSerialFlyControlClient
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        client.onHeartbeatChanged(connected)
    }
}
