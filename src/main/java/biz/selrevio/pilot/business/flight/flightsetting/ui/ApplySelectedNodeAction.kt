/*
 * Starts a connection job to the ESC node selected in the UI, passing the update-beta flag along.
 * This happens only when AppSettingScreens reports availability for this context. Otherwise the
 * rcu_intent_error string resource is handed to a helper instead.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.EscNodeConnectJob
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import screens.AppSettingScreens
import messages.EscNode
import com.reebot.unigcs.R
import kotlinx.coroutines.launch

class ApplySelectedNodeAction(
    private val context: Context,
    private val selectedNode: MutableState<Any?>,
    private val viewModel: FlightControlSettingViewModel,
    private val updateBeta: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (AppSettingScreens.isAvailable(context)) {
            val escNode = selectedNode.value as EscNode?
            escNode ?: return
            // updateBeta must hold a non-null Boolean at this point, because this cast does not
            // accept null.
            val boolean = updateBeta.value as Boolean
            viewModel.viewModelScope.launch(block = EscNodeConnectJob(escNode, viewModel, boolean))
        } else {
            androidx.compose.foundation.text.m1_2.x(context, R.string.rcu_intent_error, context, 0)
        }
    }
}
