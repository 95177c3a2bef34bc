/*
 * Click handler for one dropdown entry. It reports the entry's lens-type key to onClick and then
 * closes the menu.
 */
package biz.selrevio.pilot.business.camera.ui.operation.setting

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.model.CameraLensType
import kotlin.jvm.internal.Lambda

class DropdownItemClickLambda(
    private val onClick: (CameraLensType) -> Unit,
    private val item: Map.Entry<CameraLensType, String>,
    private val expandedState: MutableState<Boolean>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        // onClick runs first, so if it throws, the menu is left open.
        onClick(item.key)
        expandedState.value = false
    }
}
