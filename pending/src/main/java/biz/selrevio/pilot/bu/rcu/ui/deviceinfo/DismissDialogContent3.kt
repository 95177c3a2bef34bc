/*
 * Wraps a dismiss callback as a (Composer, Int) function that draws the shared dismiss button
 * whenever it is invoked with a composer.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import components.ButtonComponents

class DismissDialogContent3(
    private val onDismiss: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        ButtonComponents.DismissButton(onDismiss, p1, updateChangedFlags(changed or 1))
    }
}
