/*
 * Action that sets the shared menu state to MenuType.PrePoint, so the views that observe it switch
 * to that menu.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class SelectPrePointMenu(
    private val menuType: MutableState<MenuType>
) : Function0<Unit> {
    override operator fun invoke() {
        menuType.value = MenuType.PrePoint
    }
}
