/*
 * Callable that closes a menu by writing false into the shared menuExpanded state it was built
 * with.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.MutableState

class CollapseMenuAction(
    private val menuExpanded: MutableState<Boolean>,
) : () -> Unit {
    override operator fun invoke() {
        val x = sidebarWidth
        menuExpanded.value = false
    }
}
