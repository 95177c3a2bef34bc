package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.ScanClient
import biz.selrevio.port.UdpMulticastPort
import biz.selrevio.protocol.camera.siyi.SiyiCameraProtocol
import kotlinx.coroutines.launch
import app.log.Log2
import address.CameraAddressUtils

/**
 * 连接服务器, 通过回调返回连接结果
 */
internal fun UrlCameraClient.connectServerCoroutine() {
    // Throws if endpoint is null or this is not a ScanClient, before anything is launched.
    val info: CameraAddressUtils.Endpoint = this.endpoint!!
    this as ScanClient
    Log2.debug("connectServer", "SIYICameraScanUDPClient")
    scope.launch {
        port = UdpMulticastPort(info.host, info.port)
        port?.let {
            protocol = SiyiCameraProtocol(it)
            // Protocol is set before the callback runs, so the callback can already use it.
            scanner?.invoke(true, null)
        } ?: run {
            scanner?.invoke(false, "connect failed")
        }
    }
}
