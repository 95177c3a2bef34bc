package biz.selrevio.client.camera.manufacturer.siyi

/**
 * Written for the rebuild: the camera and gimbal firmware upgrade steps (camera.upgrade) name the
 * file-transfer client SiyiFileClient; it is the first commit's FileTransferClient (created with
 * the camera address, the connection type and the connect callback, held by UpgradeSession.client,
 * with uploadFile/downloadFile), which CameraSettingViewModel also calls SiyiFileClient.
 */
typealias SiyiFileClient = FileTransferClient
