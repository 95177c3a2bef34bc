package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Zero-argument wrapper that only forwards to dismissCallback.
 */
class DismissCallbackInvoker(private val dismissCallback: g9.a_2<Unit>) :
    kotlin.jvm.internal.l_2<Unit>(0),
    g9.a_2<Unit> {

    override fun invoke() {
        dismissCallback.invoke()
    }
}
