/*
 * Sets up tap-gesture handling for a manual zoom control. On a press, ManualZoomPressSuspend
 * starts a repeating coroutine, and a tap, handled by ManualZoomTapHandler, stops it. Both
 * handlers receive the same job reference, isSending state and onPress callback, so a stop sees
 * the job that the press stored.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class ManualZoomPointerScope(
    private val interactionSource: MutableInteractionSource,
    private val job: Ref.ObjectRef<Job?>,
    private val coroutineScope: CoroutineScope,
    private val isSending: MutableState<Boolean>,
    private val onPress: (Boolean) -> Unit,
) {
    suspend fun invoke(pointerInputScope: PointerInputScope) {
        val pressHandler =
            ManualZoomPressSuspend(interactionSource, job, coroutineScope, isSending, onPress)
        val onTap: (Offset) -> Unit = ManualZoomTapHandler(isSending, job, onPress)
        // detectTapGestures calls the press handler when the pointer goes down, and calls onTap
        // later only if the gesture ends as a tap.
        pointerInputScope.detectTapGestures(onPress = { offset -> pressHandler.invoke(this, offset) }, onTap = onTap)
    }
}
