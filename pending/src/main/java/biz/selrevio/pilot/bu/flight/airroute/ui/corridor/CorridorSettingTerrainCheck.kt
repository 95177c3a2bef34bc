/*
 * Handles the corridor follow-terrain switch: turning it on shows a terrain warning dialog, but
 * when MathUtil.enabled is false a valid token is required first. The value is then stored through
 * updateFollowTerrain.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.corridor

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState

import app.util.MathUtil

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.CorridorViewModel

import com.reebot.unigcs.R

suspend fun corridorSettingTerrainCheck(
    checked: Boolean,
    viewModel: CorridorViewModel,
    context: Context,
    showTerrainWarnDialog: MutableState<Boolean>
) {
    if (checked) {
        if (!MathUtil.enabled) {
            viewModel.verifyTokenValid().let { isValid ->
                if (!isValid) {
                    m1_2.x(context, R.string.login_and_use, context, 0)
                    // Returning early skips updateFollowTerrain, so a failed token check leaves
                    // the stored setting unchanged.
                    return
                } else {
                    showTerrainWarnDialog.value = true
                }
            }
        } else {
            showTerrainWarnDialog.value = true
        }
    }
    viewModel.updateFollowTerrain(checked)
}
