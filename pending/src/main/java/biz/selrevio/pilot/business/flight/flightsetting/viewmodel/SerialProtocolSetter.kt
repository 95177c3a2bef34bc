/*
 * Converts the channel via channelValue and, if a parameter service exists, checks it against the
 * chosen serial protocol.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.ProtocolKind

private suspend fun SerialProtocolViewModel.SerialProtocolSetter(
    typeCProtocol: ChannelType,
    serialProtocol: ProtocolKind,
) {
    val channelTypeCValue = channelValue(typeCProtocol)
    parameterService?.checkSerialProtocolChannel(channelTypeCValue, serialProtocol)
}
