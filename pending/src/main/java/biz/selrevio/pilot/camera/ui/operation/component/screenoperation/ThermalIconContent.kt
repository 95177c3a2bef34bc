/*
 * Captures the arguments for showTemperature and replays them as a lambda taking a composer and
 * flags, so the same icon, temperature, modifier and text color are drawn on every invocation.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.p
import androidx.compose.runtime.y_2
import androidx.compose.ui.s_2
import widgets.showTemperature

class ThermalIconContent(
    private val iconResId: Int,
    private val temperature: Float,
    private val modifier: s_2,
    private val textColor: Long,
    private val changed: Int,
    private val defaultFlags: Int,
) : (p, Int) -> Unit {
    override fun invoke(composer: p, flags: Int) {
        showTemperature(
            iconResId,
            temperature,
            modifier,
            textColor,
            composer,
            y_2.r(changed or 1),
            defaultFlags,
        )
    }
}
