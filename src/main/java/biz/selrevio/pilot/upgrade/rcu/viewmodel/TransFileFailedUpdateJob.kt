/*
 * Marks the ground transfer progress as FAILED with a progress value of zero.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus

fun TransFileFailedUpdateJob(viewModel: DeviceInfoViewModel) {
    viewModel.groundProgressState.value =
        TransFileProgress(TransFileStatus.FAILED, 0)
}
