package dialogs

import android.os.Environment
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import biz.selrevio.pilot.ui.common.component.ConfirmDialog
import com.reebot.unigcs.R
import java.io.File

/**
 * Written for the rebuild (missing from the first commit): a dialog with a message and up to two
 * answers, on the common ConfirmDialog card. An empty [cancelText] leaves the cancel button out.
 * Either button closes through [onDismiss] first; cancel then calls [onCancel] (if any), confirm
 * [onConfirm].
 */
@Composable
fun OptionDialog(
    title: String,
    content: String,
    cancelText: String,
    confirmText: String,
    onCancel: (() -> Unit)?,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Dialog(onDismissRequest = onDismiss) {
        ConfirmDialog(title, content, cancelText, onDismiss, onCancel ?: {}, onConfirm, confirmText)()
    }
}

/**
 * Written for the rebuild (missing from the first commit): picks one file from the device's
 * shared storage. Folders open on a tap ("..", first, goes up again, not above the storage root);
 * a tap on a file passes it to [onFileSelected]. Cancel and a dismiss call [onDismiss].
 */
@Composable
fun SelectFileDialog(
    title: String,
    onDismiss: () -> Unit,
    onFileSelected: (File) -> Unit,
) {
    val root = remember { Environment.getExternalStorageDirectory() }
    val directory = remember { mutableStateOf(root) }
    val files = remember(directory.value) {
        directory.value.listFiles()?.sortedWith(compareBy({ !it.isDirectory }, { it.name })) ?: emptyList()
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = {
            LazyColumn(modifier = Modifier.height(300.dp)) {
                if (directory.value != root) {
                    item {
                        Text("..", modifier = Modifier.fillMaxWidth().clickable {
                            directory.value = directory.value.parentFile ?: root
                        }.padding(8.dp))
                    }
                }
                items(files) { file ->
                    Text(
                        text = if (file.isDirectory) file.name + "/" else file.name,
                        modifier = Modifier.fillMaxWidth().clickable {
                            if (file.isDirectory) directory.value = file else onFileSelected(file)
                        }.padding(8.dp),
                    )
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * Written for the rebuild (missing from the first commit): the firmware upgrade progress of the
 * flight control settings. While [visible] it shows [progress] (a fraction, 0 to 1) as a bar;
 * Confirm calls [onConfirm], Cancel and a dismiss call [onDismiss].
 */
@Composable
fun UpgradeProgressDialog(
    progress: State<*>,
    visible: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!visible) return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = {
            Column {
                Spacer(Modifier.height(8.dp))
                LinearProgressIndicator(
                    progress = { (progress.value as? Number)?.toFloat() ?: 0f },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(R.string.confirm)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.cancel)) } },
    )
}
