/*
 * Replays a call to ThermalOperationPanel from captured arguments. Each constructor parameter is
 * stored as it was given, and every invoke passes the same values again with the Composer it
 * receives. Only the change bitmasks are adjusted on the way through: the first has its lowest bit
 * forced on, and both pass through the runtime's updateChangedFlags. Its signature, taking a
 * Composer and an Int, lets the runtime hold it and call it later to redraw the panel.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import app.camera.PointerTemperature
import app.camera.RectTemperature
import screens.ThermalOperationPanel

/**
 * The values are fixed at construction, so a changed width, threshold or callback needs a new
 * instance of this class.
 */
class ScreenOperationContent2(
    private val width: Float,
    private val height: Float,
    private val zoomSize: Float?,
    private val onTap: (Offset) -> Unit,
    private val onPointerTempClose: () -> Unit,
    private val onMove: (Offset, Offset) -> Unit,
    private val onRectMeasure: (Rect?) -> Unit,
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
    private val defaultBits: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, pd: Int) {
        // Setting bit 0x1 before updateChangedFlags turns on the lowest flag bit whatever the
        // captured value held, so for 0 the panel gets updateChangedFlags(1); changed1 and
        // defaultBits are passed on with no such bit forced.
        ThermalOperationPanel(
            width = width,
            height = height,
            zoomSize = zoomSize,
            onTap = onTap,
            onPointerTempClose = onPointerTempClose,
            onMove = onMove,
            onRectMeasure = onRectMeasure,
            onRectClose = onRectClose,
            rectTemperature = rectTemperature,
            pointerTemperature = pointerTemperature,
            thermalThreshold = thermalThreshold,
            onThermalThresholdChange = onThermalThresholdChange,
            thermalWarnEnable = thermalWarnEnable,
            onThermalWarnEnable = onThermalWarnEnable,
            thermalRange = thermalRange,
            composer = composer,
            changed = updateChangedFlags(changed or 0x1),
            changed1 = updateChangedFlags(changed1),
            defaultBits = defaultBits
        )
    }
}
