/*
 * Holds the arguments of a TextInputItem call so the field can be drawn again later with just a
 * composer and a flag value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting.camera

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class InputFieldRenderer(
    private val modifier: Modifier,
    private val title: String,
    private val value: String,
    private val inputCallback: (String) -> Unit,
    private val changed: Int,
    private val defaultFlags: Int
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // The incoming changedFlags is not used. The stored changed value is passed through
        // updateChangedFlags with its lowest bit set, so a stored 4 becomes 5.
        TextInputItem(modifier, title, value, inputCallback, composer, updateChangedFlags(changed or 1), defaultFlags)
    }
}
