/*
 * Draws one item card. Unless the check on i and the composer applies, it calls a_2.a with a
 * modifier built from q3_2.f and ExportLayouts.ContentPadding, and with ItemLayoutContent as
 * content.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.foundation.layout.a_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.p
import androidx.compose.runtime.w_2

import kotlin.jvm.internal.Lambda

class ItemCardContent(
    private val item: MetDetailItem,
    private val dirty: Int
) : Lambda<Unit>(2), Function2<p?, Int, Unit> {
    override fun invoke(composer: p?, i: Int) {
        // When i and 0xb equals 2 and H() is true, V() runs instead and the card is not drawn on
        // this call.
        if ((i and 0xb) == 2) {
            if ((composer as w_2).H()) {
                composer.V()
                return
            }
        }
        // ItemLayoutContent receives the same item and dirty values, so the flags given here reach
        // the inner column unchanged.
        a_2.a(
            a_2.t(
                q3_2.f(androidx.compose.ui.p.b, 1.0f),
                ExportLayouts.ContentPadding
            ),
            null,
            false,
            kotlin.jvm.internal.k_2.s(composer, 674431990, ItemLayoutContent(item, dirty)),
            composer,
            3078,
            6
        )
    }
}
