/*
 * Wraps AppSettingScreens.DebugSettingScreen as a (Composer, Int) lambda that renders it with the
 * stored flags, low bit set, through updateChangedFlags.
 */
package biz.selrevio.pilot.app.debug.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import settings.AppSettingScreens

class DebugPagePreview(
    private val changed: Int
  ): (Composer, Int) -> Unit {

    override operator fun invoke(composer: Composer, force: Int) {
        AppSettingScreens.DebugSettingScreen(composer, updateChangedFlags(changed or 0x1))
    }

}
