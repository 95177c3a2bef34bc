/*
 * Shows data statistics in a panel by passing the stats and both callbacks straight to
 * DataStatsRow.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological

import androidx.compose.runtime.Composable
import biz.selrevio.pilot.airspace.database.DataStats

@Composable internal fun DataStatsPanelContent(dataStats: DataStats, onLoadDataStats: () -> Unit, onClearData: () -> Unit) = DataStatsRow(dataStats, onLoadDataStats, onClearData)
