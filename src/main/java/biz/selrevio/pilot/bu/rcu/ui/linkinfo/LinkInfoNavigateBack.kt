/*
 * Callback that pops the given NavHostController's back stack when invoked.
 */
package biz.selrevio.pilot.bu.rcu.ui.linkinfo

import androidx.navigation.NavHostController

internal class LinkInfoNavigateBack(
    private val navController: NavHostController,
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
