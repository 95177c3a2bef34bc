package biz.selrevio.pilot.rcuservice.binder

import biz.selrevio.core.rcu.controller.RcuController
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import kotlinx.coroutines.CompletableDeferred
import rcu.control.SiyiRcuController

/**
 * 加密模式回调设置协程
 *
 * 设置图传加密模式
 *
 * @param remoteControlImpl RemoteControlImpl 实例
 * @param encryptMode ImageEncryptMode 加密模式参数
 */
class EncryptModeBooleanCoroutine(
    private val remoteControlImpl: RemoteControlImpl,
    private val encryptMode: ImageEncryptMode
) {
    suspend operator fun invoke() {
        val controller = remoteControlImpl.controller ?: return
        // This cast throws if the controller is not an RcuController.
        val manufacture = controller as RcuController

        // 创建 Boolean 的 CompletableDeferred(encryptModeResult 字段)
        manufacture.encryptModeResult = CompletableDeferred()

        // 发送加密模式设置命令(0x78)，参数为 encryptMode 字节值
        (manufacture.remoteControlClient.protocolChannel as SiyiRcuController?)
            ?.run {
                // encryptModeResult is replaced before sending, so the await waits on the deferred
                // created for this request.
                obtainProtocol().apply {
                    // The payload is one byte, encryptMode.value cut down by toByte. For example,
                    // 300 is sent as 44.
                    setData(byteArrayOf(encryptMode.value.toByte()))
                    isResponse = true
                    messageType = 20
                    commandId = 120 // 0x78
                    // After sending, a null awaited result skips the broadcast entirely.
                    sendProtocol(this)
                }
            }

        // 等待 encryptModeResult 回调
        var result = manufacture.encryptModeResult!!.await()

        // 类型转换 (Boolean? -> Any?)
        val resultAny: Any? = result

        // 如果有结果则广播
        if (resultAny != null) {
            // 调用 broadcastToListeners,匿名内部类参数为读取到的 Boolean 结果
            remoteControlImpl.broadcastToListeners(
                remoteControlImpl.callbackList,
                BooleanBroadcast(result)
            )
        }
    }
}
