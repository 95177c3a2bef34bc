/*
 * Suspends the caller in the USB client's connectLoop until that call returns.
 */
package biz.selrevio.client.flycontrol.mavlink

class UsbStartCoroutine(private val client: UsbFlyControlClient) {
    suspend fun start() {
        client.connectLoop()
    }
}
