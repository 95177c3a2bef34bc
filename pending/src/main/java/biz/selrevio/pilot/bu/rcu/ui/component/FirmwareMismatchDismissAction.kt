/*
 * Wraps viewModel.dismiss() in a no-argument lambda, which the confirm button uses as its onClick.
 */
package biz.selrevio.pilot.bu.rcu.ui.component

import biz.selrevio.pilot.upgrade.rcu.viewmodel.FirmwareMismatchViewModel

internal fun firmwareMismatchDismissAction(
    viewModel: FirmwareMismatchViewModel
): () -> Unit = {
    viewModel.dismiss()
}
