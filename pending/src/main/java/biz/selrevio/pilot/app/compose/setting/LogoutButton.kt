/*
 * Renders the logout entry of a dropdown as a single item labelled from R.string.logout. Its click
 * goes to a LogoutClick built from the shared scope, expanded state and user view model. When the
 * skip test passes, nothing is drawn and the call ends in (composer as w_2).V() instead.
 */
package biz.selrevio.pilot.app.compose.setting

import androidx.compose.foundation.layout.h0_2
import androidx.compose.foundation.layout.q3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.w_2
import androidx.compose.ui.Modifier
import androidx.work.impl.model.f_2
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import com.reebot.unigcs.R
import kotlinx.coroutines.CoroutineScope
import org.slf4j.helpers.g_2

class LogoutButton(
    private val scope: CoroutineScope,
    private val expanded: MutableState<Boolean>,
    private val userViewModel: UserViewModel,
): (h0_2, Composer, Int) -> Unit {
    override fun invoke(
        dropdownScope: h0_2,
        composer: Composer,
        changed: Int,
    ) {
        // Draw the item unless the inputs are unchanged and the composer allows skipping
        if ((changed and 81) != 16 || !(composer as w_2).H()) {
            // This condition is the negation of the skip test in CoordinateUnitDropdown. With
            // changed = 16, the item is drawn only when H() returns false; with changed = 17 it is
            // always drawn, because 17 and 81 is 17 and the composer is not cast.
            g_2.v(
                q3_2.u(Modifier, 100),
                null,
                f_2.v0(R.string.logout, composer),
                0L,
                LogoutClick(
                    scope = this@LogoutButton.scope,
                    expanded = this@LogoutButton.expanded,
                    userViewModel = this@LogoutButton.userViewModel,
                ),
                composer,
                6,
                10,
            )
            // Returning here keeps V() from running after the item has been drawn.
            return
        }
        (composer as w_2).V()
    }
}
