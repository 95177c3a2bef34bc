/*
 * Wraps one call to ImageTransmitScreens.ShowImageTransmitSettings so it can be invoked again with
 * the adaption, enabled flag, mode and expand callback it was built with.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import screens.ImageTransmitScreens

class ChannelExpandContent(
    private val adaption: ImageTransChannelAdaption,
    private val enabled: Boolean,
    private val imageTransMode: ImageTransMode,
    private val onExpand: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Ignores the incoming flags and forwards the captured changed word with 0x1 set.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ImageTransmitScreens.ShowImageTransmitSettings(
            adaption,
            enabled,
            imageTransMode,
            onExpand,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
