package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.business.camera.viewmodels.IlluminatorViewModel

/** Adds the scaled delta to the stored value, clamped to [-30, 30]. */
private class YawOffsetDragHandler(
    private val illuminatorViewModel: IlluminatorViewModel,
) : (Float) -> Unit {
    override fun invoke(yaw: Float) {
        with(illuminatorViewModel) {
            // Example: stored 28, scale 2, delta 3 gives 34, which is clamped to 30.
            strobeCount.value = (strobeCount.value + strobeBrightness.value * yaw)
                .coerceIn(-30f, 30f)
        }
    }
}
