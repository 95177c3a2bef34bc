/*
 * Creates a new FpvValueListener for the view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvStateFactoryLambda(private val viewModel: FpvViewModel) : () -> FpvValueListener {
    override fun invoke(): FpvValueListener {
        return FpvValueListener(this.viewModel)
    }
}
