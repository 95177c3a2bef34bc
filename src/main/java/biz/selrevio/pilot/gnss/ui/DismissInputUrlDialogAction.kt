/*
 * No-argument action that sets showInputURLDialog to false on every call; repeat calls leave it
 * false.
 */
package biz.selrevio.pilot.gnss.ui

import androidx.compose.runtime.MutableState

internal class DismissInputUrlDialogAction(
    private val showInputURLDialog: MutableState<Boolean>,
) : Function0<Unit> {

    override fun invoke() {
        showInputURLDialog.value = false
    }
}
