/*
 * Stateless composable body that loads the left-arrow drawable through loadResourcePainter. It
 * passes that painter, a null argument and a Modifier built by q3_2.r(Modifier, 8f, 13f) to
 * bb_2.a.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.bb_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import com.reebot.unigcs.R
import graphics.loadResourcePainter

object BackIconLambda : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, some: Int) {
        // Returns early only when the composer reports skipping and the masked flags equal 2, as
        // with 2 or 6 (both and 0xb give 2). A value of 1 gives 1, so it draws.
        if ((some and 0xb) == 2) {
            val composer0 = composer as ComposerImpl
            if (composer0.skipping) {
                composer0.skipToGroupEnd()
                return
            }
        }
        bb_2.a(
            loadResourcePainter(R.drawable.ic_rcu_left_arrow, composer),
            null, q3_2.r(Modifier, 8f, 13f), 0L, composer, 440, 8
        )
    }
}
