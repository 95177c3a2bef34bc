/*
 * Builds a dropdown setting from the scope p1 and a composer. It first hands the selected text, a
 * LabelText and an ExpandedStateIcon to rd.b, then calls p1.a with the current expanded flag, a
 * remembered CollapseAction and a DropdownMenuOptions list. The expanded MutableState is shared
 * with all three helpers, and dirty is forwarded to both rd.b and the options.
 */
package biz.selrevio.pilot.app.compose.setting.childpage.component

import androidx.compose.foundation.layout.q3_2
import androidx.compose.material3.rd
import androidx.compose.material3.z9_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.o_2
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.k_2

class DropdownBoxContent(
    private val selected: String,
    private val dirty: Int,
    private val expanded: MutableState<Boolean>,
    private val label: String,
    private val options: List<String>,
    private val onSelectChange: (Int) -> Unit
) : (z9_2, Composer, Int) -> Unit {
    override fun invoke(
        p1: z9_2,
        p2: Composer,
        p3: Int
    ) {
        var bitmask0: Int = p3

        // If bits 1–3 of p3 are all clear, 4 or 2 is added depending on p2.h(p1), so both the
        // check below and the flags later passed to p1.a find a value in those bits.
        if (bitmask0 and 0b1110 == 0) {
            bitmask0 = bitmask0 or if ((p2 as w_2).h(p1)) 4 else 2
        }
        // Skip when the composer reports that nothing changed
        if (bitmask0 and 0x5b == 18) {
            val composer = p2 as w_2
            if (composer.H()) {
                composer.V()
                return
            }
        }
        val modifier = p1.b(q3_2.f(Modifier, 1.0f))
        rd.b(
            selected, NoOpStringConsumer, modifier, false, true, null,
            k_2.s(p2, 1241285970, LabelText(label, dirty)), null, null,
            k_2.s(p2, -1710068753, ExpandedStateIcon(expanded)), null, null, null, false, null,
            null, null, true, 0, 0, null, null, null, p2, dirty shr 6 and 0xe or 0x30186030, 12582912, 0, 8256936
        )
        val isExpanded = expanded.value
        val expandedState = expanded
        val composer = p2 as w_2
        // Remembered dismiss callback, recreated when the state object changes
        composer.b0(1157296644)
        val stateChanged = composer.h(expandedState)
        var dismissAction = composer.Q()
        if (stateChanged || dismissAction === o_2.a) {
            dismissAction = CollapseAction(expandedState)
            composer.n0(dismissAction)
        }
        composer.u(false)
        @Suppress("UNCHECKED_CAST")
        p1.a(
            isExpanded, dismissAction as () -> Unit, null, null,
            k_2.s(composer, -1866983223, DropdownMenuOptions(options, onSelectChange, expanded, dirty)),
            composer, bitmask0 shl 15 and 0x70000 or 0x6000, 12
        )
    }
}
