/*
 * Builds a new FpvTelemetryListener bound to the view model on each invocation.
 */
package biz.selrevio.pilot.app.viewmodels

internal class FpvStateFactory2(
    private val viewModel: FpvViewModel,
) : () -> FpvTelemetryListener {
    override fun invoke(): FpvTelemetryListener {
        return FpvTelemetryListener(viewModel)
    }
}
