/*
 * Re-runs showObstacleAvoidanceInfo with the stored isE900 flag, passing the stored changed flags
 * with bit 0 set so the call is not skipped.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.showObstacleAvoidanceInfo

class E900Content(
    private val isE900: Boolean,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        showObstacleAvoidanceInfo(isE900, composer, updateChangedFlags(changed or 1))
    }
}
