/*
 * Builds the entries of a PWM channel dropdown. For each element of the view model's receiverList
 * it emits one item labelled with that RC channel's value. Clicking the item runs a
 * PwmChannelSelectAction bound to that channel, together with the shared PWMMapInfo, context,
 * connection state and expanded flag.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import android.content.Context
import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.v4_2
import androidx.compose.runtime.w_2
import androidx.compose.runtime.x1
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import biz.selrevio.protocol.bu.rcu.RCChannel

class PwmChannelDropdownContent(
    private val viewModel: ReceiverSettingViewModel,
    private val pwmMapInfo: PWMMapInfo,
    private val context: Context,
    private val receiverConnected: v4_2<Boolean>,
    private val expanded: x1<Boolean>
) : Function3<h0_2, p, Int, Unit> {
    override fun invoke(dropdownScope: h0_2, composer: p, changed: Int) {
        // The body returns early, calling V() and emitting nothing, only when changed masked with
        // 81 equals exactly 16 and H() on the composer is true. For example, changed 16 qualifies,
        // while 17 or 80 do not.
        if ((changed and 81) == 16 && (composer as w_2).H()) {
            composer.V()
            return
        }
        val model: ReceiverSettingViewModel = viewModel
        val iterator: Iterator<*> = model.receiverList.iterator()
        while (iterator.hasNext()) {
            // The cast requires receiverList to hold only RCChannel values. Any other element
            // throws ClassCastException partway through the list.
            val rc: RCChannel = iterator.next() as RCChannel
            // A new action is built per row, so each click carries the RCChannel of the row it was
            // created for.
            org.slf4j.helpers.g_2.v(
                q3_2.u(androidx.compose.ui.p.b, 100),
                null,
                rc.value.toString(),
                0L, PwmChannelSelectAction(model, pwmMapInfo, rc, context, receiverConnected, expanded), composer, 6, 10
            )
        }
    }
}
