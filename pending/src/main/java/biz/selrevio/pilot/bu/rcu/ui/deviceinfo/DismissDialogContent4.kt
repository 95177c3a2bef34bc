/*
 * Keeps a dismiss callback and a changed value, and on each invoke passes both, together with the
 * composer, to g_2.Q.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import org.slf4j.helpers.g_2

class DismissDialogContent4(private val onDismiss: () -> Unit, private val changed: Int) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        g_2.Q(onDismiss, composer, updateChangedFlags(changed or 1))
    }

}
