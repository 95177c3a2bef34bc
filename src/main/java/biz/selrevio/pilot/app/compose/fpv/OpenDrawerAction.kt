/*
 * Sets the drawer state to true, then passes false to setAppBackEnable, in that order on every
 * call.
 */
package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.MutableState

/**
 * 打开抽屉，并禁用应用返回
 */
class OpenDrawerAction(
    private val drawerState: MutableState<Boolean>,
    private val setAppBackEnable: (Boolean) -> Unit
) : () -> Unit {
    override fun invoke() {
        drawerState.value = true
        setAppBackEnable(false)
    }
}
