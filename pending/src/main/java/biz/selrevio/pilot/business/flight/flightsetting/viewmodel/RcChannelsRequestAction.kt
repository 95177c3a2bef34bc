/*
 * Sends a short command with the RC_CHANNELS type value, narrowed to a byte, and 2.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import mavlink.RcChannelsType

internal fun RcChannelsRequestAction(vm: FlightControlSettingViewModel) {
    vm.commandService?.sendCommandShort(
        RcChannelsType.RC_CHANNELS.value.toByte(),
        2.toShort()
    )
}
