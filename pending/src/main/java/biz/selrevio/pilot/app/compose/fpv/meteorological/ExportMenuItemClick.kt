/*
 * Menu click action that collapses the menu by setting menuExpanded to false before it runs the
 * export callback.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.x1
import g9.NoArgAction

class ExportMenuItemClick(
    private val onExport: NoArgAction,
    private val menuExpanded: x1
) : NoArgAction {
    override fun invoke() {
        menuExpanded.setValue(false)
        onExport.invoke()
    }
}
