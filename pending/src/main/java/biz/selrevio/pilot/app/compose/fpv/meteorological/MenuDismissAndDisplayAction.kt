/*
 * Closes the menu and then runs onDisplayContent.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

class MenuDismissAndDisplayAction(
    private val onDisplayContent: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        val x = sidebarWidth
        // The flag is cleared before the callback runs, so onDisplayContent already sees the menu
        // closed.
        menuExpanded.value = false
        onDisplayContent()
    }
}
