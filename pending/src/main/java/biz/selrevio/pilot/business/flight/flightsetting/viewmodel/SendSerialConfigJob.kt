/*
 * Maps the chosen Type-C channel to its protocol code and writes it with the baud rate; no write
 * happens without a parameter service.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import messages.BaudRateKind

class SendSerialConfigJob(
    private val viewModel: SerialProtocolViewModel,
    private val typeCProtocol: ChannelType,
    private val serialBaud: BaudRateKind
) {
    suspend operator fun invoke() {
        val protocol = viewModel.protocolCode(typeCProtocol)
        viewModel.parameterService?.writeSerialBaud(protocol, serialBaud)
    }
}
