/*
 * Builds a fresh MissionStateAdapter around the given view model on every call.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

internal class ControlSettingStateFactory(
    private val model: FlightControlSettingViewModel,
) : () -> MissionStateAdapter {
    override fun invoke(): MissionStateAdapter = MissionStateAdapter(model)
}
