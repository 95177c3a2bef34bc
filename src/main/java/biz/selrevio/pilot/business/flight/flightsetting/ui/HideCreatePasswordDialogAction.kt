/*
 * Closes the create-parameter-password dialog by setting showCreateParamPasswordDialog to false,
 * and does nothing else.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 关闭创建参数密码弹窗回调。
 */
internal class HideCreatePasswordDialogAction(
    private val showCreateParamPasswordDialog: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        showCreateParamPasswordDialog.value = false
    }
}
