package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.SiyiFileClient
import biz.selrevio.client.camera.manufacturer.siyi.connectTcpOrUdpSuspend
import kotlinx.coroutines.launch
import model.CameraEndpoint

/**
 * 连接服务器
 */
internal fun ExtendedCameraClient.initUpgradeCoroutine() {
    // Returns right after launching; the connection result is not awaited here.
    val endpoint: CameraEndpoint = this.endpoint!!
    this as SiyiFileClient
    scope.launch {
        connectTcpOrUdpSuspend(endpoint)
    }
}
