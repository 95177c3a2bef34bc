/*
 * Connects the upload client to its endpoint in the client's scope and returns without waiting. A
 * null endpoint, or a client that is not a CameraUploadClient, throws before anything is launched.
 */
package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.CameraUploadClient
import biz.selrevio.client.camera.manufacturer.siyi.connectPortSuspend
import kotlinx.coroutines.launch
import app.log.Log2
import address.CameraAddressUtils

/**
 * 连接上传用的server
 */
internal fun StreamingCameraClient.upgradeClientCoroutine() {
    val endpoint: CameraAddressUtils.Endpoint = this.endpoint!!
    this as CameraUploadClient
    Log2.debug("connectServer", "SIYICameraUpgradeClient")
    scope.launch {
        connectPortSuspend(endpoint)
    }
}
