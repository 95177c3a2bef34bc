/*
 * Returns a lambda that makes a new FlightControlSettingEventHandler for this view model per call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal fun FlightControlSettingViewModel.flightControlDefaultFactory(): () -> FlightControlSettingEventHandler =
    { FlightControlSettingEventHandler(this@flightControlDefaultFactory) }
