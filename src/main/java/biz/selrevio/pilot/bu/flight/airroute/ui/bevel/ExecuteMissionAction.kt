/*
 * Starts a mission only when the view model reports the vehicle armed; otherwise it shows the
 * arm_to_resume_mission string through m1_2.x and returns.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.bevel

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.BevelRouteViewModel

import com.reebot.unigcs.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExecuteMissionAction(
    private val viewModel: BevelRouteViewModel,
    private val context: Context,
    private val scope: CoroutineScope,
    private val flightCheckVisible: MutableState<Boolean>,
    private val progress: MutableFloatState,
) : () -> Unit {
    override fun invoke() {
        // The arm check runs before anything is launched, so an unarmed call never starts a
        // coroutine or touches the shared state.
        if (!viewModel.isArmed()) {
            m1_2.x(context, R.string.arm_to_resume_mission, context, 0)
            return
        }
        scope.launch {
            viewModel.executeMission()
            // These resets run only after executeMission returns, hiding the check panel and
            // setting progress back to 0f.
            flightCheckVisible.value = false
            progress.floatValue = 0f
        }
    }
}
