/*
 * Stores a label name, checked flag and scale so SettingLabel can be redrawn from them; invoke
 * ignores $changed and sets the lowest bit of the captured flags.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import settingwidgets.SettingLabel

class SliderContent(
    private val name: String,
    private val checked: Boolean,
    private val scale: Float,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, `$changed`: Int) {
        SettingLabel(name, checked, scale, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
