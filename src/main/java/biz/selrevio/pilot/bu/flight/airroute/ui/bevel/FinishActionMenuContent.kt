/*
 * Fills the finish-action dropdown with one item for each entry in actions, each labelled with its
 * name. Choosing an item passes the new action to the caller only when it differs from the current
 * one. Every click then closes the menu through the shared expanded state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import biz.selrevio.pilot.bu.flight.airroute.model.MissionFinishAction
import biz.selrevio.pilot.bu.flight.airroute.ui.waypoint.MissionFinishActionItem

internal class FinishActionMenuContent(
    private val actions: List<MissionFinishActionItem>,
    private val finishAction: MissionFinishAction,
    private val onFinishActionChange: (MissionFinishAction) -> Unit,
    private val finishActionExpanded: MutableState<Boolean>,
) {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun invoke(scope: ColumnScope) {
        for (action in actions) {
            DropdownMenuItem(
                // Rebuilt only when one of the captured values changes.
                onClick = remember(action, finishAction, onFinishActionChange, finishActionExpanded) {
                    {
                        // Picking the action that is already selected skips the callback, so
                        // choosing the current action again only closes the menu and sends no
                        // change event.
                        if (action.value != finishAction)
                            onFinishActionChange(action.value)
                        // This runs on every click, whether or not the action changed, so the menu
                        // always closes after a choice.
                        finishActionExpanded.value = false
                    }
                },
                text = { Text(text = action.name, style = MaterialTheme.typography.bodyLarge) },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding,
            )
        }
    }
}
