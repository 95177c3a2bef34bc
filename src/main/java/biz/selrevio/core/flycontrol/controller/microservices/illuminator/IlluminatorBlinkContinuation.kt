package biz.selrevio.core.flycontrol.controller.microservices.illuminator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import biz.selrevio.core.flycontrol.controller.microservices.illuminator.ColorMode

// Alternates red and blue every 250 ms while the scope is active.
internal suspend fun CoroutineScope.illuminatorBlinkContinuation(controller: IlluminatorController) {
    // Cancelling ends the loop at a delay or this check; no color is restored afterward.
    while (isActive) {
        controller.setColorMode(ColorMode.RED)
        delay(250)
        controller.setColorMode(ColorMode.BLUE)
        delay(250)
    }
}
