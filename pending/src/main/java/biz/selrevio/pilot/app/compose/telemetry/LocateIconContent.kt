package biz.selrevio.pilot.app.compose.telemetry

import androidx.compose.material3.bb_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import com.reebot.unigcs.R
import ui.loadResourcePainter

/**
 * Has no state, so a single object serves every call site that draws the locate icon.
 */
object LocateIconContent : (Composer, Int) -> Unit {
    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // Skip when the composer reports that nothing changed
        if (p2 and 0xb == 2) {
            val composer = p1 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        bb_2.a(loadResourcePainter(R.drawable.ic_map_locate, p1), null, null, 0L, p1, 56, 12)
    }
}
