/*
 * Captures the arguments of a ComposeTextUtils.AgreementCheckbox call, including the view model,
 * and replays that call whenever this lambda is invoked with a composer.
 */
package biz.selrevio.pilot.app.login.component

import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import biz.selrevio.pilot.app.login.viewmodel.UserViewModel
import flightsetting.ui.ComposeTextUtils

class AgreementCheckboxContent(
    private val isAgreed: Boolean,
    private val onCheckedChange: () -> Unit,
    private val userViewModel: UserViewModel,
    private val changed: Int,
    private val defaultFlags: Int
) : (Composer, Int) -> Unit {

    /**
     * The lambda's Int is ignored; changed is ORed with 1 before y_2.r, so 6 becomes 7, while
     * defaultFlags passes through as is.
     */
    override fun invoke(composer: Composer, i: Int) {
        ComposeTextUtils.AgreementCheckbox(
            isAgreed,
            onCheckedChange,
            userViewModel,
            composer,
            y_2.r(changed or 1),
            defaultFlags
        )
    }
}
