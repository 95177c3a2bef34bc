/*
 * Binds a slider value and its change callback into a (Composer, Int) content function that draws
 * PhotoFrameSlider.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package biz.selrevio.pilot.bu.camera.ui.operation.setting.camera.photoframe

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.PhotoFrameSlider

internal class SliderContent(private val value: Float,
                    private val onValueChange: (Float) -> Unit,
                    private val changed: Int) : (Composer?, Int) -> Unit {
    /**
     * Uses the captured mask with bit 0 set rather than the Int argument.
     */
    override fun invoke(p1: Composer?, i: Int) {
        PhotoFrameSlider(value, onValueChange, p1, updateChangedFlags(changed or 1))
    }
}
