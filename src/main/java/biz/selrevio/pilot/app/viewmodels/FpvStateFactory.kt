/*
 * Builds a new FpvUasStateListener bound to the given FpvViewModel on each call.
 */
package biz.selrevio.pilot.app.viewmodels

/**
 * 创建 FpvUasStateListener
 */
class FpvStateFactory(
    private val viewModel: FpvViewModel
) {
    operator fun invoke(): FpvUasStateListener = FpvUasStateListener(viewModel)
}
