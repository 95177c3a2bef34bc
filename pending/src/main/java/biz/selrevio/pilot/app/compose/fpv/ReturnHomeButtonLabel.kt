package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.material3.el
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

/**
 * Button label showing only the localized return_home text; every other text argument is passed as
 * null, zero or false.
 */
object ReturnHomeButtonLabel :
    (androidx.compose.foundation.layout.o3_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(
        buttonScope: androidx.compose.foundation.layout.o3_2,
        composer: androidx.compose.runtime.p,
        flags: Int
    ) {
        // When the flag bits equal 16 and H() holds, nothing is emitted on this pass.
        if (flags and 0x51 == 16 && (composer as androidx.compose.runtime.w_2).H()) {
            composer.V() // Skip composition.
            return
        }

        el.b(
            f_2.v0(R.string.return_home, composer),
            null,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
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
}
