/*
 * Holds the arguments of a registerScreen call and, each time Compose invokes it with a composer,
 * calls registerScreen again with those same arguments. The changed value passed in is not read;
 * the flags come from changedFlags instead.
 */
package biz.selrevio.pilot.app.login.page

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import screens.registerScreen
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel

class LoginScreenContent(
    private val number: String,
    private val toLoginClick: () -> Unit,
    private val userViewModel: UserViewModel,
    private val changedFlags: Int,
    private val defaultFlags: Int
) : Function2<Composer, Int, Unit> {
    // Recomposes the screen with the flags captured when it was first composed
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0 of the captured flags before updateChangedFlags; for example, 6 becomes 7 and
        // 7 stays 7.
        val flags = changedFlags or 1
        registerScreen(
            number,
            toLoginClick,
            userViewModel,
            composer,
            updateChangedFlags(flags),
            defaultFlags
        )
    }
}
