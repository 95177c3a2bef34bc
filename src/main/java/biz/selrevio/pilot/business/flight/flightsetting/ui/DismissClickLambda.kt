/*
 * Wraps an injected dismiss callback as a lambda object, and invoke just calls it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 执行传入的关闭回调。
 *
 * @property onDismiss 外部注入的关闭回调
 */
class DismissClickLambda(
    private val onDismiss: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onDismiss()
    }
}
