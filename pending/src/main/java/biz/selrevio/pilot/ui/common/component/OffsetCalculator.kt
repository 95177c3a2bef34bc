package biz.selrevio.pilot.ui.common.component

import composables.ButtonComponents
import units.PixelOffset
import units.ScreenDensity

/**
 * Maps value onto rowHeightPx, then subtracts half the icon so the icon is centred. E.g. value 30,
 * max 60, rowHeightPx 200 gives 100, minus half iconSize in px.
 */
class OffsetCalculator(
    private val value: Float,
    private val max: Float,
    private val rowHeightPx: Float,
    private val current: ScreenDensity,
    private val iconSize: Float
) : (ScreenDensity) -> PixelOffset {
    override fun invoke(d: ScreenDensity): PixelOffset {
        // A value of 0 yields 0 regardless of max, so 0 / 0 is never computed.
        val percent = if (value == 0f) 0f else value / max
        val offsetValue = if (value == 0f) 0f else rowHeightPx * percent
        // Vertical offset that centres the icon on the value's position
        return PixelOffset(
            ButtonComponents.offsetOf(
                0,
                androidx.work.impl.model.f_2.q0(offsetValue)
                        - androidx.work.impl.model.f_2.q0(current.toPx(iconSize / 2))
            )
        )
    }
}
