package biz.selrevio.pilot.app.compose.fpv.meteorological

/**
 * Written for the rebuild from its callers: how far the weather panel is opened (a tap swaps Icon and Preview and
 * takes Detail back to Preview; the detail action opens Detail).
 */
enum class ExportViewMode {
    Icon,
    Preview,
    Detail,
}
