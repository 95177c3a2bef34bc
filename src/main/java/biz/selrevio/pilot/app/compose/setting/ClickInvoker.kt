/*
 * Wraps a click callback as a function object; invoking it just forwards the call.
 */
package biz.selrevio.pilot.app.compose.setting

/**
 * 点击回调包装类
 */
class ClickInvoker(private val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
