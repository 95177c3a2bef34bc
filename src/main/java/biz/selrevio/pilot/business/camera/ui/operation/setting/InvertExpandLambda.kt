/*
 * Callback that flips the shared expand flag on each call, so two calls restore it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class InvertExpandLambda(
    private val expand: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expand.value = !expand.value
    }
}
