package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.SiyiUploadClient
import biz.selrevio.client.camera.manufacturer.siyi.connectPortSuspend
import kotlinx.coroutines.launch
import app.log.Log2
import model.CameraEndpoint

/**
 * 连接上传用的server
 */
internal fun StreamingCameraClient.upgradeClientCoroutine() {
    // A missing endpoint or wrong client type throws here on the caller, not inside the coroutine.
    val endpoint: CameraEndpoint = this.endpoint!!
    this as SiyiUploadClient
    Log2.debug("connectServer", "SIYICameraUpgradeClient")
    scope.launch {
        connectPortSuspend(endpoint)
    }
}
