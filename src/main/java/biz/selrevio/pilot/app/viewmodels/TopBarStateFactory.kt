/*
 * Builds a new TopBarStatusListener bound to the given TopBarViewModel on each call.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 创建 TopBarStatusListener
 */
class TopBarStateFactory(
    private val viewModel: TopBarViewModel
) {
    operator fun invoke(): TopBarStatusListener = TopBarStatusListener(viewModel)
}
