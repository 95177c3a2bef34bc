/*
 * Pops one entry from the navigation back stack when invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.interconnection

import androidx.navigation.NavHostController

class NavigateBackAction(
    private val navController: NavHostController
) : () -> Unit {
    
    override fun invoke() {
        // The Boolean result, false when nothing could be popped, is discarded.
        this.navController.popBackStack()
    }
}
