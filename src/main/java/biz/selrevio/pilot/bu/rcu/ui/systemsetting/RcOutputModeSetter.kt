/*
 * Turns a selected output-mode index into a mode through RcOutputModeLookup.byOrdinal, sends it to
 * the RCU service, and mirrors it into the view model's mutableOutputMode flow.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import biz.selrevio.pilot.upgrade.rcu.viewmodel.SystemSettingViewModel
import kotlinx.coroutines.flow.update
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import app.rcu.decode.RcOutputModeLookup

internal class RcOutputModeSetter(
    private val viewModel: SystemSettingViewModel,
) : Lambda<Unit>(1), Function1<Int, Unit> {

    override fun invoke(modeIndex: Int) {
        // The ?. chain skips the service call when the controller or service is null, yet the next
        // line still updates the flow.
        viewModel.rcuServiceController?.service?.setOutputMode(RcOutputModeLookup.byOrdinal(modeIndex))
        viewModel.mutableOutputMode.update { RcOutputModeLookup.byOrdinal(modeIndex) }
    }
}
