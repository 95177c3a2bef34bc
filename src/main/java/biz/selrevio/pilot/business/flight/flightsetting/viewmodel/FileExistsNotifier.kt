/*
 * Always passes true to the callback, and nothing is examined first.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal fun fileExistsNotifier(fileIsExistsCallback: (Boolean) -> Unit) {
	fileIsExistsCallback.invoke(true)
}
