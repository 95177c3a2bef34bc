/*
 * Collects the view model's camera model flow through one FpvStateCollector built for that view
 * model.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvStateCollector3(private val viewModel: FpvViewModel) {

    suspend operator fun invoke() {

        viewModel.cameraModelFlow.collect(
            FpvStateCollector(viewModel)
        )

    }

}
