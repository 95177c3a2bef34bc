/*
 * Builds one protocol item for each of the two port kinds, fills each from the parameter service,
 * and publishes them in turn to protocolState and typeState.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel

import kotlinx.coroutines.flow.update

/** Loads serial protocol settings for both types. */
class SerialProtocolLoadContinuation(private val model: SerialProtocolViewModel) {
  suspend operator fun invoke() {
    val first =
        TypeCProtocolDataItem().apply {
          val port = SerialProtocolViewModel.resolveProtocolIndex(model, SerialProtocolKind.TYPE_C1)
          // A field keeps the item's default when the service returns null for it. Every field
          // keeps its default when the service is absent.
          model.parameterService?.getSerialProtocol(port)?.let { serialProtocol = it }
          model.parameterService?.getSerialBaud(port)?.let { serialBaud = it }
        }
    // The first item is published before the second port is read, so observers can see this update
    // on its own.
    model.protocolState.update { first }
    val second =
        TypeCProtocolDataItem().apply {
          val port = SerialProtocolViewModel.resolveProtocolIndex(model, SerialProtocolKind.TYPE_C2)
          model.parameterService?.getSerialProtocol(port)?.let { serialProtocol = it }
          model.parameterService?.getSerialBaud(port)?.let { serialBaud = it }
        }
    model.typeState.update { second }
  }
}
