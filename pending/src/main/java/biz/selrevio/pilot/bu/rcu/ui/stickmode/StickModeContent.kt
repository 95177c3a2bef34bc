package biz.selrevio.pilot.bu.rcu.ui.stickmode

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.slf4j.helpers.g_2

class StickModeContent(val stickMode: StickModeRegion, val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 in the changed flags forces a rerun instead of a skip on restart.
        g_2.a0(stickMode, composer, updateChangedFlags(changed or 1))
    }
}
