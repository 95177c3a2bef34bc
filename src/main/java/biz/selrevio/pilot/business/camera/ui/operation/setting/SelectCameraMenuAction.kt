/*
 * Callback that switches the caller's menu state to MenuType.Camera, recomposing anything that
 * reads that state.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// 自定义Lambda：选择相机菜单
class SelectCameraMenuAction(
    private val menuType: MutableState<MenuType>
) : Function0<Unit> {
    override operator fun invoke() {
        menuType.value = MenuType.Camera
    }
}
