/*
 * Records the dial start time on the view model, then launches CheckVerifyCodeContinuation in
 * viewModelScope, so invoking returns at once.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class CalibrationStartAction2(
    private val model: CalibrationViewModel,
) : () -> Unit {
    override fun invoke() {
        model.dialStartTime = System.currentTimeMillis()
        model.viewModelScope.launch {
            CheckVerifyCodeContinuation(model).run()
        }
    }
}
