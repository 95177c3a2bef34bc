/*
 * Applies a channel 15 mode given by ordinal to the controller service and to the view model's
 * state, then reloads it.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import biz.selrevio.protocol.bu.rcu.Channel15Mode
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * 设置通道15的模式
 */
internal class SetChannel15ModeAction(private val mode: Int, private val model: SystemSettingViewModel) : () -> Unit {
    override fun invoke() {
        val channel15Mode = Channel15Mode.byOrdinal(mode)
        val rcuService = model.rcuServiceController?.service
        rcuService?.setChannel15ModeAlt(channel15Mode)
        model.mutableChannel15Mode.update {
            channel15Mode
        }
        // Runs asynchronously, so the reloaded value may replace the one set above.
        model.viewModelScope.launch { model.loadChannel15ModeCoroutine() }
    }

}
