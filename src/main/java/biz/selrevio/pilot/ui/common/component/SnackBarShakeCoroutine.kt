/*
 * Drives a snackbar's shake by animating the shared offset through each value in
 * SnackBarDefaults.shakeOffsets in turn, with a 50 ms tween per step. This happens only when the
 * snackbar asks to shake on appear. The loop never exits by itself and stops only when the
 * coroutine is cancelled at a suspending call.
 */
package biz.selrevio.pilot.ui.common.component

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.delay

suspend fun SnackBarShakeCoroutine(
    snackBar: SnackBarData,
    shakeOffset: MutableFloatState
) {
    if (snackBar.shakeOnAppear) {
        // Play the shake sequence, then repeat it every five seconds
        while (true) {
            val iterator = SnackBarDefaults.shakeOffsets.iterator()
            while (iterator.hasNext()) {
                val targetOffset = (iterator.next() as Number).toFloat()
                // Each step starts from wherever the previous step left the offset, so the steps
                // join without jumps.
                val currentOffset = shakeOffset.floatValue
                androidx.compose.animation.core.animate(
                    currentOffset,
                    targetOffset,
                    0.0f,
                    androidx.compose.animation.core.tween(
                        50
                    ),
                    ShakeOffsetUpdater(
                        shakeOffset
                    )
                )
            }
            delay(5000L)
        }
    }
}
