/*
 * Callback that inverts the shared expand flag on every call, so a second call restores it.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class ToggleExpandLambda(
    private val expand: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expand.value = !expand.value
    }
}
