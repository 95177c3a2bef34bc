/*
 * Closes a menu by setting the shared expanded state to false, so readers of it recompose.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.routelib

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val expanded: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
                                                expanded.value = false
                                            }
}
