package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.FileTransferClient
import biz.selrevio.client.camera.manufacturer.siyi.connectTcpOrUdpSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import address.CameraAddressUtils

/**
 * 连接服务器
 */
internal fun ExtendedCameraClient.initUpgradeCoroutine() {
    // Returns right after launching; the connection result is not awaited here. Connects on the main thread, after the
    // caller (the settings page's view model, on it) has put the client in its upgrade session, which the connect
    // callback reads, and after the constructor has set the connection type and callback.
    val endpoint: CameraAddressUtils.Endpoint = this.endpoint!!
    this as FileTransferClient
    scope.launch(Dispatchers.Main) {
        connectTcpOrUdpSuspend(endpoint)
    }
}
