/*
 * Builds a fresh CameraConnectionDeviceInfo on each call from the connection's stream URL, stream
 * type, control URL, manufacturer and model id.
 */
package biz.selrevio.camera

class FlowConfigFactory(private val connection: CameraConnection) : () -> CameraConnectionDeviceInfo {
    override fun invoke(): CameraConnectionDeviceInfo {
        return CameraConnectionDeviceInfo(connection.streamUrl, connection.streamType, connection.controlUrl,
            connection.manufacturer, connection.modelId)
    }
}
