/*
 * Emits one dropdown entry per string in arrays. Each entry is a call to v with the entry text, a
 * width of 120 dp, and a click handler built from selectCallback, the entry's index and the
 * expanded state. In channel mode the entries at positions 1 to 4 are left out, and a different
 * click handler class is used.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.slf4j.helpers.v

class DropdownMenuContent(
    private val arrays: Array<String>,
    private val isChannel: Boolean,
    private val expanded: MutableState<Boolean>,
    private val selectCallback: (Int) -> Unit,
    private val dirty: Int
) {
    @Composable
    operator fun invoke(
        it: ColumnScope
    ) {
        // The index given to each handler is the entry's position in the full array, not its
        // position among the shown entries. In channel mode the fifth shown entry therefore passes
        // 8, not 4.
        arrays.forEachIndexed { index, lane ->
            when (isChannel) {
                // In channel mode the entries at index 1 to 4 are not offered
                true -> if (index !in 1..4) {
                    v(
                        text = lane,
                        onClick = SelectIndexAndCollapse(
                            selectCallback,
                            index,
                            expanded
                        ),
                        modifier = Modifier.width(120.dp)
                    )
                }

                else -> {
                    v(
                        text = lane,
                        onClick = DropdownItemClickLambda(
                            selectCallback,
                            index,
                            expanded
                        ),
                        modifier = Modifier.width(120.dp)
                    )
                }
            }
        }
    }
}
