/*
 * Chooses the ic_takeoff or ic_land drawable from takeoffAbleState and hands the resulting painter
 * to bb_2.a.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.w_2
import androidx.fragment.app.u_2
import com.reebot.unigcs.R

internal class TakeoffLandIconContent(
    private val takeoffAbleState: State<Boolean>
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((p2 and 0xb) != 2 || !(p1 as w_2).H()) {
            // takeoffAbleState.value is read on each run that isn't skipped. true selects
            // ic_takeoff and false selects ic_land, and each branch passes its own integer key to
            // u_2.a.
            val painter = if (takeoffAbleState.value) u_2.a(p1 as w_2, 1907397214, R.drawable.ic_takeoff, p1, false)
                else u_2.a(p1 as w_2, 1907397338, R.drawable.ic_land, p1, false)
            bb_2.a(painter, null, null, 0L, p1, 56, 12)
        } else (p1 as w_2).V()
    }
}
