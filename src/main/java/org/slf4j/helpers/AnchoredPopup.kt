/*
 * Shows composable content in a popup tied to an invisible zero-sized layout, and offers key
 * events to unhandled-key listeners on older Android versions. In x, the content goes into a
 * ComposeView created once, which is handed to an AnchoredPopupLayout along with the dismiss
 * callback, the packed offset and the saved id. Effects react to anchor size changes and to
 * disposal, and the placeholder's global position is passed on through DropdownPositionUpdater. x0
 * keeps a per-view manager in a view tag and, below API 28, offers the event to the listeners of
 * the view recorded for its key code.
 */
@file:JvmName("g_2")
@file:JvmMultifileClass

package org.slf4j.helpers

import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntSize
import androidx.core.view.ViewCompat
import android.os.Build
import android.util.SparseArray
import com.reebot.unigcs.R
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import biz.selrevio.pilot.ui.common.component.AnchorPosition
import biz.selrevio.pilot.ui.common.component.AnchoredPopupLayout
import biz.selrevio.pilot.ui.common.component.DropdownPositionUpdater
import biz.selrevio.pilot.ui.common.component.PopupLayoutDisposable
import biz.selrevio.pilot.ui.common.component.ThemedContent
import biz.selrevio.pilot.ui.common.component.UpdateDropdownLayoutCoroutine
import biz.selrevio.pilot.ui.common.component.UuidGenerator

@Composable
fun x(
    onDismissRequest: () -> Unit,
    anchorPosition: AnchorPosition = AnchorPosition.TOP_START,
    offsetInDp: DpOffset,
    startMargin: Dp,
    endMargin: Dp,
    contentPadding: Dp,
    shape: Shape,
    backgroundColor: Color,
    content: @Composable ColumnScope.() -> Unit,
) {
    val context = LocalContext.current
    val density = LocalDensity.current
    // The ComposeView is built only once, so rememberUpdatedState is what lets it read the latest
    // content lambda.
    val currentContent = rememberUpdatedState(content)
    // rememberSaveable keeps the same id across saved-state restoration.
    val popupId = rememberSaveable(init = UuidGenerator)
    // Kept across recompositions, so it is created only on the first composition.
    val anchorSize = remember { mutableStateOf<IntSize?>(null) }
    val startMarginPx = with(density) { startMargin.roundToPx() }
    // For example, a start margin of 8dp and an end margin of 16dp at density 2 give 16 + 32 = 48.
    val totalMarginPx = with(density) { endMargin.roundToPx() } + startMarginPx
    // The Long packs two values (x in the high 32 bits, y in the low 32), and each is converted on
    // its own.
    val offset = (with(density) { offsetInDp.x.roundToPx() }.toLong() shl 32) or
        (with(density) { offsetInDp.y.roundToPx() }.toLong() and 0xFFFFFFFFL)
    val popupContent = remember {
        ComposeView(context).apply {
            // -2 is WRAP_CONTENT for both width and height.
            layoutParams = FrameLayout.LayoutParams(-2, -2)
            // These arguments are captured at first composition only, because the remember has no
            // keys.
            setContent(ThemedContent(endMargin, shape, backgroundColor, startMargin, anchorSize, totalMarginPx,
                contentPadding, currentContent))
        }
    }
    // The offset is read only here, so later changes to offsetInDp or density never reach the
    // popup. For example, x = 4dp and y = -2dp at density 2 pack 8 and -4; the mask stops -4 from
    // filling the high bits with ones.
    val popupLayout = remember { AnchoredPopupLayout(onDismissRequest, popupContent, offset, popupId) }
    // This is assigned on every recomposition, so a new anchorPosition reaches the existing
    // layout.
    popupLayout.alignment = anchorPosition
    // The effect restarts each time the anchor size changes; the size starts out null.
    LaunchedEffect(anchorSize.value, UpdateDropdownLayoutCoroutine(anchorSize, popupLayout))
    // popupLayout never changes, so disposal runs only when this composable leaves composition.
    DisposableEffect(popupLayout, PopupLayoutDisposable(popupLayout))
    // EmptyMeasurePolicy's zero-sized layout (a Java class cannot implement MeasurePolicy.measure).
    Layout(Modifier.onGloballyPositioned(DropdownPositionUpdater(popupLayout))) { _, _ -> layout(0, 0) {} }
}

/**
 * Returns true whenever a receiver is recorded for the key code, even if no listener consumes the
 * event. Returns false from API 28 on.
 */
fun x0(view: View, event: KeyEvent): Boolean {
    val viewMap = p1.v0_2.a
    val sdkInt = Build.VERSION.SDK_INT
    var handled = false
    // Only dispatched here below API 28.
    if (sdkInt < 28) {
        val trackedViews = p1.UnhandledKeyEventManager.viewsWithListeners
        // The manager is created lazily and stored in the tag so later calls reuse it.
        var manager = view.getTag(R.id.tag_unhandled_key_event_manager) as p1.UnhandledKeyEventManager?
        if (manager == null) {
            manager = p1.UnhandledKeyEventManager()
            manager.viewsContainingListeners = null
            manager.capturedKeys = null
            manager.lastDispatchedPreViewKeyEvent = null
            view.setTag(R.id.tag_unhandled_key_event_manager, manager)
        }
        val lastEvent: Reference<*>? = manager.lastDispatchedPreViewKeyEvent
        // Seeing the same event object twice returns false. The weak reference does not keep the
        // event reachable.
        if (lastEvent == null || lastEvent.get() !== event) {
            manager.lastDispatchedPreViewKeyEvent = WeakReference(event)
            if (manager.capturedKeys == null) {
                manager.capturedKeys = SparseArray()
            }
            val capturedKeys = manager.capturedKeys
            var receiver: Reference<*>? = null
            // Action 1 is ACTION_UP; releasing the key removes its recorded receiver.
            if (event.action == 1) {
                val index = capturedKeys.indexOfKey(event.keyCode)
                if (index >= 0) {
                    receiver = capturedKeys.valueAt(index) as WeakReference<*>
                    capturedKeys.removeAt(index)
                }
            }
            // After a removal the lookup below finds nothing, so this only serves other actions or
            // unrecorded keys.
            if (receiver == null) {
                receiver = capturedKeys.get(event.keyCode) as WeakReference<*>?
            }
            if (receiver != null) {
                // The weak reference may already be cleared.
                val target = receiver.get() as View?
                if (target != null && target.isAttachedToWindow) {
                    val keyListeners = target.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                    if (keyListeners != null) {
                        val lastIndex = keyListeners.size - 1
                        // Listeners are tried from the last entry backwards, stopping at the first
                        // that returns true.
                        for (i in lastIndex downTo 0) {
                            if ((keyListeners[i] as ViewCompat.OnUnhandledKeyEventListenerCompat).onUnhandledKeyEvent(target, event)) {
                                break
                            }
                        }
                    }
                }
                // This is set even when the target is gone, detached, or has no listeners.
                handled = true
            }
        }
    }
    return handled
}
