/*
 * Immutable download UI snapshot; defaults give a hidden, zero-progress, empty state.
 */
package biz.selrevio.pilot.bu.flight.airroute.ui

data class DownloadUIState(
    val display: Boolean = false,
    val progress: Int = 0,
    val title: String = "",
    val message: String = ""
)
