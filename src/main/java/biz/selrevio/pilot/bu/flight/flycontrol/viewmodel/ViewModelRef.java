/*
 * Holds a fixed reference to a FlyControlViewModel, set once at construction.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

public final class ViewModelRef {

    public final FlyControlViewModel viewModel;


    public ViewModelRef(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
