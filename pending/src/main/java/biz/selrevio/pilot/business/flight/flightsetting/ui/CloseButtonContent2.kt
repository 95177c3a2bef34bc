package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.reebot.unigcs.R

/**
 * Stateless object, so one instance serves every button that uses it.
 */
object CloseButtonContent2 : (RowScope, Composer, Int) -> Unit {
    override fun invoke(buttonScope: RowScope, composer: Composer, param: Int) {
        // When the composer is skipping and the change flags match, the previous output is kept.
        if ((param and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = androidx.work.impl.model.f_2.v0(R.string.flight_close, composer)
            val textStyle = androidx.compose.material3.z_2.L(composer).i
            androidx.compose.material3.el.b(
                text,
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
                textStyle,
                composer,
                0,
                0,
                65022
            )
        }
    }
}
