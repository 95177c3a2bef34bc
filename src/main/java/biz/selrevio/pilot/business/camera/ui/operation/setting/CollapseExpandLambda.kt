/*
 * Click callback that always sets the shared expand flag to false, whatever its current value.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

class CollapseExpandLambda(
    private val expand: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        expand.value = false
    }
}
