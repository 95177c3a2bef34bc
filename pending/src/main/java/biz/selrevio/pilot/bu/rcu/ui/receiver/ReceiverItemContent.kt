package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.lazy.c_2
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import biz.selrevio.protocol.bu.rcu.PWMChannel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import device.DeviceModel
import receiverscreen.PwmMapItem

class ReceiverItemContent(
    private val items: List<*>,
    private val viewModel: ReceiverSettingViewModel
) : Function4<c_2, Int, p, Int, Unit> {
    override fun invoke(itemScope: c_2, index: Int, composer: p, changed: Int) {
        val dirty: Int
        val changedFlags: Int = changed
        // 4 is added when h(itemScope) is true, otherwise 2. The check runs only if bits 1 to 3 of
        // changed are clear.
        if ((changedFlags and 14) == 0) {
            dirty = changedFlags or (if ((composer as w_2).h(itemScope)) 4 else 2)
        } else {
            dirty = changedFlags
        }
        val checkedFlags: Int =
            if ((changedFlags and 112) == 0) dirty or (if ((composer as w_2).f(index)) 32 else 16) else dirty
        if ((checkedFlags and 731) == 146 && (composer as w_2).H()) {
            composer.V()
            return
        }
        // Throws if the element at this index is not a PWMMapInfo.
        val pwmMapInfo: PWMMapInfo = items[index] as PWMMapInfo
        // On the 5x5 mini sky end only these PWM channels are listed
        if (!DeviceModel.PILOT_5X5_MINI_SKY.matchesHex(viewModel.deviceInfoState.value.skyEndModel) ||
            listOf(
                PWMChannel.CHANNEL_1.value,
                PWMChannel.CHANNEL_2.value,
                PWMChannel.CHANNEL_3.value,
                PWMChannel.CHANNEL_6.value,
                PWMChannel.CHANNEL_7.value
            ).contains(pwmMapInfo.pwmChannel.value)
        ) {
            // A filtered-out channel emits neither the item nor the z_2.h call after it.
            PwmMapItem(pwmMapInfo, composer, 8)
            z_2.h(null, 0.0f, z_2.G(composer).A, composer, 0, 3)
        }
    }
}
