/*
 * Calls showToast with the write_complete string, the view model's context in both context
 * arguments, and 0 as the last argument.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import com.reebot.unigcs.R

/**
 * Shows the "write complete" toast.
 */
internal object WriteCompleteToast {
    fun show(viewModel: RcuViewModel) {
        showToast(viewModel.context, R.string.write_complete, viewModel.context, 0)
    }
}
