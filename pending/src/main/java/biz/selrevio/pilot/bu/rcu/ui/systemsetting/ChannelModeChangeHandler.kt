package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.updateChannel15Mode
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ChannelModeChangeHandler(
    private val viewModel: SystemSettingViewModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        invoke((o as Number).toInt())
        return Unit
    }

    /**
     * Launches Channel15ModeUpdater in the view model scope and returns at once. Unlike
     * ModeSelectHandler, it does not check the receiver connection.
     */
    fun invoke(index: Int) {
        val model = viewModel
        model.viewModelScope.launch { model.updateChannel15Mode(index) }
    }

}
