/*
 * Stores the typed distance as a Float. Unparseable text becomes null, and no range is checked.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState

class TargetDistanceInputAction(private val targetDistance: MutableState<Float?>): (String) -> Unit {
    override fun invoke(text: String) {
        targetDistance.value = text.toFloatOrNull()
    }
}
