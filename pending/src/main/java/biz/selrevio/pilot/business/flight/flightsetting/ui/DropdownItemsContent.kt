/*
 * Builds the ColumnScope body of a dropdown with one 180 dp wide row per string in items, in array
 * order. Each row is handed to g_2.v with its label and a click action built from the row index,
 * the shared expanded state and selectCallback. The scope and changed arguments are not read.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.g_2

class DropdownItemsContent(
    private val items: Array<String>,
    private val expanded: MutableState<Boolean>,
    private val selectCallback: (Int) -> Unit,
    private val dirty: Int,
) : Function3<ColumnScope, Composer?, Int, Unit> {
    @Composable
    override fun invoke(
        dropdownLayout: ColumnScope,
        composer: Composer?,
        changed: Int,
    ) {
        // remember is keyed on expanded, selectCallback and index, so a row reuses the same action
        // object across recompositions until one of those keys changes.
        items.forEachIndexed { index, s ->
            val onClick =
                remember(expanded, selectCallback, index) {
                    DropdownItemSelectAction(selectCallback, index, expanded)
                }
            g_2.v(
                Modifier.width(180.dp),
                null,
                s,
                0L,
                onClick,
                composer,
                6,
                10,
            )
        }
    }
}
