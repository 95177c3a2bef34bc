package biz.selrevio.protocol.camera.siyi

/**
 * Written for the rebuild: the camera upgrade protocol (CameraUpgradeProtocol) names the inner
 * camera request (20-byte header frames) CameraRequest; it is SiyiCameraRequest.
 */
typealias CameraRequest = SiyiCameraRequest
