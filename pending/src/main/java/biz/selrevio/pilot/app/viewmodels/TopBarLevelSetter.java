/*
 * Receives float link-level readings from a listener callback and writes each one into the view
 * model's mutableLinkQuality flow.
 */
package biz.selrevio.pilot.app.viewmodels;

import androidx.fragment.app.u_2;
import mavlink.listeners.FloatListener;
import kotlinx.coroutines.flow.u2_2;

public final class TopBarLevelSetter implements FloatListener {
    public final TopBarViewModel viewModel;

    public TopBarLevelSetter(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onValue(float level) {
        u2_2 mutableStateFlow = this.viewModel.mutableLinkQuality;
        Object expected;
        Object value;
        // Takes a fresh snapshot on each pass and passes it as both the old value and the expected
        // value to u_2.C. The loop repeats until that call reports success, so a write that lands
        // between the read and the update only causes another pass.
        do {
            expected = value = mutableStateFlow.getValue();
        } while (!u_2.C((Number) value, level, mutableStateFlow, expected));
    }
}
