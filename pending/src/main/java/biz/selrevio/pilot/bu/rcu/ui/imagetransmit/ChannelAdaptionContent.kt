/*
 * Wraps one call to ImageTransmitScreens.ChannelAdaptionPanel as a function of composer and flags,
 * so the panel can be invoked again with the same arguments it was first built with.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import screens.ImageTransmitScreens

class ChannelAdaptionContent(
    private val adaption: ImageTransChannelAdaption,
    private val tip: String,
    private val channels: List<Int>,
    private val mode: ImageTransMode,
    private val onAdaption: (Boolean, UByte) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The flags argument is ignored; the changed word captured at construction, with 0x1 set, and
     * the captured default are passed on instead.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ImageTransmitScreens.ChannelAdaptionPanel(
            adaption,
            tip,
            channels,
            mode,
            onAdaption,
            composer,
            updateChangedFlags(changed or 0x1),
            default
        )
    }
}
