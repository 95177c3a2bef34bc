/*
 * Applies a setting by passing its string value to searchFirmware.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

private fun FlightControlSettingViewModel.applySetting(value: String) {
    searchFirmware(value)
}
