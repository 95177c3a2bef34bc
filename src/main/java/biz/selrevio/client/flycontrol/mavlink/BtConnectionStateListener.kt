/*
 * Forwards each Boolean it receives to the Bluetooth client's onHeartbeatChanged.
 */
package biz.selrevio.client.flycontrol.mavlink

class BtConnectionStateListener(private val client: BluetoothFlyControlClient): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        client.onHeartbeatChanged(value)
    }
}
