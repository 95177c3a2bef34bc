/*
 * Handles a toggle of terrain following for a survey. Turning it off goes straight to the view
 * model. Turning it on shows the terrain warning dialog and updates the view model, but only when
 * MathUtil.enabled is set or verifyTokenValid returns true; otherwise a login message is shown and
 * the setting stays as it was.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.survey

import android.content.Context
import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState
import biz.selrevio.pilot.bu.flight.airroute.viewmodel.SurveyViewModel
import com.reebot.unigcs.R
import app.util.MathUtil

internal suspend fun checkTerrainFollow(
    checked: Boolean,
    viewModel: SurveyViewModel,
    context: Context,
    showTerrainWarnDialog: MutableState<Boolean>
) {
    if (!checked) {
        viewModel.updateFollowTerrain(checked)
    } else if (MathUtil.enabled) {
        showTerrainWarnDialog.value = true
        viewModel.updateFollowTerrain(checked)
    } else if (!viewModel.verifyTokenValid()) {
        // Terrain following needs a valid login
        m1_2.x(context, R.string.login_and_use, context, 0)
    } else {
        showTerrainWarnDialog.value = true
        viewModel.updateFollowTerrain(checked)
    }
}
