package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.x1
import dialog.DialogHelpers
import kotlin.jvm.internal.Lambda

/**
 * 隐藏 正在处理 对话框
 */
class HideDoingDialogAction(private val showDoingDialog: x1<Boolean>) : Lambda<Unit>(0), () -> Unit {
    /**
     * Only ever hides the dialog; nothing here shows it.
     */
    override fun invoke() {
        DialogHelpers.setShowDoingDialog(showDoingDialog, false)
    }
}
