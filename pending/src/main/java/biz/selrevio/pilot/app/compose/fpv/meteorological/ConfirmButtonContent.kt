package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2

import com.reebot.unigcs.R

import kotlin.jvm.internal.Lambda

class ConfirmButtonContent : Lambda<Unit>(3), Function3<o3_2, p?, Int, Unit> {
    /**
     * Like ClearButtonContent, except that it passes null where that class passes
     * z_2.L(composer).o, and its final argument differs.
     */
    override fun invoke(textButtonScope: o3_2, composer: p?, i: Int) {
        if ((i and 0x51) == 16) {
            if ((composer as w_2).H()) {
                composer.V()
                return
            }
        }
        el.b(
            f_2.v0(R.string.meteorological_confirm, composer),
            null,
            0,
            0,
            null,
            null,
            null,
            0,
            null,
            null,
            0,
            0,
            false,
            0,
            0,
            null,
            null,
            composer,
            0,
            0,
            131070
        )
    }

    companion object {
        @JvmField
        val INSTANCE = ConfirmButtonContent()
    }
}
