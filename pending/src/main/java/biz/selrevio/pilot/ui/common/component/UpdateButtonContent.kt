/*
 * Emits a button label: the R.string.update resource, read through f_2.v0, styled with
 * AppTheme.buttonTextStyle and drawn by el.b.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object UpdateButtonContent : (o3_2, p, Int) -> Unit {
    override fun invoke(
        p1: o3_2,
        p2: p,
        p3: Int
    ) {
        // The text is skipped only when p3 masked with 81 equals 16 and composer.H() is true; in
        // that case composer.V() runs and the call returns.
        if ((p3 and 81) == 16) {
            val composer = p2 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }

        el.b(
            f_2.v0(R.string.update, p2), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, AppTheme.buttonTextStyle(p2), p2, 0, 0, 65534
        )

    }
}
