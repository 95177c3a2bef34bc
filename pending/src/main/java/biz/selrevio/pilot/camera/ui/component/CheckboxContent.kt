package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import settingwidgets.SettingCheckbox

class CheckboxContent(
    private val name: String,
    private val checked: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val scale: Float,
    private val enabled: Boolean,
    private val changed: Int,
    private val defaultBits: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Redraws SettingCheckbox with the captured arguments; `or 1` sets bit 0, and the incoming
     * `$changed` is ignored.
     */
    override fun invoke(composer: Composer, `$changed`: Int) {
        SettingCheckbox(name, checked, onCheckedChange, scale, enabled, composer, updateChangedFlags(changed or 1), defaultBits)
    }
}
