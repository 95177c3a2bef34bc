/*
 * Keeps the arguments of a labeledIcon call, where the modifier, resource id, title and subtitle
 * may each be null, and replays the call in invoke.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screens.labeledIcon

// 文件: SettingItemContent.kt
class SettingItemContent(
    private val modifier: Modifier?,
    private val resId: Int?,
    private val title: String?,
    private val subTitle: String?,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // Only the stored flags, with the lowest bit set, reach labeledIcon; force is unused.
        labeledIcon(modifier, resId, title, subTitle, composer, updateChangedFlags(changed or 1), default)
    }
}
