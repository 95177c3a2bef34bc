/*
 * Supplies the confirm button's label: resolves R.string.confirm via f_2.v0 and passes it to el.b
 * with i_2(3) and ComponentDefaults.getTitleStyle as the style.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2
import androidx.compose.ui.text.style.i_2
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.ui.common.component.ComponentDefaults
import com.reebot.unigcs.R

// Label of the dialog's confirm button
object ConfirmButtonContent : Function3<o3_2, p, Int, Unit> {

    override fun invoke(Button: o3_2, composer: p, changed: Int) {
        // If the changed flags masked with 81 equal 16 and H() is true, it calls V() and returns
        // without resolving the string.
        if ((changed and 81) == 16) {
            val composerImpl = composer as w_2
            if (composerImpl.H()) {
                composerImpl.V()
                return
            }
        }
        val text = f_2.v0(R.string.confirm, composer)
        el.b(text, null, 0L, 0L, null, null, null, 0L, null, i_2(3), 0L, 0, false, 0, 0, null, ComponentDefaults.getTitleStyle(composer), composer, 0, 0, 65022)
    }
}
