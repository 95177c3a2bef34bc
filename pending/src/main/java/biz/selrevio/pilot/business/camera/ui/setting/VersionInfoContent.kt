/*
 * Binds a name, a version string and a modifier to a FirmwareInfo call and exposes it as a content
 * function of a Composer and an Int.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import screens.FirmwareInfo

internal class VersionInfoContent(
    private val name: String,
    private val version: String,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // The name and version are passed in that order; changedFlags gets bit 0 set first.
        FirmwareInfo(
            name,
            version,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
