/*
 * Runs the captured cancel callback when invoked; a null callback makes the call do nothing.
 */
package biz.selrevio.pilot.ui.common.component

/**
 * 调用取消回调
 */
class CancelCallbackInvoker(
    private val onCancelCallback: (() -> Unit)?,
) : () -> Unit {
    override fun invoke() {
        onCancelCallback?.invoke()
    }
}
