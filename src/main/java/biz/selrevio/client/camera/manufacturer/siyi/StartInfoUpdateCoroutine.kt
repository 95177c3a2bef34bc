package biz.selrevio.client.camera.manufacturer.siyi

import kotlinx.coroutines.launch
import address.CameraAddressUtils

/**
 * 连接服务器
 */
internal fun ControlBaseClient.startInfoUpdateCoroutine() {
    // Throws if endpoint is null or this is not a StreamControlClient.
    val endpoint: CameraAddressUtils.Endpoint = this.connection!!
    this as StreamControlClient
    scope.launch {
        connectServer(endpoint)
    }
}
