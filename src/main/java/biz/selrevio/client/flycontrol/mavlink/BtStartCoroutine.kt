/*
 * Suspends the caller in the Bluetooth client's connectLoop until that call returns.
 */
package biz.selrevio.client.flycontrol.mavlink

class BtStartCoroutine(private val client: BluetoothFlyControlClient) {
    suspend fun start() {
        client.connectLoop()
    }
}
