/*
 * Selection callback that sets a frequency point for the chosen index, but only while the receiver
 * is reported connected.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.setFrequencyPointCoroutine
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Lambda

class ModeSelectHandler(
    private val viewModel: SystemSettingViewModel,
    private val context: Context,
    private val receiverConnected: State<Boolean>

) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        invoke((o as Number).toInt())
        return Unit
    }

    fun invoke(p1: Int) {
        // The state is read at click time; when connected, setFrequencyPointCoroutine runs in
        // viewModelScope, otherwise the rcu_receiver_not_connected string and context go to m1_2.x
        // and nothing is changed.
        if (receiverConnected.value) {
            val model = viewModel
            model.viewModelScope.launch { model.setFrequencyPointCoroutine(p1) }
        } else {
            androidx.compose.foundation.text.m1_2.x(context, R.string.rcu_receiver_not_connected, context, 0)
        }
    }
}
