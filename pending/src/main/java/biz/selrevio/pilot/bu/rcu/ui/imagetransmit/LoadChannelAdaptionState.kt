package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import u8.t_2

suspend fun LoadChannelAdaptionState(
    adaption: ImageTransChannelAdaption,
    enabled: MutableState<Boolean>,
    index: MutableState<t_2>,
) {
    // Copies a into enabled and b into index, and reads nothing else.
    enabled.value = adaption.a
    index.value = adaption.b
}
