package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Wraps a dismiss callback and forwards each invoke to it unchanged.
 */
class DismissCallbackInvoker3(
    private val dismissCallback: () -> Unit
) : () -> Unit {
    override fun invoke() {
        dismissCallback.invoke()
    }
}
