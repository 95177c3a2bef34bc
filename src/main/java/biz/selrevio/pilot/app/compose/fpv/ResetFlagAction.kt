/*
 * Handler that sets the view model's armedMutable flow to false, whatever its current value.
 */
package biz.selrevio.pilot.app.compose.fpv

import biz.selrevio.pilot.app.viewmodels.FpvViewModel
import kotlinx.coroutines.flow.update

class ResetFlagAction(private val viewModel: FpvViewModel) : () -> kotlin.Unit {
  override operator fun invoke() {
    viewModel.armedMutable.update { false }
  }
}
