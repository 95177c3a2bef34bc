/*
 * Always reports success by invoking the callback with true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal fun completeCallbackInvoker(completeCallback: (Boolean) -> Unit) {
    completeCallback.invoke(true)
}
