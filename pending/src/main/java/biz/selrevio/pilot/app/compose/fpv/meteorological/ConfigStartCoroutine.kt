package biz.selrevio.pilot.app.compose.fpv.meteorological

/**
 * Coroutine body that runs the two start actions of the export configuration in order.
 */
suspend fun ConfigStartCoroutine(config: ExportUiConfig) {
    // onRefresh starts only after onShow returns. If onShow throws, the refresh never runs.
    config.actions.onShow()
    config.actions.onRefresh()
}
