/*
 * Implements GnssEventCallback while holding only a ViewModel and an integer index, both public
 * final and set once.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.GnssEventCallback;

public final class IndexedViewModelHolderC implements GnssEventCallback {
    public final int index;

    public final ViewModel viewModel;

    public IndexedViewModelHolderC(ViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
}
