/*
 * Builds the confirm action for an interconnection dialog: it hides the dialog, then saves the
 * selected interconnection through the view model in a coroutine and shows a toast if saving
 * fails.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import biz.selrevio.protocol.bu.rcu.MultiInterconnection
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun confirmInterconnectionAction(
    showFunctionConfirmDialog: MutableState<Boolean>,
    selectMultiInterconnection: MutableState<MultiInterconnection?>,
    coroutineScope: CoroutineScope,
    viewModel: InterConnectionViewModel,
    context: Context
): () -> Unit {
    return {
        showFunctionConfirmDialog.value = false
        // The selection is read once here, so changes made after the click do not affect the save.
        val saveInterconnection = selectMultiInterconnection.value
        // With no selection the dialog still closes, but nothing is saved.
        if(saveInterconnection != null){
            coroutineScope.launch {
                val result = viewModel.saveInterconnection(saveInterconnection, context)
                // Any result other than true shows the failure toast, not only false.
                if (result != true)
                    Toast.makeText(
                        context,
                        R.string.setting_fail,
                        Toast.LENGTH_SHORT,
                    ).show()
            }
        }
    }
}
