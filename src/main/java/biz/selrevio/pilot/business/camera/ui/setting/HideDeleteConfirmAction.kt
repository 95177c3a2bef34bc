/*
 * Dismiss callback that hides the delete confirmation by setting showDeleteConfirm to false.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

/**
 * 隐藏删除确认弹窗
 */
internal class HideDeleteConfirmAction(
    private val showDeleteConfirm: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        showDeleteConfirm.value = false
    }
}
