package biz.selrevio.pilot.app.login.viewmodel

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Counts profileFlow down once per second and raises userInfoFlow when it reaches zero
internal suspend fun LoginCountdownTimer(model: UserViewModel) {
    // A start value of zero or below sets userInfoFlow at once, with no delay.
    if (model.profileFlow.value > 0) {
        delay(1000)
        // Example: starting at 3, three one-second waits pass before userInfoFlow becomes true.
        while (true) {
            model.profileFlow.update { it - 1 }
            if (model.profileFlow.value > 0) {
                delay(1000)
            } else {
                model.userInfoFlow.value = true
                break
            }
        }
    } else {
        model.userInfoFlow.value = true
    }
}
