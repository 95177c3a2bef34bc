/*
 * Hides the flying dialog by writing false to the shared showFlyingDialog state; calling it again
 * leaves the state false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 关闭飞行中对话框的回调函数
 *
 * @property showFlyingDialog 用于控制飞行中对话框显示状态的可变状态
 */
class DismissFlyingDialog(private val showFlyingDialog: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        showFlyingDialog.value = false
    }
}
