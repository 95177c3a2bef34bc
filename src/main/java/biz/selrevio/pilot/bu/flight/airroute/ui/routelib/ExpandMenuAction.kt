/*
 * Opens a menu by setting the shared expanded state to true; CollapseMenuAction sets it back.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState

class ExpandMenuAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
                                                expanded.value = true
                                            }
}
