/*
 * Returns a receiver lambda that ignores its receiver and clears the view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel

fun <T> disposeClearer(viewModel: InterConnectionViewModel): T.() -> Unit {
    return {
        viewModel.clear()
    }
}
