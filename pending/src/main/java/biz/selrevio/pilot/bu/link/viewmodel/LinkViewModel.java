package biz.selrevio.pilot.bu.link.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.a2_2;

/**
 * Both flows are public, reassignable and null until something assigns them.
 */
public final class LinkViewModel extends ViewModel {
    public a2_2 connectionFlow;
    public a2_2 messageFlow;
}
