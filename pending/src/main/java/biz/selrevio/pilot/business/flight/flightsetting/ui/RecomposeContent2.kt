/*
 * Re-invokes BatterySettingScreen with the stored changed flags, ORed with 1 and passed through
 * updateChangedFlags, whenever the screen must be composed again.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class RecomposeContent2(
    val `$$changed`: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer : Composer,int: Int){
        BatterySettingScreen(composer, updateChangedFlags(`$$changed` or 1))
    }
}
