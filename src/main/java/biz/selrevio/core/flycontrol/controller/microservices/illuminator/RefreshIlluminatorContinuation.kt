package biz.selrevio.core.flycontrol.controller.microservices.illuminator

import kotlinx.coroutines.flow.update
import messages.IlluminatorDevice

internal suspend fun refreshIlluminatorContinuation(controller: IlluminatorController) {
    // Only a value of exactly 1 enables it; a null state stays null.
    val isGimbalControlEnabled = controller.parameterController.getGimbalSync().paramValue.toInt() == 1

    // The new state is derived from the read-only state, not from the value being replaced.
    controller.mutableState.update { controller.state.value?.let { IlluminatorDevice.copy(it, 0L, null, isGimbalControlEnabled, 31) } }
}
