/*
 * Captures a title, a data text, the network update state and three click callbacks, so that
 * invoking it with a composer draws UpdateInfoItem from them.
 */
package biz.selrevio.pilot.bu.rcu.ui.deviceinfo

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import biz.selrevio.pilot.bu.common.intent.http.model.UpdateAvailable

class UpdateDialogContent(
    private val title: String,
    private val data: String,
    private val updateFromNetState: UpdateAvailable,
    private val updateNowClick: () -> Unit,
    private val checkUpdateClick: () -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Arguments are passed in constructor order, and the stored changed mask has its lowest
        // bit set before going through updateChangedFlags.
        UpdateInfoItem(
            title, data, updateFromNetState,
            updateNowClick, checkUpdateClick, onClick, p1,
            updateChangedFlags(changed or 1)
        )
    }
}
