/*
 * Closes the IP confirmation dialog by writing false to the caller's MutableState, which
 * recomposes whatever reads it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

// 自定义Lambda：隐藏IP确认弹窗
class HideIpConfirmAction(
    private val showIpConfirmDialog: MutableState<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        showIpConfirmDialog.value = false
    }
}
