/*
 * Clears the RCU view model when invoked; the scope argument is ignored.
 */
package biz.selrevio.pilot.bu.rcu.ui.rcumain

import androidx.lifecycle.t1_2

import biz.selrevio.pilot.upgrade.rcu.viewmodel.RcuViewModel

/**
 * Dispose ViewModel数据清理
 *
 * @property viewModel RCU主页面ViewModel
 */
class DisposeClearViewModel(private val viewModel: RcuViewModel) : (t1_2) -> Unit {

    override fun invoke(scope: t1_2) {
        viewModel.clear()
    }
}
