/*
 * Re-runs SettingOptionItem with onDismiss and isE900 and forced changed flags; this function
 * takes its flags and Composer before the callback and the Boolean.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.SettingOptionItem

class E900DismissContent(
    private val onDismiss: () -> Unit,
    private val isE900: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        SettingOptionItem(
            updateChangedFlags(changed or 1),
            composer,
            onDismiss,
            isE900
        )
    }
}
