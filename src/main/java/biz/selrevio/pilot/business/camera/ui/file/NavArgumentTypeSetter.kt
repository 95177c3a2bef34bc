/*
 * Sets a navigation argument's type to integer when it is passed as a navArgument builder block.
 */
package biz.selrevio.pilot.business.camera.ui.file

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * NavArgument 类型设置器，设置参数类型。
 */
object NavArgumentTypeSetter : (NavArgumentBuilder) -> Unit {
    override fun invoke(navArgument: NavArgumentBuilder) {
        navArgument.type = NavType.IntType
    }
}
