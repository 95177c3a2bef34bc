/*
 * Runs as a coroutine block that opens the parameter warning dialog unless paramWarningIgnore is
 * true. It never sets showParamWarningDialog back to false.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

class ParamWarningDialogTrigger(
    private val paramWarningIgnore: State<Boolean>,
    private val showParamWarningDialog: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!paramWarningIgnore.value){
            showParamWarningDialog.value = true
        }
    }
}
