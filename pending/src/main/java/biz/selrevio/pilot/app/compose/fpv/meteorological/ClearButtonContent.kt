package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.work.impl.model.f_2

import com.reebot.unigcs.R

import kotlin.jvm.internal.Lambda

/**
 * Composable text slot for the clear button. It draws the localized meteorological_clear string
 * and passes z_2.L(composer).o as the one non-default style argument.
 */
class ClearButtonContent : Lambda<Unit>(3), Function3<o3_2, p?, Int, Unit> {
    override fun invoke(textButtonScope: o3_2, composer: p?, i: Int) {
        // When the masked flags equal 16 and H() is true, V() is called and nothing is emitted on
        // this pass.
        if ((i and 0x51) == 16) {
            if ((composer as w_2).H()) {
                composer.V()
                return
            }
        }
        el.b(
            f_2.v0(R.string.meteorological_clear, composer),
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
            z_2.L(composer).o,
            composer,
            0,
            0,
            65534
        )
    }

    companion object {
        @JvmField
        val INSTANCE = ClearButtonContent()
    }
}
