package biz.selrevio.pilot.bu.rcu.ui.keysetting

import androidx.compose.runtime.u1_2
import androidx.compose.runtime.w3_2

/**
 * Writes the slider's float unchanged. Its readers truncate it with toInt.
 */
class SliderPositionUpdater(
    private val sliderPosition: u1_2,
) : (Float) -> Unit {
    override fun invoke(value: Float) {
        (sliderPosition as w3_2).k(value)
    }
}
