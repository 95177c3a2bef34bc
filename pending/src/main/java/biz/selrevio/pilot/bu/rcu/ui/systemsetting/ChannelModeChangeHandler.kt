/*
 * Click callback that turns a selected index into a Channel15ModeUpdater coroutine launched in the
 * view model's scope, so the update outlives this call.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.upgrade.rcu.viewmodel.Channel15ModeUpdater
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import g9.ValueCallback
import kotlin.jvm.internal.Lambda
import app.ui.screens.UiHelpers

class ChannelModeChangeHandler(
    private val viewModel: SystemSettingViewModel
) : Lambda<Any?>(1), ValueCallback {

    override fun invoke(o: Any?): Any? {
        invoke((o as Number).toInt())
        return Unit
    }

    fun invoke(index: Int) {
        val model = viewModel
        // Launching returns at once, and the update itself runs later inside Channel15ModeUpdater
        // with the same model and index.
        kotlinx.coroutines.i0_2.B(
            UiHelpers.viewModelScope(model),
            null,
            null,
            Channel15ModeUpdater(model, index, null),
            3
        )
    }

}
