package biz.selrevio.pilot.app.login.component

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R
import screens.loadResourcePainter

/**
 * Draws the left-arrow icon. It has no captured state, so one shared instance serves every use.
 */
object BackArrowIconContent : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer is skipping. Any
        // other combination draws the icon again.
        if ((i and 0xB) != 2 || !composer.skipping) {
            bb_2.a(
                loadResourcePainter(R.drawable.ic_rcu_left_arrow, composer),
                null,
                null,
                0L,
                composer,
                56,
                12
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
