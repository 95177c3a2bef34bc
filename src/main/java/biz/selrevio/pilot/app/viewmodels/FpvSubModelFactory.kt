/*
 * A factory function that builds a new FpvConnectionListener for the FPV view model on each call.
 */
package biz.selrevio.pilot.app.viewmodels

class FpvSubModelFactory(private val fpvViewModel: FpvViewModel) : () -> FpvConnectionListener{
    override fun invoke(): FpvConnectionListener {
        return FpvConnectionListener(fpvViewModel)
    }
}
