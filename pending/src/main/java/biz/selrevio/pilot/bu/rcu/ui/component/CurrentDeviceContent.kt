/*
 * Replays a KeepPowerHint call for the stored currentDevice whenever Compose restarts this scope,
 * passing the saved changed flags with the lowest bit set through updateChangedFlags.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareTarget
import kotlin.jvm.internal.Lambda

class CurrentDeviceContent(
    private val currentDevice: FirmwareTarget,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        KeepPowerHint(currentDevice, composer, updateChangedFlags(changed or 1))
    }
}
