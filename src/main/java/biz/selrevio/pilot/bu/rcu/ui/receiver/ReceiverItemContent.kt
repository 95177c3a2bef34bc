/*
 * Supplies the per-index row content for the receiver settings list. Each index is read from items
 * as a PWMMapInfo and, unless the device filter excludes it, drawn as a PwmMapItem followed by a
 * divider in the theme's outline color.
 */
package biz.selrevio.pilot.bu.rcu.ui.receiver

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ReceiverSettingViewModel
import biz.selrevio.protocol.bu.rcu.DeviceInfo
import biz.selrevio.protocol.bu.rcu.PWMChannel
import biz.selrevio.protocol.bu.rcu.PWMMapInfo
import device.DeviceModel
import receiverscreen.PwmMapItem

/**
 * Indexes must fall within items, and each element must be a PWMMapInfo or the cast throws. When
 * skyEndModel does not match PILOT_5X5_MINI_SKY, every mapping is shown. On a match, a mapping is
 * shown only if its PWM channel value equals one of the five listed values.
 */
fun ReceiverItemContent(
    items: List<*>,
    viewModel: ReceiverSettingViewModel
): @Composable LazyItemScope.(Int) -> Unit = { index ->
        val pwmMapInfo: PWMMapInfo = items[index] as PWMMapInfo
        // On the 5x5 mini sky end only these PWM channels are listed
        if (!DeviceModel.PILOT_5X5_MINI_SKY.matchesHex((viewModel.deviceInfoState.value as DeviceInfo).skyEndModel) ||
            listOf(
                PWMChannel.CHANNEL_1.value,
                PWMChannel.CHANNEL_2.value,
                PWMChannel.CHANNEL_3.value,
                PWMChannel.CHANNEL_6.value,
                PWMChannel.CHANNEL_7.value
            ).contains(pwmMapInfo.pwmChannel.value)
        ) {
            // A filtered-out channel emits neither the item nor the divider after it.
            PwmMapItem(pwmMapInfo)
            // Every shown row gets its own divider, including the last one in the list.
            HorizontalDivider(color = MaterialTheme.colorScheme.outline)
        }
    }
