@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import biz.selrevio.pilot.ui.common.component.ConfirmDialog
import com.reebot.unigcs.R

/**
 * The hub's confirm dialog n, absent from the first commit and written from its callers: the
 * restart lambda ConfirmDialogDelegate gives the order title, message, cancel text, confirm text,
 * dialog properties, dismiss, confirm. The card inside is ConfirmDialog; an empty or absent cancel
 * text shows the confirm button alone.
 */
@Composable
fun n(
    title: String,
    message: String? = null,
    dismissText: String? = null,
    confirmText: String? = null,
    properties: DialogProperties = DialogProperties(),
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss, properties = properties) {
        ConfirmDialog(title, message ?: "", dismissText ?: "", onDismiss, {}, onConfirm,
            confirmText ?: stringResource(R.string.confirm))()
    }
}
