/*
 * Callback that ignores its t1_2 argument and calls clear on the link-info view model.
 */
package biz.selrevio.pilot.bu.rcu.ui.linkinfo

import androidx.lifecycle.t1_2
import biz.selrevio.pilot.upgrade.rcu.viewmodel.LinkInfoViewModel

internal class ClearOnDispose(
    private val viewModel: LinkInfoViewModel,
) : Function1<t1_2, Unit> {
    override fun invoke(scope: t1_2) = viewModel.clear()
}
