/*
 * Handles a click on one child entry: it closes the dropdown by setting the shared expanded state
 * to false, then passes that child to childOnClick.
 */
package biz.selrevio.pilot.bu.flight.airroute.component

import androidx.compose.runtime.MutableState

internal class DropDownClipScrollTabChildClick(
    private val childOnClick: (ChildItem) -> Unit,
    private val child: ChildItem,
    private val expanded: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        expanded.value = false
        childOnClick(child)
    }
}
