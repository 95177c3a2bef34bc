/*
 * Builds a progress callback that writes each percentage into the caller's shared IntRef and
 * publishes it as a TRANSMITTING progress state.
 */
package biz.selrevio.core.transmission.controller.manufacture.siyi

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlin.jvm.internal.Ref

/**
 * 进度回调
 *
 * @param transPercent 当前进度
 */
fun UdpFileTransferController.transProgressCallback(transPercent: Ref.IntRef): (progress: Int, trafficRate: Long) -> Unit {
    // The traffic rate is ignored. A null progressFlow skips only the publish, not the IntRef
    // update.
    return { progress, _ ->
        transPercent.element = progress
        progressFlow?.value = TransFileProgress(TransFileStatus.TRANSMITTING, progress)            // 处于传输中
    }
}
