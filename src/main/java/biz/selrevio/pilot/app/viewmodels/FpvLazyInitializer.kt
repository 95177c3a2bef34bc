/*
 * Builds a new FpvTerrainListener bound to this FPV view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

internal fun FpvViewModel.fpvTerrainListener() = FpvTerrainListener(this)
