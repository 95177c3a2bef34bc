/*
 * Calls ProtocolDialog again with the captured arguments and p1, ignoring p2. changed has bit 0
 * forced on before y_2.r, so 4 becomes 5 and 5 stays 5.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.p
import biz.selrevio.pilot.bu.common.intent.http.model.ServiceProtocol
import common.ProtocolDialog

class ProtocolDialogEntry(
    private val title: String,
    private val protocolList: List<ServiceProtocol>?,
    private val onDismiss: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (p?, Int) -> Unit {
    override fun invoke(p1: p?, p2: Int) {
        ProtocolDialog(
            title, protocolList, onDismiss, p1, androidx.compose.runtime.y_2.r(changed or 1), default
        )
    }
}
