/*
 * Singleton composable lambda that loads the ic_topbar_more drawable through loadResourcePainter
 * and hands it to bb_2.a with otherwise fixed arguments.
 */
package biz.selrevio.pilot.app.compose.topbar

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import app.ui.screens.loadResourcePainter
import com.reebot.unigcs.R
import kotlin.jvm.internal.Lambda

// Icon from ic_topbar_more resource
object MoreIconComposable : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // It skips only when the masked flags equal 2 and the composer is skipping. For example,
        // changed 2 masks to 2 and may skip, while changed 3 carries the force bit and always
        // renders.
        if ((changed and 0x0000000B) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        bb_2.a(
            loadResourcePainter(R.drawable.ic_topbar_more, composer),
            null,
            null,
            0L,
            composer,
            56,
            12,
        )
    }
}
