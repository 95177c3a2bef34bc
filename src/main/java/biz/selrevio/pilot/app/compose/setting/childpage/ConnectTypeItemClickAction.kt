/*
 * Handles a click on one connection-type menu item by reporting that entry's key to onClick.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState
import connection.ConnectionType

internal class ConnectTypeItemClickAction(
    private val onClick: (ConnectionType) -> Unit,
    entry: Map.Entry<ConnectionType, String>,
    private val expandedDelegate: MutableState<Boolean>,
) : () -> Unit {

    private val entry: Map.Entry<ConnectionType, String> = entry

    override fun invoke() {
        onClick(entry.key)
        // The menu is collapsed only after onClick returns; if onClick throws, expanded stays
        // true.
        expandedDelegate.value = false
    }

}
