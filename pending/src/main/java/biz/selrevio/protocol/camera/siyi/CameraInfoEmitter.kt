/*
 * Pushes the camera device description given at construction into the protocol's command flow each
 * time emit is called.
 */
package biz.selrevio.protocol.camera.siyi

import device.CameraDevice

/** Publishes [cameraDeviceInfo] through the protocol's `commandFlow`. */
internal class CameraInfoEmitter(
    private val protocol: SiyiCameraProtocol,
    private val cameraDeviceInfo: CameraDevice,
) {
    suspend fun emit() {
        protocol.commandFlow.emit(cameraDeviceInfo)
    }
}
