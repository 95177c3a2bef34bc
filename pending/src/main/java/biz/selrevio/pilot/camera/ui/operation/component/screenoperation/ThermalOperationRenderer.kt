/*
 * A restart block shaped as (Composer, Int) that calls ThermalOperationLayer again with the size,
 * zoom, focus and draw flags and gesture callbacks it captured. Each call runs in the Composer it
 * is handed, so the layer is composed again with the same inputs as the first call.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import operationlayer.ThermalOperationLayer

/**
 * 测温操作层的重组回调：以捕获的参数重新调用 [ThermalOperationLayer]
 */
internal class ThermalOperationRenderer(
    private val width: Float,
    private val height: Float,
    private val zoomSize: Float,
    private val focusable: Boolean,
    private val canDrawRect: Boolean,
    private val onTap: (Offset) -> Unit,
    private val onRect: (Rect) -> Unit,
    private val onDoubleClick: (Offset) -> Unit,
    private val onMove: (Offset, Offset) -> Unit,
    private val changed: Int,
    private val default: Int
) : (Composer, Int) -> Unit {
    /**
     * The force argument is ignored. The lowest bit is set on the captured changed mask, which
     * then passes through updateChangedFlags. The default mask is passed on unchanged.
     */
    override fun invoke(composer: Composer, force: Int) {
        ThermalOperationLayer(
            width,
            height,
            zoomSize,
            focusable,
            canDrawRect,
            onTap,
            onRect,
            onDoubleClick,
            onMove,
            composer,
            updateChangedFlags(changed or 1),
            default
        )
    }
}
