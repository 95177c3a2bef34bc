/*
 * Calls the given completion callback, always passing false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

private fun invokeCompleteCallback(completeCallback: (Boolean) -> Unit) {

    completeCallback.invoke(false)

}
