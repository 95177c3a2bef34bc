/*
 * Adds the product of the pitch delta and strobeBrightness to strobeInterval and writes the sum
 * back, clamped to [-30, 30].
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel

class IlluminatorPitchHandler(
    private val illuminatorViewModel: IlluminatorViewModel
) : (Float) -> Unit {
    /**
     * Example: an interval of 10, a brightness of 2 and a pitch of 15 give 40, so 30 is stored. A
     * pitch of zero leaves the interval unchanged.
     */
    override operator fun invoke(newPitch: Float) {
        val currentInterval = illuminatorViewModel.strobeInterval.value
        val currentBrightness = illuminatorViewModel.strobeBrightness.value
        // Step by the configured increment, clamped to [-30, 30]
        val newInterval = (currentInterval + (currentBrightness * newPitch)).coerceIn(-30f, 30f)
        illuminatorViewModel.strobeInterval.value = newInterval
    }
}
