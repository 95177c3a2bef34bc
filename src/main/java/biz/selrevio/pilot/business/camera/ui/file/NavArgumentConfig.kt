/*
 * Applied to a NavArgumentBuilder, this makes that argument an Int, so its route value is read
 * through NavType.IntType.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Sets the navigation argument's type. */
object NavArgumentConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(
        navigationArgument: NavArgumentBuilder
    ) {
        navigationArgument.type = NavType.IntType
    }
}
