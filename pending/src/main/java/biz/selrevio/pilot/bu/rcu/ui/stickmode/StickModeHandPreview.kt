/*
 * Composer callback that calls g_2.X with the captured modifier, isLeft and stickMode. It ignores
 * its incoming flags and passes the stored changed value with bit 1 set.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class StickModeHandPreview(val modifier: Modifier, val isLeft: Boolean, val stickMode: StickModeRegion, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        g_2.X(modifier, isLeft, stickMode, composer, updateChangedFlags(changed or 1))
    }
}
