/*
 * Handles one press on the zoom control. It reports press and release to the interaction source
 * and starts PressRepeatCoroutine into the shared job. If the press is cancelled, it stops sending
 * and reports false.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ManualZoomPressSuspend(
    private val interactionSource: MutableInteractionSource,
    private val job: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val isSending: MutableState<Boolean>,
    private val onPress: (Boolean) -> Unit,
) {
    suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        // 按下时
        Log2.debug("onPress", "ManualZoom")
        val press = PressInteraction.Press(offset)
        interactionSource.emit(press)
        // The job is kept in the shared reference so that the tap handler, or the cancel branch
        // below, can cancel it.
        job.element = coroutineScope.launch {
            PressRepeatCoroutine(isSending, onPress).invoke(this)
        }
        // 抬起时
        val isAwaitRelease = scope.tryAwaitRelease()
        // Release is emitted on both outcomes, so the pressed indication ends either way.
        interactionSource.emit(PressInteraction.Release(press))
        // A normal release leaves the job running here, and ManualZoomTapHandler performs the same
        // three stop steps.
        if (!isAwaitRelease) {
            // 按压被取消时
            isSending.value = false
            job.element?.cancel()
            onPress(false)
        }
    }
}
