/*
 * Returns a callback that pops the current destination, discarding popBackStack's Boolean result.
 */
package biz.selrevio.pilot.bu.rcu.ui.controlprotect

import androidx.navigation.NavController

internal fun navigateBackAction(
    navController: NavController
): () -> Unit = {
    navController.popBackStack()
}
