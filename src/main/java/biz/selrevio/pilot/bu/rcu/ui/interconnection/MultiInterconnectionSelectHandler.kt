/*
 * Handles picking a multi-interconnection entry by storing the picked value first and then raising
 * the function confirm dialog flag, so a dialog driven by that flag can read the choice.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.compose.runtime.MutableState
import biz.selrevio.protocol.bu.rcu.MultiInterconnection

class MultiInterconnectionSelectHandler(
    private val selectMultiInterconnection: MutableState<MultiInterconnection>,
    private val showFunctionConfirmDialog: MutableState<Boolean>,
) : (MultiInterconnection) -> Unit {
    override fun invoke(interconnection: MultiInterconnection) {
        selectMultiInterconnection.value = interconnection
        showFunctionConfirmDialog.value = true
    }
}
