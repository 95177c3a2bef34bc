/*
 * Creates a new ImageTransmitState bound to the given view model each time it is invoked.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

class ImageTransmitStateFactory(
    private val viewModel: ImageTransmitViewModel,
) : () -> ImageTransmitState {
    override fun invoke(): ImageTransmitState {
        return ImageTransmitState(viewModel = viewModel)
    }
}
