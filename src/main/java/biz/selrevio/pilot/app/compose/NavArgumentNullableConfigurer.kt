/*
 * Configures a navigation argument builder so the argument is typed as a string; no other setting
 * is changed here.
 */
package biz.selrevio.pilot.app.compose

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

private object NavArgumentNullableConfigurer : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.StringType
    }
}
