/*
 * Saves the fence through the view model, suspending until saveFence returns. A non-null result
 * goes to onFenceSaved before the success string resource is passed to m1_2.x, while null passes
 * the failure string instead.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.fence

import android.content.Context
import androidx.compose.foundation.text.m1_2
import biz.selrevio.pilot.bu.flight.airroute.model.ElectronicFence
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.FencePolygonViewModel
import com.reebot.unigcs.R

internal suspend fun saveFenceAndNotify(
    viewModel: FencePolygonViewModel,
    onFenceSaved: (ElectronicFence) -> Unit,
    context: Context
) {
    val savedFence = viewModel.saveFence()
    if (savedFence != null) {
        // The callback runs before the success message, so its work precedes that message.
        onFenceSaved.invoke(savedFence)
        m1_2.x(context, R.string.fence_save_success, context, 0)
    } else {
        m1_2.x(context, R.string.fence_save_fail, context, 0)
    }
}
