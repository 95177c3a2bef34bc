/*
 * Replays a showFirmwareVersion call for one version string and an optional modifier, using the
 * stored changed and default flags.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screens.showFirmwareVersion

// 文件: VersionTextContent.kt
class VersionTextContent(
    private val version: String,
    private val modifier: Modifier?,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, force: Int) {
        // The force argument is not read.
        showFirmwareVersion(version, modifier, composer, updateChangedFlags(changed or 1), default)
    }
}
