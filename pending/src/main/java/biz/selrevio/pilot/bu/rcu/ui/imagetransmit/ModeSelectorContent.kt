/*
 * Wraps one call to ImageTransmitScreens.ImageTransmitSwitch with the enabled state, mode and
 * single-Boolean adaption callback captured at construction.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import screens.ImageTransmitScreens

class ModeSelectorContent(
    private val enabled: Boolean,
    private val imageTransMode: ImageTransMode,
    private val onAdaption: (Boolean) -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * Only the captured changed word, with 0x1 set, is forwarded; the flags argument goes unused.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ImageTransmitScreens.ImageTransmitSwitch(
            enabled,
            imageTransMode,
            onAdaption,
            composer,
            updateChangedFlags(changed or 0x1)
        )
    }
}
