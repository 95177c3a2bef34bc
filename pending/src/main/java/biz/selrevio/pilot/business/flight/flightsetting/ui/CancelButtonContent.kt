package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import com.reebot.unigcs.R

/**
 * This is the cancel label placed inside a button's row. It uses the same skip test as the other
 * content lambdas.
 */
object CancelButtonContent : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, changed: Int) {
        // The mask is 0x51 and the expected value 16, not 0xB and 2, because a RowScope is also
        // passed in.
        if (changed and 0x51 != 16 || !(composer as ComposerImpl).H()) {
            androidx.compose.material3.el.b(
                androidx.work.impl.model.f_2.v0(R.string.cancel, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                androidx.compose.ui.text.style.i_2(3),
                0L,
                0,
                false,
                0,
                0,
                null,
                androidx.compose.material3.z_2.L(composer).i,
                composer,
                0,
                0,
                65022,
            )
        } else {
            composer.V()
        }
    }
}
