package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient
import biz.selrevio.client.camera.manufacturer.siyi.connectTcpOrUdpSuspend
import kotlinx.coroutines.launch
import address.CameraAddressUtils

/**
 * 连接服务器
 */
internal fun ExtendedCameraClient.initUpgradeCoroutine() {
    // Returns right after launching; the connection result is not awaited here.
    val endpoint: CameraAddressUtils.Endpoint = this.endpoint!!
    this as FileTransferClient
    scope.launch {
        connectTcpOrUdpSuspend(endpoint)
    }
}
