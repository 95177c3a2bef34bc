/*
 * Writes a color chosen in the HSV picker into the font color of the OSD setting under edit.
 */
package biz.selrevio.pilot.business.flight.flycontrol

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.toArgb
import biz.selrevio.pilot.bu.flight.flycontrol.model.OsdInfoSetting
import com.godaddy.android.colorpicker.HsvColor

class ColorPickedAction(
    private val editSetting: MutableState<OsdInfoSetting>,
) : (HsvColor) -> Unit {
    override fun invoke(color: HsvColor) {
        // Int to Long keeps the sign, so opaque white 0xFFFFFFFF becomes -1L.
        editSetting.value = editSetting.value.copy(fontColorValue = color.toColor().toArgb().toLong())
    }
}
