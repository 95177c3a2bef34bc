package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState
import u8.t_2

class AdaptionToggleHandler(
    private val onAdaption: (Boolean, t_2) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val index: MutableState<t_2>,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        // Local state is updated first, and onAdaption gets the current index unchanged.
        this.enabled.value = isEnabled
        this.onAdaption.invoke(isEnabled, this.index.value)
    }
}
