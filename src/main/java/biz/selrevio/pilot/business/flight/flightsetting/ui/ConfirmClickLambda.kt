/*
 * Wraps an injected confirm callback as a lambda object, and invoke just calls it.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 执行传入的确认回调。
 *
 * @property onConfirm 外部注入的确认回调
 */
class ConfirmClickLambda(
    private val onConfirm: () -> Unit,
) : () -> Unit {

    override fun invoke() {
        onConfirm()
    }
}
