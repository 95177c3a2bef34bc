/*
 * Sets the shared update-to-website flag to false, so composables reading that state hide the
 * prompt.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.MutableState

class HideUpdateWebsiteAction(private val showUpdateToWebsite: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showUpdateToWebsite.value = false
    }
}
