package biz.selrevio.core.transmission.controller.manufacture.siyi

/**
 * 返回 [waitDelay] 的结果
 */
suspend fun UdpFileTransferController.waitCoroutine() = waitDelay()
