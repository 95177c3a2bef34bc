/*
 * Cancel callback for the dead-zone input: sets showZoneInputDialog to false and leaves inputText
 * untouched.
 */
package biz.selrevio.pilot.bu.rcu.ui.systemsetting

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda

internal class DismissZoneInputAction(
    private val showZoneInputDialog: MutableState<Boolean>,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        showZoneInputDialog.value = false
    }
}
