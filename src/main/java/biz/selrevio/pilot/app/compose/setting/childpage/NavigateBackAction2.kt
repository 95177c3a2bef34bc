/*
 * Pops the top destination off the controller's back stack and ignores the returned success flag.
 */
package biz.selrevio.pilot.app.compose.setting.childpage

import androidx.navigation.NavController

class NavigateBackAction2(private val navController: NavController) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
