/*
 * Confirm handler for the storage format dialog: it hides the dialog, then hands a
 * StorageFormatResultToast built from the context to the optional format callback.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState

/**
 * 关闭格式化确认对话框，并以 StorageFormatResultToast(context) 调用 onFormatClick（可为空）。
 */
internal class FormatConfirmClick(
    private val onFormatClick: ((StorageFormatResultToast) -> Unit)?,
    private val showFormatConfirmDialog: MutableState<Boolean>,
    private val context: Context,
) : () -> Unit {
    override fun invoke() {
        val `$default` = StorageSectionKt.DEFAULT_INDEX
        // The dialog is hidden first, so it closes even when onFormatClick is null.
        this.showFormatConfirmDialog.value = false
        // With a null callback the safe call skips everything, so no toast object is created.
        onFormatClick?.invoke(StorageFormatResultToast(this@FormatConfirmClick.context))
    }
}
