package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Button label using the meteorological_refresh string in the theme's o text style.
 */
object RefreshButtonContent : (o3_2, p, Int) -> Unit {
    override fun invoke(
        scope: o3_2,
        composer: p,
        changed: Int,
    ) {
        // When changed masked with 0x51 equals 16 and w.H() is true, the label is skipped after
        // w.V().
        if ((changed and 0x51) == 16) {
            val w = composer as w_2
            if (w.H()) {
                w.V()
                return
            }
        }
        el.b(
            f_2.v0(R.string.meteorological_refresh, composer), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, z_2.L(composer).o, composer, 0, 0, 65534,
        )
    }
}
