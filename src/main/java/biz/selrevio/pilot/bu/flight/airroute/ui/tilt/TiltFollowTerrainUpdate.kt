/*
 * Applies the follow-terrain toggle: unchecking goes straight to the view model, while checking
 * also raises the terrain warning dialog flag. When AppFlags.enabled is false, checking first
 * needs verifyTokenValid to return true.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui.tilt

import android.content.Context

import androidx.compose.foundation.text.m1_2
import androidx.compose.runtime.MutableState

import biz.selrevio.pilot.bu.flight.airroute.viewmodel.TiltViewModel

import com.reebot.unigcs.R

import config.AppFlags

internal suspend fun updateFollowTerrainChecked(
    checked: Boolean,
    viewModel: TiltViewModel,
    context: Context,
    showTerrainWarnDialog: MutableState<Boolean>
) {
    if (!checked) {
        viewModel.updateFollowTerrain(checked)
    } else {
        // Token verification is skipped while the flag is set
        if (AppFlags.enabled) {
            // In both enabling branches the dialog flag is set before the view model update.
            showTerrainWarnDialog.value = true
            viewModel.updateFollowTerrain(checked)
        } else {
            if (viewModel.verifyTokenValid()) {
                showTerrainWarnDialog.value = true
                viewModel.updateFollowTerrain(checked)
            } else {
                // A failed check leaves the setting and the dialog untouched.
                m1_2.x(context, R.string.login_and_use, context, 0)
            }
        }
    }
}
