/*
 * Sets modelExpanded to false. Calling it again leaves the flag false and changes nothing else.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

import kotlin.jvm.internal.Lambda

class CollapseModelListAction(
    private val modelExpanded: MutableState<Boolean>
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        modelExpanded.value = false
    }
}
