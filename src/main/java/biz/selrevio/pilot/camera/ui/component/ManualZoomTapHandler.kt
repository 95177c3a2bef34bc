/*
 * Stops manual zoom when a tap is detected. It clears isSending, cancels any job stored by the
 * press handler, and reports false through onPress. The tap offset is not used.
 */
package biz.selrevio.pilot.camera.ui.component

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import app.log.Log2
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

class ManualZoomTapHandler(
    private val isSending: MutableState<Boolean>,
    private val job: Ref.ObjectRef<Job?>,
    private val onPress: (Boolean) -> Unit,
) : Lambda<Unit>(1), (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        Log2.debug("onTap", "ManualZoom")
        // isSending is cleared before the job is cancelled, in the same order the press handler
        // uses for a cancelled press.
        isSending.value = false
        job.element?.cancel()
        onPress(false)
    }
}
