/*
 * Implements GnssStateCallback while holding only a ViewModel and an integer index, both public
 * final and set once.
 */
package biz.selrevio.pilot.gnss.viewmodel;

import androidx.lifecycle.ViewModel;

import listener.GnssStateCallback;

public final class IndexedViewModelHolderB implements GnssStateCallback {
    public final int index;

    public final ViewModel viewModel;

    public IndexedViewModelHolderB(ViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }
}
