package biz.selrevio.pilot.app.viewmodels

// Lambda factory class creating a FpvViewModelHolder for the view model
internal class FpvStateProviderFactory(
    private val viewModel: FpvViewModel
) : () -> FpvViewModelHolder {

    override fun invoke(): FpvViewModelHolder {
        // Each call builds a new holder; instances are not cached.
        return FpvViewModelHolder(viewModel)
    }
}
