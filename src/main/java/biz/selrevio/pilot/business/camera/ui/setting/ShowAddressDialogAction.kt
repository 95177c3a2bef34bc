/*
 * Closes the menu, then raises the flag that shows the address dialog, in that order on each call.
 */
package biz.selrevio.pilot.business.camera.ui.setting

import androidx.compose.runtime.MutableState

// 文件: ShowAddressDialogAction.kt
class ShowAddressDialogAction(
    private val setExpanded: (Boolean) -> Unit,
    private val showAddressDialog: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        setExpanded(false)
        showAddressDialog.value = true
    }
}
