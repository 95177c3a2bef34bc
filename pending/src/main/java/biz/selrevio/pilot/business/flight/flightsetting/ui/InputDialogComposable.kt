/*
 * Supplies the input dialog body as a composable lambda. When Compose invokes it, it either skips
 * unchanged content or passes every captured constructor value into a new ParamInputCard.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Composable content for input dialog (ParamInputCard)
 */
class InputDialogComposable(private val context: Context, private val name: String, private val inputText: MutableState<String>, private val dismissCallback: () -> Unit, private val dirty: Int, private val maxInput: Float?, private val onClick: (Any?) -> Unit) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Masking the changed flags with 0x000B gives 2 only when no inputs changed. If the
        // composer is also skipping, the whole group is skipped.
        if ((p2 and 0x000B) == 2) {
            if (p1.skipping) {
                p1.skipToGroupEnd()
                return
            }
        }
        androidx.compose.material3.z_2.c(null, androidx.compose.material3.z_2.J(p1).b, null, null, null, kotlin.jvm.internal.k_2.s(p1, -194777577, ParamInputCard(context, name, inputText, dismissCallback, dirty, maxInput, onClick)), p1, 196608, 29)
    }
}
