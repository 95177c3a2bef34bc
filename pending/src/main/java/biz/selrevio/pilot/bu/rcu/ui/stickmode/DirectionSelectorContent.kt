/*
 * Composer callback that calls g_2.Y with the captured modifier and direction. It ignores its
 * incoming flags and passes the stored changed value with its lowest bit set.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import org.slf4j.helpers.g_2

class DirectionSelectorContent(val modifier: Modifier, val direction: StickDirection, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        g_2.Y(modifier, direction, composer, updateChangedFlags(changed or 1))
    }
}
