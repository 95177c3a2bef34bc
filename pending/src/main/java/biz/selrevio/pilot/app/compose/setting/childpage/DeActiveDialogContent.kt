/*
 * Holds the arguments of one deActiveDialog call so Compose can run it again with a fresh
 * Composer. The flags argument given to invoke is ignored; the stored changed value is sent
 * instead with its lowest bit set, which Compose reads as a forced recomposition rather than a
 * skip.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.common.intent.http.model.UnregisterType
import dialogs.deActiveDialog

class DeActiveDialogContent(
    private val reasonText: String,
    private val onReasonTextChange: (String) -> Unit,
    private val deActiveType: UnregisterType,
    private val onDeActiveTypeChange: (UnregisterType) -> Unit,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        deActiveDialog(
            reasonText,
            onReasonTextChange,
            deActiveType,
            onDeActiveTypeChange,
            onCancel,
            onConfirm,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
