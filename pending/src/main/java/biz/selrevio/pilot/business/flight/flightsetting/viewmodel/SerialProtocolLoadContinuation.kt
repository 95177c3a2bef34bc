package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/** Loads serial protocol settings for both types. */
class SerialProtocolLoadContinuation(private val model: SerialProtocolViewModel) {
  suspend operator fun invoke() {
    val first =
        SerialProtocolState().apply {
          val port = model.resolvePortIndex(SerialProtocolKind.TYPE_C1)
          model.parameterController?.getSerialProtocol(port)?.let { serialProtocol = it }
          model.parameterController?.getSerialBaud(port)?.let { serialBaud = it }
        }
    // Published before the second port is read, so observers can see only the first state updated.
    model.protocolState.update { first }
    val second =
        SerialProtocolState().apply {
          val port = model.resolvePortIndex(SerialProtocolKind.TYPE_C2)
          model.parameterController?.getSerialProtocol(port)?.let { serialProtocol = it }
          model.parameterController?.getSerialBaud(port)?.let { serialBaud = it }
        }
    model.typeState.update { second }
  }
}
