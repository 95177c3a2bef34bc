/*
 * Holds a fixed reference to a FlyControlViewModel, set once at construction.
 */
package biz.selrevio.pilot.bu.flight.flycontrol.viewmodel;

public final class FlyControlRef {

    public final FlyControlViewModel viewModel;


    public FlyControlRef(FlyControlViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
