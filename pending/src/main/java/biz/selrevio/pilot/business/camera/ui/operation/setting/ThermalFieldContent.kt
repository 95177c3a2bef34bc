/*
 * Wraps a DataMapSelector call as two-argument content, forwarding the captured modifier, text,
 * lens-type map, width and click handler together with the composer it is invoked with.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import app.camera.CameraLensType2
import flightsetting.ui.ComposeTextUtils
import kotlin.jvm.internal.Lambda

class ThermalFieldContent(
    private val modifier: androidx.compose.ui.s_2,
    private val value: String,
    private val dataMap: Map<CameraLensType2, String>,
    private val width: Float,
    private val onClick: (CameraLensType2) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), Function2<androidx.compose.runtime.p, Int, Unit> {
    override fun invoke(p1: androidx.compose.runtime.p, changed: Int) {
        // The this@ qualifiers are needed because invoke's own changed parameter shadows the
        // stored one; only the stored value is used, with its lowest bit set before it goes
        // through y_2.r.
        ComposeTextUtils.DataMapSelector(
            this@ThermalFieldContent.modifier,
            this@ThermalFieldContent.value,
            this@ThermalFieldContent.dataMap,
            this@ThermalFieldContent.width,
            this@ThermalFieldContent.onClick,
            p1,
            androidx.compose.runtime.y_2.r(
                this@ThermalFieldContent.changed or 1,
            ),
            this@ThermalFieldContent.default,
        )
    }

}
