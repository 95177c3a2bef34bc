package biz.selrevio.pilot.ui.common.component;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class TextFieldState {
    /**
     * Starts as an empty string; held as snapshot state, so readers observe every change.
     */
    public final ParcelableSnapshotMutableState text = m9.x_2.t1("", androidx.compose.runtime.y4.a);
}
