package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption

suspend fun LoadChannelAdaptionState(
    adaption: ImageTransChannelAdaption,
    enabled: MutableState<Boolean>,
    index: MutableState<UByte>,
) {
    // Copies enabled and channelIndex into the two states, and reads nothing else.
    enabled.value = adaption.enabled
    index.value = adaption.channelIndex
}
