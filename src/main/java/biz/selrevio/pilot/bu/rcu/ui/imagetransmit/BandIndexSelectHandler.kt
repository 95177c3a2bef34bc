/*
 * Turns a frequency-band picker index into an ImageTransFrequencyBand. The mapping changes with
 * the device model, the Rd variant, the region flag and the hardware variant. Bands that include
 * B14 are not applied at once: a closure that applies the band is stored in
 * frequencyBandsChangePendingAction, and showFrequencyBandTipDialog is set so the caller can
 * confirm first. Every other band goes straight to applyFrequencyBand.
 */
package biz.selrevio.pilot.bu.rcu.ui.imagetransmit

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ImageTransmitViewModel
import biz.selrevio.protocol.bu.rcu.HardwareVariant
import biz.selrevio.protocol.bu.rcu.ImageTransFrequencyBand
import app.rcu.decode.ImageTransFrequencyBandLookup
import util.isRdVariant
import util.isStandard10InchA2Model

class BandIndexSelectHandler(
    private val isInJapan: Boolean,
    private val rc10HardwareVariant: State<HardwareVariant>,
    private val viewModel: ImageTransmitViewModel,
    private val frequencyBandsChangePendingAction: MutableState<() -> Unit>,
    private val showFrequencyBandTipDialog: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(selectedIndex: Int) {
        val frequencyBand = if (isStandard10InchA2Model() && isRdVariant()) {
            // On STANDARD hardware only three choices exist: 0 gives B24, 1 gives B52, and any
            // other index gives DOUBLE.
            if (rc10HardwareVariant.value == HardwareVariant.STANDARD) {
                when (selectedIndex) {
                    0 -> ImageTransFrequencyBand.B24
                    1 -> ImageTransFrequencyBand.B52
                    else -> ImageTransFrequencyBand.DOUBLE
                }
            } else {
                // Indices 0, 4 and 5 are fixed to B14 bands. Other indices are shifted down by one
                // before the lookup, so index 2 becomes fromOrdinal(1).
                when (selectedIndex) {
                    0 -> ImageTransFrequencyBand.B14
                    4 -> ImageTransFrequencyBand.B14_24
                    5 -> ImageTransFrequencyBand.B14_52
                    else -> ImageTransFrequencyBandLookup.fromOrdinal(selectedIndex - 1)
                }
            }
        } else if (isStandard10InchA2Model()) {
            // Here the index matters only outside Japan on non-STANDARD hardware. Index 0, or any
            // index above 2, gives DOUBLE.
            when {
                isInJapan -> ImageTransFrequencyBand.B24
                rc10HardwareVariant.value == HardwareVariant.STANDARD -> ImageTransFrequencyBand.B24
                selectedIndex == 0 -> ImageTransFrequencyBand.DOUBLE
                selectedIndex == 1 -> ImageTransFrequencyBand.B14_24
                selectedIndex == 2 -> ImageTransFrequencyBand.B14_52
                else -> ImageTransFrequencyBand.DOUBLE
            }
        } else if (android.os.Build.MODEL == "Pro_94" && !isRdVariant()) {
            if (isInJapan) {
                ImageTransFrequencyBand.B24
            } else {
                ImageTransFrequencyBand.DOUBLE
            }
        } else {
            // In every other case the index is used directly as the band ordinal.
            ImageTransFrequencyBandLookup.fromOrdinal(selectedIndex)
        }
        // B14 bands are applied only after the tip dialog has been confirmed
        if (frequencyBand == ImageTransFrequencyBand.B14 ||
            frequencyBand == ImageTransFrequencyBand.B14_24 ||
            frequencyBand == ImageTransFrequencyBand.B14_52
        ) {
            // The closure captures the band resolved here, so running it later applies this exact
            // band.
            frequencyBandsChangePendingAction.value = { viewModel.applyFrequencyBand(frequencyBand) }
            showFrequencyBandTipDialog.value = true
            return
        }

        // Non-B14 bands are applied right away, and the pending action and dialog flag are left
        // untouched.
        viewModel.applyFrequencyBand(frequencyBand)
    }
}
