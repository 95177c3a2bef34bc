/*
 * Forwards each Boolean connection-state value it receives to the USB client's
 * onConnectionStateChanged.
 */
package biz.selrevio.client.flycontrol.mavlink

class UsbConnectionStateListener(private val client: UsbFlyControlClient) :
    (Boolean) -> Unit {
    override fun invoke(t: Boolean) {
        client.onConnectionStateChanged(t)
    }
}
