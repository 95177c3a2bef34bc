/*
 * Composes the confirmation dialog body by calling eh.a with the base modifier passed through
 * q3_2.f with 0.8 and q3_2.c with 0.9, the b value of z_2.J(p1), and an AlertDialogContent under
 * key -88351208 that gets title, dirty, content, callback and confirm text unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.eh
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.w_2
import kotlin.jvm.internal.k_2

class ConfirmDialogContent2(
    private val title: String,
    private val dirty: Int,
    private val content: String,
    private val onConfirmation: () -> Unit,
    private val confirmText: String,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, i: Int) {
        // Skip path: when i masked by 0b1011 equals 0b0010 (i = 2 or 6, for example) and H() is
        // true, V() runs and nothing is emitted.
        if ((i and 0b1011) == 0b0010 && (p1 as w_2).H()) {
            p1.V()
            return
        }
        eh.a(
            q3_2.c(
                q3_2.f(
                    androidx.compose.ui.p.b,
                    0.800000f,
                ), 0.900000f
            ),
            z_2.J(p1).b,
            0L, 0L, 0.0f, 0.0f, null,
            k_2.s(
                p1, -88351208, AlertDialogContent(
                    title,
                    dirty,
                    content,
                    onConfirmation,
                    confirmText,
                )
            ),
            p1, 12582918, 124,
        )
    }
}
