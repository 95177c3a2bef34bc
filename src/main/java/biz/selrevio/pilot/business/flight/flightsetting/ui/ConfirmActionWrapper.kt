/*
 * Forwards each invocation unchanged to the wrapped no-argument callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * 确认操作包装器
 */
class ConfirmActionWrapper(private val onConfirm: () -> Unit) : () -> Unit {
    override fun invoke() {
        onConfirm()
    }
}
