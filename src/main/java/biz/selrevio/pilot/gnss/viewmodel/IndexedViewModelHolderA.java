/*
 * Implements GnssConnectionCallback while holding only a ViewModel and an integer index, both
 * public final and set once.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.GnssConnectionCallback;

public final class IndexedViewModelHolderA implements GnssConnectionCallback {
    public final int index;

    public final ViewModel viewModel;

    public IndexedViewModelHolderA(ViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
}
