/*
 * When shakeOnAppear is set, repeatedly passes seven offsets shrinking toward 0 to shakeOffset.b,
 * then waits five seconds; otherwise returns at once.
 */
package biz.selrevio.pilot.ui.common.component

import buttons.ButtonComponents
import kotlinx.coroutines.delay

suspend fun ShakeAnimation(shakeOnAppear: Boolean, shakeOffset: androidx.compose.animation.core.e_2) {
    if (shakeOnAppear) {
        val listOf = ButtonComponents.listOf(-8.0f, 8.0f, -6.0f, 6.0f, -3.0f, 3.0f, 0.0f)
        // Only cancellation of the calling coroutine ends this loop.
        while (true) {
            for (offset in listOf) {
                shakeOffset.b(offset, androidx.compose.animation.core.f_2.u(50, 0, null, 6))
            }
            delay(5000)
        }
    }
}
