/*
 * Creates a new FpvLocationCallback for the same view model on every invocation.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvViewModelFactory(
    private val viewModel: FpvViewModel,
) : () -> FpvLocationCallback {
    override fun invoke(): FpvLocationCallback {
        return FpvLocationCallback(viewModel)
    }

}
