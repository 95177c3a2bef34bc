/*
 * Holds every argument of an earlier UpdateStatusRow call so that Compose can replay the row when
 * it restarts this scope, with the same device, check result, toggle state and callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareCheckResult
import kotlin.jvm.internal.Lambda

class DeviceItemContent(
    private val deviceName: String,
    private val checkResult: FirmwareCheckResult,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val bootloaderSupported: Boolean,
    private val onCheckedChange: (Boolean) -> Unit,
    private val changed: Int,
    private val default: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // The stored default mask passes through unchanged, so any argument defaults picked on the
        // first call stay the same on each replay.
        UpdateStatusRow(
            deviceName,
            checkResult,
            checked,
            enabled,
            bootloaderSupported,
            onCheckedChange,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
