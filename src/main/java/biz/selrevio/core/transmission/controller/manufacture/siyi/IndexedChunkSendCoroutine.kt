package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlin.jvm.internal.Ref

/**
 * 发送此时的数据包 (index, value)
 */
suspend fun UdpFileTransferController.indexedChunkSendCoroutine(index: Ref.IntRef, chunk: ByteArray) =
    sendPacket(index.element, chunk)
