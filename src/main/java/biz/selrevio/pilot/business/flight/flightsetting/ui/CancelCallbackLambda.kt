/*
 * Wraps a cancel action as a function object and forwards each call to it unchanged.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class CancelCallbackLambda(
    private val onCancel: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onCancel.invoke()
    }
}
