// Written for the rebuild (missing from the first commit): the obstacle alert loop startAlertLoop launches
// after setting alertLoopRunningState to TRUE. Inferred from updateAlertSound: samples count only for 2 s and
// the chosen sound loops in SoundPool (loop -1) until stopped, so without a fresh sample nothing else would
// stop it; this loop re-evaluates the alert while the running flag stays TRUE. The 1 s period is chosen here
// (half the 2 s sample window); the first commit does not show it.
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AlertSoundLoop(
    private val viewModel: FlyControlViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (viewModel.alertLoopRunningState.value == true) {
            FlyControlViewModel.updateAlertSound(viewModel)
            delay(1_000L)
        }
    }
}
