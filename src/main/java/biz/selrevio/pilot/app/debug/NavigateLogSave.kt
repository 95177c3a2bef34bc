/*
 * Sets the navigation options for debug_log_save: single top, restore any saved state, and pop
 * everything up to and including the graph. navController.graph must already be set when this
 * runs.
 */
package biz.selrevio.pilot.app.debug

import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import kotlin.jvm.internal.Lambda

class NavigateLogSave(
    private val navController: NavHostController
) : Lambda<Unit>(1), Function1<NavOptionsBuilder, Unit> {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        navOptionsBuilder.launchSingleTop = true
        navOptionsBuilder.restoreState = true
        navOptionsBuilder.popUpTo(navController.graph.id, LogSavePopUpTo.INSTANCE)
    }
}
