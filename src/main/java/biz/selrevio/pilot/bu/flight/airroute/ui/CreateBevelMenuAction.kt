/*
 * Menu action that runs the supplied bevel-creation callback and then closes the menu.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

import androidx.compose.runtime.MutableState

internal class CreateBevelMenuAction(
    private val onCreateBevelClick: () -> Unit,
    private val displayMenu: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        onCreateBevelClick()
        displayMenu.value = false
    }
}
