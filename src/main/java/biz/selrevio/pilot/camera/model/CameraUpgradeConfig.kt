/*
 * Plain value holding an upgrade file name with a device id and a device type.
 */
package biz.selrevio.pilot.camera.model

data class CameraUpgradeConfig(val fileName: String, val deviceId: Int, val deviceType: Int)
