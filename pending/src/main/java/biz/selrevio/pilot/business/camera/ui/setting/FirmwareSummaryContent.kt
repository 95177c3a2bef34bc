/*
 * Binds a firmware value and a modifier to a CameraFirmwareIcon call, the same call
 * FirmwareInfoContent makes, and exposes it as a content function.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.camera.CameraFirmware
import screens.CameraFirmwareIcon

internal class FirmwareSummaryContent(
    private val firmware: CameraFirmware,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Flags are derived only from the stored changedFlags, with bit 0 forced on; the Composer
        // comes from the caller.
        CameraFirmwareIcon(
            firmware,
            modifier,
            composer,
            updateChangedFlags(changedFlags or 0b1),
            defaultFlags
        )
    }
}
