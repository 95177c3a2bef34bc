/*
 * Restart lambda that calls BatteryLevelIcon again with the captured capacityPercent and the
 * captured changed mask with bit 0 set to force, ignoring the flags it is invoked with.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.screens.BatteryLevelIcon
import kotlin.jvm.internal.Lambda

class BatteryCapacityComposable(
    private val capacityPercent: Int,
    private val changed: Int,
) :
    Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
       BatteryLevelIcon(capacityPercent, composer, updateChangedFlags(
           changed or 1))
    }

}
