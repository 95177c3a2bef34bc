/*
 * Builds a new MeteorologicalHeartbeatListener bound to the given MeteorologicalViewModel on each
 * call.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 创建 MeteorologicalHeartbeatListener
 */
class MeteorologicalStateFactory(
    private val viewModel: MeteorologicalViewModel
) {
    operator fun invoke(): MeteorologicalHeartbeatListener = MeteorologicalHeartbeatListener(viewModel)
}
