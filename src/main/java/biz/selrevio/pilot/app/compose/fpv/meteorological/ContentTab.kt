package biz.selrevio.pilot.app.compose.fpv.meteorological

/**
 * Written for the rebuild from its callers: the tab the weather panel's settings open on.
 */
enum class ContentTab {
    DisplayContent,
    Export,
}
