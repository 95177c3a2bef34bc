/*
 * Holds up to three SnackBarData entries in a SnapshotStateList, each with a key and a numeric id.
 * showMessage fills in omitted arguments and calls findOrAddMessage. That method returns the id of
 * the first entry whose key equals the given one, or else calls addMessage, which evicts from the
 * front and numbers new entries from nextId. removeMessage deletes the first entry with a matching
 * key. messages and messageList refer to the same list object.
 */
package biz.selrevio.pilot.ui.common.component;

import java.util.ListIterator;
import kotlinx.coroutines.CoroutineScope;

public final class MessageQueue {
    public final CoroutineScope scope;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<SnackBarData> messages;
    public final androidx.compose.runtime.snapshots.SnapshotStateList<SnackBarData> messageList;
    public kotlin.jvm.functions.Function1 collectJob;
    /**
     * Starts at 0 and rises by one per added entry. Ids of evicted or removed entries are not
     * handed out again unless the int wraps after 2^31 - 1 additions.
     */
    public int nextId;

    public MessageQueue(CoroutineScope coroutineScope) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.scope = coroutineScope;
        this.messages = new androidx.compose.runtime.snapshots.SnapshotStateList<>();
        this.messageList = this.messages;
    }

    // Bits of defaults mark omitted arguments: 4 = secondaryText, 8 = color.
    public static void showMessage(MessageQueue messageQueue, String key, String message, String secondaryText, long color, int defaults) {
        if ((defaults & 4) != 0) {
            secondaryText = null;
        }
        // 16 is Color.Unspecified's packed value (Kotlin's Color.Unspecified has no Java name).
        long actualColor = (defaults & 8) != 0 ? 16L : color;
        long duration = 0;
        messageQueue.findOrAddMessage(key, message, secondaryText, actualColor, false, duration);
    }

    // Keeps at most three messages, dropping the oldest first.
    public final int addMessage(String key, String message, String secondaryText, long color, boolean persistent, long duration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // With three entries present, one pass removes index 0 and the add brings the size back to
        // three. The loop also trims a list that grew past three through direct edits of messages.
        while (this.messages.size() >= 3) {
            this.messages.remove(0);
        }
        int id = this.nextId;
        this.nextId = id + 1;
        this.messages.add(new SnackBarData(id, key, message, secondaryText, color, persistent, duration));
        return id;
    }

    // Returns the id of the message with the same key, adding it when there is none.
    public final int findOrAddMessage(String key, String message, String secondaryText, long color, boolean persistent, long duration) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        androidx.compose.runtime.snapshots.SnapshotStateList list = this.messages;
        ListIterator it = list.listIterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            // Keys are compared with areEqual, so a null key matches an entry with a null key;
            // with duplicate keys the first one wins.
            if (kotlin.jvm.internal.Intrinsics.areEqual(((SnackBarData) it.next()).key, key)) {
                break;
            }
            i++;
        }
        Number index = i;
        if (index.intValue() < 0) {
            index = null;
        }
        // A match returns the existing id without updating its message, secondaryText or color.
        // The -1 sentinel becomes null, so only a miss reaches addMessage.
        return index != null ? ((SnackBarData) list.get(index.intValue())).id : addMessage(key, message, secondaryText, color, persistent, duration);
    }

    public final void removeMessage(String key) {
        androidx.compose.runtime.snapshots.SnapshotStateList list = this.messages;
        ListIterator it = list.listIterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            }
            if (kotlin.jvm.internal.Intrinsics.areEqual(((SnackBarData) it.next()).key, key)) {
                break;
            }
            i++;
        }
        // A key with no entry leaves the list unchanged; only the first matching entry is removed.
        if (i >= 0) {
            list.remove(i);
        }
    }
}
