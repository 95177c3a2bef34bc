/*
 * Forwards each invocation to the wrapped onDismissRequest callback.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

/**
 * 弹窗关闭请求
 *
 */
class DismissRequestAction(val onDismissRequest: () -> Unit) : () -> Unit {

    override fun invoke() {
        onDismissRequest()
    }

}
