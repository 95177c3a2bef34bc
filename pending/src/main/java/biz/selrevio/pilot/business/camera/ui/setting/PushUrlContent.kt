/*
 * Holds the arguments of a showPushStreamUrlSettings call, which are the current URL, the enable
 * flag and their two change callbacks, so invoke can replay the call.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.showPushStreamUrlSettings

// 文件: PushUrlContent.kt
class PushUrlContent(
    private val currentUrl: String,
    private val isEnabled: Boolean,
    private val onUrlConfirm: (String) -> Unit,
    private val onEnableChanged: (Boolean) -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Ignores force and passes changed with its lowest bit set.
        showPushStreamUrlSettings(currentUrl, isEnabled, onUrlConfirm, onEnableChanged, composer, updateChangedFlags(changed or 1))
    }
}
