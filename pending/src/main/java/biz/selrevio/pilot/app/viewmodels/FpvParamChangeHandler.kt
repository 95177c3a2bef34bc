/*
 * Turns parameter changes into a callback: each (id, num) call launches a SetParameterCoroutine in
 * the model's viewModelScope, so invoke returns before the parameter is set.
 */
package biz.selrevio.pilot.app.viewmodels

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class FpvParamChangeHandler(
    private val model: FpvViewModel
) : (String, Float) -> Unit {

    override fun invoke(id: String, num: Float) {
        model.viewModelScope.launch {
            SetParameterCoroutine(
                model = model,
                id = id,
                num = num
            ).run()
        }
    }
}
