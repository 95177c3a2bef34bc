/*
 * Wraps one call to ImageTransmitScreens.ImageTransmitSettings. It captures the view model, each
 * current setting value and their completion flags, so the call can be repeated exactly as it was
 * built.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.protocol.bu.rcu.DownBandWidth
import biz.selrevio.protocol.bu.rcu.ImageEncryptMode
import biz.selrevio.protocol.bu.rcu.ImageTransChannelAdaption
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import biz.selrevio.protocol.bu.rcu.ImageTransIP
import biz.selrevio.protocol.bu.rcu.ImageTransMode
import screens.ImageTransmitScreens

class ImageTransmitSettingsContent(
    private val viewModel: ImageTransmitViewModel,
    private val imageTransMode: ImageTransMode,
    private val imageTransModeSetComplete: Boolean,
    private val frequencyBandSetComplete: Boolean,
    private val downBandWidth: DownBandWidth,
    private val downBandWidthSetComplete: Boolean,
    private val frequencyBand: ImageTransFrequencyBand,
    private val channelAdaption: ImageTransChannelAdaption,
    private val imageTransIP: ImageTransIP,
    private val imageEncryptMode: ImageEncryptMode,
    private val isInJapan: Boolean,
    private val changed: Int,
    private val changed1: Int
) : (Composer, Int) -> Unit {
    /**
     * Two changed words are forwarded: the first with 0x1 set, the second only passed through
     * updateChangedFlags. The incoming flags are ignored.
     */
    override fun invoke(composer: Composer, flags: Int) {
        // Arguments are positional and several adjacent ones are Boolean, so reordering the fields
        // or the call still compiles while mixing up which completion flag reaches which setting.
        ImageTransmitScreens.ImageTransmitSettings(
            viewModel,
            imageTransMode,
            imageTransModeSetComplete,
            frequencyBandSetComplete,
            downBandWidth,
            downBandWidthSetComplete,
            frequencyBand,
            channelAdaption,
            imageTransIP,
            imageEncryptMode,
            isInJapan,
            composer,
            updateChangedFlags(changed or 0x1),
            updateChangedFlags(changed1)
        )
    }
}
