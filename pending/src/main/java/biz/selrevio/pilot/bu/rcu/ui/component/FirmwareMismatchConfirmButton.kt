/*
 * Builds a material3 Button composable whose click runs firmwareMismatchDismissAction on the given
 * view model and whose content is FirmwareMismatchButtonLabel.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel

internal fun firmwareMismatchConfirmButton(
    viewModel: FirmwareMismatchViewModel
): @Composable () -> Unit = {
    Button(
        onClick = firmwareMismatchDismissAction(viewModel),
        content = FirmwareMismatchButtonLabel
    )
}
