/*
 * Click action that toggles automatic frequency on the view model only while receiverConnected is
 * true.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import android.content.Context
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

class ReceiverGuardedAction(
    private val viewModel: SystemSettingViewModel,
    private val context: Context,
    private val receiverConnected: State<Boolean>

) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        perform()
        return Unit
    }

    fun perform() {
        // Checked on every click; when false, the rcu_receiver_not_connected string is passed to
        // m1_2.x instead and the setting is left as is.
        if (receiverConnected.value) {
            viewModel.toggleAutoFrequency()
        } else {
            androidx.compose.foundation.text.m1_2.x(context, R.string.rcu_receiver_not_connected, context, 0)
        }
    }
}
