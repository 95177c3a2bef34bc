package biz.selrevio.pilot.app.compose.fpv

import androidx.compose.runtime.x1
import callbacks.NoArgAction
import kotlin.jvm.internal.Lambda

class DismissDisarmDialog(private val showDisarmConfirmDialog: x1) :
    Lambda<Any?>(0), NoArgAction {

    override fun invoke() {
        // Only ever writes false, so this action can hide the dialog but never show it.
        showDisarmConfirmDialog.setValue(false)
    }
}
