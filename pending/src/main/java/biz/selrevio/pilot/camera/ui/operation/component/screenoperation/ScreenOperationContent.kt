/*
 * Wraps every argument of one pointerOverlay call in an object that Compose can invoke as a
 * (Composer, Int) block, so the overlay can be composed again with the same inputs. Construction
 * stores the sizes, the optional zoomSize, the pointer, rect and threshold callbacks, and the
 * current readings. invoke forwards all of them unchanged, together with the Composer it receives.
 */
package biz.selrevio.pilot.camera.ui.operation.component.screenoperation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.geometry.Offset
import app.camera.PointerTemperature
import app.camera.RectTemperature
import screens.pointerOverlay
import thermal.ThermalRange

class ScreenOperationContent(
    private val width: Float,
    private val height: Float,
    private val zoomSize: Float?,
    private val onPointerTempMeasure: (Offset) -> Unit,
    private val onPointerTempClose: () -> Unit,
    private val onMove: (Offset, Direction) -> Unit,
    private val onWideTap: (Offset) -> Unit,
    private val onRectMeasure: (Offset) -> Unit,
    private val onRectClose: () -> Unit,
    private val rectTemperature: RectTemperature,
    private val pointerTemperature: PointerTemperature,
    private val thermalThreshold: Float,
    private val onThermalThresholdChange: (Float) -> Unit,
    private val thermalWarnEnable: Boolean,
    private val onThermalWarnEnable: (Boolean) -> Unit,
    private val thermalRange: ThermalRange,
    private val changed: Int,
    private val changed1: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, i: Int) {
        // The Int argument is not used. changed gets its lowest bit set and, like changed1, passes
        // through updateChangedFlags, while default goes through as given.
        pointerOverlay(
            width,
            height,
            zoomSize,
            onPointerTempMeasure,
            onPointerTempClose,
            onMove,
            onWideTap,
            onRectMeasure,
            onRectClose,
            rectTemperature,
            pointerTemperature,
            thermalThreshold,
            onThermalThresholdChange,
            thermalWarnEnable,
            onThermalWarnEnable,
            thermalRange,
            p1,
            updateChangedFlags(changed or 0x00000001),
            updateChangedFlags(changed1),
            default
        )
    }
}
