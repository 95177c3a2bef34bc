/*
 * Maps an ordinal to a channel-15 mode, pushes it to the RCU service and records it locally before
 * a sync.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import biz.selrevio.protocol.bu.rcu.Channel15Mode
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

suspend fun SystemSettingViewModel.updateChannel15Mode(mode: Int) {
    val ch15Mode = Channel15Mode.byOrdinal(mode)
    // Skipped silently when no controller or service exists.
    rcuServiceController?.service?.setChannel15Mode(ch15Mode)
    mutablePendingImport.update { ch15Mode }
    viewModelScope.launch {
        SystemModeSyncJob(this@updateChannel15Mode)
    }
}
