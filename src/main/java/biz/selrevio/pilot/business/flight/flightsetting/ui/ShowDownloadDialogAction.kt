/*
 * A click handler that switches dialogs. It writes false into the view model's _showUpgradeDialog
 * flow through update, which retries until its write succeeds, and then sets the local
 * showDownloadDialog state to true.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui

import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.business.flight.flightsetting.viewmodel.FlightControlSettingViewModel
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.update

class ShowDownloadDialogAction (val `$viewModel` : FlightControlSettingViewModel, val `$showDownloadDialog$delegate` : MutableState<Boolean>) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke(){
        // Closes the upgrade tip first, so only the download dialog shows.
        `$viewModel`._showUpgradeDialog.update { false }
        `$showDownloadDialog$delegate`.value = true
    }
}
