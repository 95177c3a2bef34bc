/*
 * A ViewModel exposing two StateFlow fields that stay null unless something assigns them.
 */
package biz.selrevio.pilot.bu.link.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class LinkViewModel extends ViewModel {
    public StateFlow connectionFlow;
    public StateFlow messageFlow;
}
