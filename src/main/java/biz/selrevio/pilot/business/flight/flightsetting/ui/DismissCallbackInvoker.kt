/*
 * Wraps dismissCallback so that each invoke calls it exactly once.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

class DismissCallbackInvoker(private val dismissCallback: Function0<Unit>) :
    kotlin.jvm.internal.Lambda<Unit>(0),
    Function0<Unit> {

    override fun invoke() {
        dismissCallback.invoke()
    }
}
