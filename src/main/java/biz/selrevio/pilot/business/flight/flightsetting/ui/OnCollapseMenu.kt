/*
 * Collapses a dropdown menu by writing false to its shared expanded state; calling it when the
 * menu is already collapsed changes nothing.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState

/**
 * 关闭下拉菜单的回调函数
 *
 * @param expandedState 下拉菜单展开状态的可变状态，用于控制菜单显示和隐藏
 */
class OnCollapseMenu(private val expandedState: MutableState<Boolean>) :
    () -> Unit {

    override fun invoke() {
        expandedState.value = false
    }
}
