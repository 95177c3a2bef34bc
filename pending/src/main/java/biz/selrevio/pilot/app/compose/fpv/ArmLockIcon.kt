package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.reebot.unigcs.R

class ArmLockIcon(
    private val armed: State<Boolean>
) : Function2<Composer, Int, Unit> {
    /**
     * Shows the unlock icon while armed and the lock icon otherwise.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The value is read inside this group, so only the icon recomposes when it flips.
        val scrim = if (this@ArmLockIcon.armed.value) {
            androidx.compose.ui.res.painterResource(R.drawable.ic_unlock)
        } else {
            androidx.compose.ui.res.painterResource(R.drawable.ic_lock)
        }
        // The null description leaves the icon without an accessibility label.
        androidx.compose.material3.Icon(scrim, null)
    }
}
