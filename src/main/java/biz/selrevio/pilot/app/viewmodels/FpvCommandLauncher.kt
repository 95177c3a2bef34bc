/*
 * Calls armDisarm on the command controller, returning null when none is set.
 */
package biz.selrevio.pilot.app.viewmodels

internal suspend fun FpvViewModel.fpvCommandLauncher(): Boolean? {
    return commandController?.armDisarm(true, false)
}
