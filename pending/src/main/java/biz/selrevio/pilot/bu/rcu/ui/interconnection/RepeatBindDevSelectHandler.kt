/*
 * Converts a list index into a RepeatBindDestDev entry and sets it as the repeat-bind target on
 * the view model in a coroutine.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.upgrade.rcu.viewmodel.InterConnectionViewModel
import biz.selrevio.protocol.bu.rcu.RepeatBindDestDev
import kotlinx.coroutines.launch

class RepeatBindDevSelectHandler(
    private val viewModel: InterConnectionViewModel
) : (Int) -> Unit {
    
    override fun invoke(idx: Int) {
        // Matching on ordinal means the list order must follow the enum's declaration order; an
        // unmatched index is ignored without feedback.
        val target = RepeatBindDestDev.entries.find {
            idx == it.ordinal
        }
        
        if (target != null) {
            viewModel.viewModelScope.launch {
                viewModel.repeatBindDestDevSetter(target)
            }
        }
    }
}
