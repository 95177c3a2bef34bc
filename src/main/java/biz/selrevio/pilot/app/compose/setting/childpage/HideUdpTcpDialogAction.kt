/*
 * Click handler that closes the UDP/TCP dialog by setting its visibility flag to false.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.MutableState

internal class HideUdpTcpDialogAction(private val showUdpTcpDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showUdpTcpDialog.value = false
    }
}
