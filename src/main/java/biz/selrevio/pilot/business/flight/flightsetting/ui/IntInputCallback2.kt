package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Trim 微调输入回调（支持负数）
 */
private fun IntInputCallback2(inputTrimCallback: (Int) -> Unit): (String) -> Unit = { input ->
    input.toIntOrNull()?.let(inputTrimCallback)
}
