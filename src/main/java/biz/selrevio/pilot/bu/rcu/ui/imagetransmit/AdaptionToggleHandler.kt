/*
 * Stores the new toggle value, then reports it to onAdaption together with the channel index
 * currently held in its state.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class AdaptionToggleHandler(
    private val onAdaption: (Boolean, UByte) -> Unit,
    private val enabled: MutableState<Boolean>,
    private val index: MutableState<UByte>,
) : (Boolean) -> Unit {
    override fun invoke(isEnabled: Boolean) {
        this.enabled.value = isEnabled
        this.onAdaption.invoke(isEnabled, this.index.value)
    }
}
