package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.State as v4_2
import androidx.compose.runtime.MutableState as x1

/** Handle arm/disarm toggle click */
class ArmToggleClick(
    private val armed: v4_2<Boolean>,
    private val showDisarmConfirmDialog: x1<Boolean>,
    private val showArmConfirmDialog: x1<Boolean>
) : () -> Unit {
    override fun invoke() {
        val armedValue = armed.value
        // This only opens the matching confirmation dialog. The armed state is not changed here.
        if (armedValue) {
            showDisarmConfirmDialog.value = true
        } else {
            showArmConfirmDialog.value = true
        }
    }
}
