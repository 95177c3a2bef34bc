/*
 * Handles a tap on one channel item: it reports the current enabled value and the item's index,
 * then closes the menu.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState

class ChannelClickAction(
    private val onAdaption: (Boolean, UByte) -> Unit,
    private val index: Int,
    private val enabled: MutableState<Boolean>,
    private val expanded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        // Indices wrap above 255, so 300 becomes 44.
        onAdaption(
            enabled.value,
            index.toByte().toUByte()
        )
        expanded.value = false
    }
}
