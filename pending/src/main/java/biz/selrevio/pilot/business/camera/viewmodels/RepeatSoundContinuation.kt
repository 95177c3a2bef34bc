/*
 * Plays the view model's loaded sound count times and waits intervalMs after each play, including
 * the last. A count of zero or less plays nothing.
 */
package biz.selrevio.pilot.business.camera.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RepeatSoundContinuation(
    private val count: Int,
    private val cameraViewModel: CameraViewModel,
    private val intervalMs: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (index in 0 until count) {
            cameraViewModel.soundPool.play(cameraViewModel.soundId, 1.0f, 1.0f, 1, 0, 1.0f)
            delay(intervalMs)
        }
    }
}
