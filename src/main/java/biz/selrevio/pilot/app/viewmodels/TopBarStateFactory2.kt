/*
 * Factory function that hands out a fresh TopBarHeartbeatListener, bound to the same view model,
 * on each call.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 每次调用都创建一个新的 [TopBarHeartbeatListener]。
 */
internal class TopBarStateFactory2(private val viewModel: TopBarViewModel) : () -> TopBarHeartbeatListener {
    override fun invoke(): TopBarHeartbeatListener = TopBarHeartbeatListener(viewModel)
}
