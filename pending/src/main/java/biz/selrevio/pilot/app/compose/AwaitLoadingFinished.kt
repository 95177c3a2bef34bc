/*
 * Marks loading as finished by atomically setting the view model's isLoading state flow to false
 * through update.
 */
package biz.selrevio.pilot.app.compose

import biz.selrevio.pilot.app.viewmodels.AppViewModel
import kotlinx.coroutines.flow.update

class AwaitLoadingFinished(private val appViewModel: AppViewModel) :
    () -> Unit {
    override fun invoke() {
        appViewModel.isLoading.update {
            false
        }
    }

}
