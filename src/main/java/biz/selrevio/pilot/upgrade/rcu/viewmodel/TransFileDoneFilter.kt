/*
 * Lets callers test a progress value for an end state.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus

//文件传输是否已结束（完成或失败）
class TransFileDoneFilter {

    suspend operator fun invoke(progress: TransFileProgress): Boolean {
        val status = progress.status
        // Every other status, including any in progress, gives false.
        return status == TransFileStatus.COMPLETE || status == TransFileStatus.FAILED
    }
}
