/*
 * Holds no state and differs from CancelButtonContent2 only in the string resource,
 * R.string.confirm, so an argument change made in one el.b call should be mirrored in the other.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.foundation.layout.o3_2
import androidx.compose.material3.el
import com.reebot.unigcs.R

internal object ConfirmButtonContent2 : (o3_2, androidx.compose.runtime.p, Int) -> Unit {
    override fun invoke(buttonScope: o3_2, composer: androidx.compose.runtime.p, changed: Int) {
        // Example: changed = 80 gives 80 and 81 = 80, not 16, so the body runs whatever H()
        // returns.
        if ((changed and 81) != 16 || !(composer as androidx.compose.runtime.w_2).H()) {
            val text = androidx.work.impl.model.f_2.v0(R.string.confirm, composer)
            val style = androidx.compose.material3.z_2.L(composer).i
            el.b(
                text, null, 0L, 0L, null, null, null, 0L, null,
                androidx.compose.ui.text.style.i_2(3), 0L, 0, false, 0, 0,
                null, style, composer, 0, 0, 65022
            )
        } else {
            (composer as androidx.compose.runtime.w_2).V()
        }
    }
}
