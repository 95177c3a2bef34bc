/*
 * Calls VehicleModeText with the captured modifier, mode name and the given composer. p2 is
 * ignored, and changed is ORed with 1 before y_2.r, so 6 becomes 7.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.runtime.Composer
import composables.VehicleModeText
import kotlin.jvm.internal.Lambda

class VehicleModeComposeLambda(
    private val modifier: androidx.compose.ui.s_2,
    private val vehicleModeName: String,
    private val changed: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        VehicleModeText(
            modifier,
            vehicleModeName,
            p1,
            androidx.compose.runtime.y_2.r(changed or 1)
        )
    }
}
