/*
 * Emits one entry per element of options through z_2.f, each with an OptionText label and an
 * OptionSelectAction that carries the element's index, onSelectChange and the shared expanded
 * state. Each click callback is remembered per index, so the same action object is reused until
 * one of its inputs changes.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.z_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import kotlin.jvm.internal.k_2

class DropdownMenuOptions(
    private val options: List<String>,
    private val onSelectChange: (Int) -> Unit,
    private val expanded: MutableState<Boolean>,
    private val dirty: Int
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ) {
        // Skip when the composer reports that nothing changed
        if (p3 and 0x51 == 16) {
            val composer = p2 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        // Entries are keyed by index rather than by text, so duplicate option strings still report
        // distinct positions, and an empty list emits nothing.
        options.forEachIndexed { index, option ->
            val text = k_2.s(p2, -2130909485, OptionText(option))
            val indexKey: Any = index
            val composer = p2 as w_2
            // Remembered click callback, recreated when any of its inputs changes
            composer.b0(1618982084)
            val callbackChanged = composer.h(onSelectChange)
            // Kotlin's Boolean or does not short-circuit, so all three h calls run on every pass.
            val changed = composer.h(indexKey) or callbackChanged or composer.h(expanded)
            var onClick = composer.Q()
            if (changed || onClick === o_2.a) {
                onClick = OptionSelectAction(onSelectChange, index, expanded)
                composer.n0(onClick)
            }
            composer.u(false)
            @Suppress("UNCHECKED_CAST")
            z_2.f(text, onClick as () -> Unit, null, null, null, false, null, null, null, composer, 6, 508)
        }
    }
}
