/*
 * Wraps a dismiss callback in a function object that calls it when invoked.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 对话框关闭回调包装类
 * 负责执行对话框关闭事件的回调
 */
class DismissCallback(private val onDismiss: () -> Unit) :
    () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
