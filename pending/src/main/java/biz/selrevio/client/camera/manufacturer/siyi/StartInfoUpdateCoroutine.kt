package biz.selrevio.client.camera.manufacturer.siyi

import kotlinx.coroutines.launch
import model.CameraEndpoint

/**
 * 连接服务器
 */
internal fun SiyiBaseClient.startInfoUpdateCoroutine() {
    // Throws if endpoint is null or this is not a SiyiStreamClient.
    val endpoint: CameraEndpoint = this.endpoint!!
    this as SiyiStreamClient
    scope.launch {
        connectServerSuspend(endpoint)
    }
}
