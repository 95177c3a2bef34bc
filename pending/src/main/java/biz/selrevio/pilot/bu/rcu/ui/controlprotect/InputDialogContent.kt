/*
 * Builds the confirm button of a numeric input dialog. On click it parses the shared text state.
 * An integer inside minInput..maxInput closes the dialog and is sent to the view model as the
 * channel protect value for info's key and index. An out-of-range integer shows a toast with the
 * bounds and leaves the dialog open. The button label comes from
 * ControlProtectComposables.holdLambda.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import android.content.Context
import android.widget.Toast
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.upgrade.rcu.viewmodel.ControlProtectViewModel
import biz.selrevio.protocol.bu.rcu.OOCProtectInfo
import com.reebot.unigcs.R

class InputDialogContent(
        private val minInput: Int,
        private val maxInput: Int,
        private val onDismiss: () -> Unit,
        private val viewModel: ControlProtectViewModel,
        private val info: OOCProtectInfo,
        private val context: Context,
        private val value: MutableState<String>
) {
        @Composable
        operator fun invoke() {
                TextButton(onClick = {
                        val inputValue = value.value.toIntOrNull()
                        if (inputValue != null) {
                                // The range is inclusive at both ends: with bounds 0 and 1000,
                                // 1000 is sent and 1001 brings up the toast.
                                if (inputValue in minInput..maxInput) {
                                        onDismiss()
                                        viewModel.setChannelProtect(
                                                info.key,
                                                info.index,
                                                inputValue
                                        )
                                } else {
                                        // The hint string takes both bounds as format arguments,
                                        // min first and then max, so the user sees the allowed
                                        // range.
                                        Toast.makeText(
                                                context,
                                                String.format(
                                                        context.getString(R.string.rcu_input_int_hint_tip),
                                                        minInput,
                                                        maxInput
                                                ),
                                                Toast.LENGTH_SHORT
                                        ).show()
                                }
                        } else {
                                // Empty input just closes the dialog
                                onDismiss()
                        }
                }, content = ControlProtectComposables.holdLambda)
        }
}
