package biz.selrevio.client.camera

import biz.selrevio.client.camera.manufacturer.siyi.SiyiScanClient
import biz.selrevio.port.UdpMulticastPort
import biz.selrevio.protocol.camera.siyi.SiyiCameraProtocol
import kotlinx.coroutines.launch
import app.log.Log2
import model.CameraEndpoint

/**
 * 连接服务器, 通过回调返回连接结果
 */
internal fun UrlCameraClient.connectServerCoroutine() {
    // Throws if endpoint is null or this is not a SiyiScanClient, before anything is launched.
    val info: CameraEndpoint = this.endpoint!!
    this as SiyiScanClient
    Log2.debug("connectServer", "SIYICameraScanUDPClient")
    scope.launch {
        port = UdpMulticastPort(info.ip, info.port)
        port?.let {
            protocol = SiyiCameraProtocol(it)
            // Protocol is set before the callback runs, so the callback can already use it.
            connectCallback?.invoke(true, null)
        } ?: run {
            connectCallback?.invoke(false, "connect failed")
        }
    }
}
