/*
 * Holds one observable text value that starts empty and uses structural equality, so writing an
 * equal string is no change.
 */
package biz.selrevio.pilot.ui.common.component;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

public final class TextFieldState {
    public final ParcelableSnapshotMutableState text = (ParcelableSnapshotMutableState) androidx.compose.runtime.SnapshotStateKt.mutableStateOf("", androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
}
