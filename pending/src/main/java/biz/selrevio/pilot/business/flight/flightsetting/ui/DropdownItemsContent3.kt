/*
 * Renders one dropdown entry per string in the array. Each entry is a fixed-width DropdownItemText
 * whose click handler is a remembered DropdownItemClick4, built from the shared onClick callback,
 * the entry's position and the expanded state.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

class DropdownItemsContent3(
    val `$array`: Array<String>, val `$width`: Float, val `$onClick`: Function1<Int, Unit>,
    val `$expanded$delegate`: MutableState<Boolean>, val `$$dirty`: Int
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, composer: Composer, int: Int) {
        // When the flag test passes and the composer is skipping, all entries are left as last
        // composed.
        if ((int and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        for (position in `$array`.indices) {
            val text = `$array`[position]
            val modifier = Modifier.width(`$width`.dp)
            composer.startReplaceableGroup(1618982084)
            // The handler is rebuilt only when the callback, the position or the expanded state
            // object changed, or when nothing is remembered yet. Otherwise the stored instance is
            // reused.
            val changed = composer.changed(`$onClick`) or composer.changed(position) or
                composer.changed(`$expanded$delegate`)
            var click = composer.rememberedValue()
            if (changed || click == Composer.Empty) {
                click = DropdownItemClick4(`$onClick`, position, `$expanded$delegate`)
                composer.updateRememberedValue(click)
            }
            composer.endReplaceableGroup()
            DropdownItemText(modifier, null, text, 0L, click as Function0<Unit>, composer, 0, 10)
        }
    }

}
