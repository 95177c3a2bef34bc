package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.navigation.e0_2

/**
 * A no-argument callback that calls o on the held controller.
 */
class NavigateBackAction2(private val navController: e0_2) : () -> Unit {
  override fun invoke() {
    navController.o()
  }
}
