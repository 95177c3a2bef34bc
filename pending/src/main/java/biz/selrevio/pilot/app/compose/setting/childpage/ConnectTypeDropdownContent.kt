/*
 * Fills a dropdown column with one item per connection type, each labelled with that type's string
 * from the map and sized to a shared width. Clicking an item runs a ConnectTypeItemClickAction,
 * which reports the chosen type and then closes the menu through the shared expanded state.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import connection.ConnectionType
import org.slf4j.helpers.g_2

internal class ConnectTypeDropdownContent(
    private val connectTypes: Map<ConnectionType, String>,
    private val surfaceWidthDelegate: MutableState<Dp>,
    private val onClick: (ConnectionType) -> Unit,
    private val expandedDelegate: MutableState<Boolean>,
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(
        columnScope: ColumnScope
    ) {
        // Items appear in the map's iteration order, and an empty map renders no items.
        for (entry in connectTypes.entries) {
            val value = entry.value
            // Reading surfaceWidthDelegate.value here makes the items recompose whenever the
            // shared width changes.
            g_2.v(
                Modifier.width(surfaceWidthDelegate.value),
                null,
                value,
                0L,
                ConnectTypeItemClickAction(
                    onClick = onClick,
                    entry = entry,
                    expandedDelegate = expandedDelegate
                ),
                currentComposer,
                0,
                10
            )
        }
    }

}
