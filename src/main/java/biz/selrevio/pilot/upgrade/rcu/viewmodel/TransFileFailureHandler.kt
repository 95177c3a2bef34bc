package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.TransFileProgress
import biz.selrevio.protocol.bu.rcu.TransFileStatus
import kotlinx.coroutines.launch

internal fun DeviceInfoViewModel.handleTransFileFailure(tryRewind: Boolean) {
    viewModelScope.launch {
        // Rewind runs DeviceInfoLoadJob as flyJob; otherwise FAILED is reported at zero progress
        // and polling stops.
        if (tryRewind) {
            flyVersionState.value = true
            flyJob = launch(block = DeviceInfoLoadJob(this@handleTransFileFailure))
        } else {
            flyProgressState.emit(
                TransFileProgress(TransFileStatus.FAILED, 0)
            )
            setPolling(false)
        }
    }
}
