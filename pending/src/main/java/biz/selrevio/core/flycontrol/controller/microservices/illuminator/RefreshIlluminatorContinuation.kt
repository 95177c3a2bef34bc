package biz.selrevio.core.flycontrol.controller.microservices.illuminator

import kotlinx.coroutines.flow.update

internal suspend fun refreshIlluminatorContinuation(controller: IlluminatorController) {
    // Only a value of exactly 1 enables it; a null state stays null.
    val isGimbalControlEnabled = controller.parameterController.getGimbalSync().b.toInt() == 1

    // The new state is derived from the read-only state, not from the value being replaced.
    controller.mutableState.update { controller.state.value?.copy(gimbalControlEnable = isGimbalControlEnabled) }
}
