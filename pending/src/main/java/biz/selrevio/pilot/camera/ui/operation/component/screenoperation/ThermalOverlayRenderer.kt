/*
 * A restart block shaped as (Composer, Int) that calls ThermalMeasureLayer again with every input
 * it captured. These inputs are the layer size, focus and zoom, the point and rectangle measure
 * and close callbacks, the current temperature readings, and the threshold and warning state with
 * their change callbacks. The constructor order mirrors the layer's parameter order, because the
 * call passes everything by position. Reordering one side without the other would silently swap
 * arguments of matching type, such as the Float or callback pairs.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.camera.PointerTemperature
import app.camera.RectTemperature
import measurelayer.ThermalMeasureLayer

/**
 * 测温叠加层的重组回调：以捕获的参数重新调用 [ThermalMeasureLayer]
 */
internal class ThermalOverlayRenderer(
    private val width: Float,
    private val height: Float,
    private val focusable: Boolean,
    private val zoomSize: Float,
    private val onPointerTempMeasure: (Offset) -> Unit,
    private val onPointerTempClose: () -> Unit,
    private val onMove: (Offset, Offset) -> Unit,
    private val onFocus: (Offset) -> Unit,
    private val onRectMeasure: (Rect) -> Unit,
    private val onRectClose: () -> Unit,
    private val rectTemperature: RectTemperature,
    private val pointerTemperature: PointerTemperature,
    private val thermalThreshold: Float,
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalWarnEnable: Boolean,
    private val onThermalWarnEnable: (Boolean) -> Unit,
    private val thermalRange: ClosedFloatingPointRange<Float>,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. Two changed masks are kept because this call carries more
     * parameters than one mask covers.
     */
    override fun invoke(composer: Composer, force: Int) {
        // Only the first mask gets its lowest bit set before updateChangedFlags. The second mask
        // is only passed through updateChangedFlags, and default goes on as captured.
        ThermalMeasureLayer(
            width,
            height,
            focusable,
            zoomSize,
            onPointerTempMeasure,
            onPointerTempClose,
            onMove,
            onFocus,
            onRectMeasure,
            onRectClose,
            rectTemperature,
            pointerTemperature,
            thermalThreshold,
            onThermalThresholdChange,
            thermalWarnEnable,
            onThermalWarnEnable,
            thermalRange,
            composer,
            updateChangedFlags(changed or 1),
            updateChangedFlags(changed1),
            default
        )
    }
}
