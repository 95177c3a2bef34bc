/*
 * Gets a packet from the controller's resolved protocol and sends it via the controller.
 */
package biz.selrevio.protocol.camera.siyi

class MessageSendLambda(
    private val controller: CameraControl
) : suspend () -> Unit {

    override suspend fun invoke() {
        val protocol = controller.resolveProtocol().obtainPacket()
        controller.sendProtocol(protocol)
    }
}
