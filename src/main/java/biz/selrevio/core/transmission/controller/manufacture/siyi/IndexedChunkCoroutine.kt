package biz.selrevio.core.transmission.controller.manufacture.siyi

import kotlin.jvm.internal.Ref

/**
 * 发送此 chunk
 */
suspend fun UdpFileTransferController.indexedChunkCoroutine(index: Ref.IntRef, chunk: ByteArray) =
    sendPacket(index.element, chunk)
