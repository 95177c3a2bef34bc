/*
 * Holds one FpvViewModel reference, set once in the constructor.
 */
package biz.selrevio.pilot.app.viewmodels;

public final class FpvViewModelHolder {

    public FpvViewModelHolder(FpvViewModel fpvViewModel) {
        this.viewModel = fpvViewModel;
    }

    public final FpvViewModel viewModel;
}
