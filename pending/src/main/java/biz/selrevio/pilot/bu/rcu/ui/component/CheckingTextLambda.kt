/*
 * Stateless composable body that loads the firmware_mismatch_checking string through f_2.v0. It
 * passes that string to el.b, along with a Modifier from q3_2.f(Modifier, 1.0f), the h member of
 * z_2.L(composer) and fixed arguments.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.el
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import com.reebot.unigcs.R

object CheckingTextLambda : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other stateless bodies: only masked flags of 2 plus a skipping
        // composer end the group without emitting new content.
        if ((changed and 0xb) == 2) {
            val composer0 = composer as ComposerImpl
            if (composer0.skipping) {
                composer0.skipToGroupEnd()
                return
            }
        }
        el.b(
            f_2.v0(R.string.firmware_mismatch_checking, composer), q3_2.f(Modifier, 1.0f),
            0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null,
            z_2.L(composer).h, composer, 48, 0, 65020
        )
    }
}
