// Stand-in for the ComposeReorderable library (org.burnoutcrew.composereorderable:reorderable 0.9.6), which is not
// served here: only the members the app calls, with the same names and signatures. It reorders for real: a long
// press picks the item under the pointer, dragging moves it, and onMove is called each time its middle passes
// over another item (no auto-scroll, and a cancelled drag snaps back without animation).
package org.burnoutcrew.reorderable

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/** An item's place in the list: its index and its key. */
data class ItemPosition(val index: Int, val key: Any?)

/** Where a cancelled drag's item is while it settles back (this stand-in does not animate: never set). */
class DragCancelledAnimation {
    var position: ItemPosition? by mutableStateOf(null)
        internal set
    var offset: Offset by mutableStateOf(Offset.Zero)
        internal set
}

/** The drag state of a reorderable list. */
abstract class ReorderableState<T>(
    internal val onMoveState: androidx.compose.runtime.State<(ItemPosition, ItemPosition) -> Unit>,
) {
    val dragCancelledAnimation = DragCancelledAnimation()
    var draggingItemIndex: Int? by mutableStateOf(null)
        private set
    private var selected: T? by mutableStateOf(null)
    private var draggingDelta by mutableStateOf(0f)
    private var selectedStart = 0

    abstract val isVerticalScroll: Boolean
    protected abstract val visibleItemsInfo: List<T>
    protected abstract val T.itemIndex: Int
    protected abstract val T.itemKey: Any
    protected abstract val T.start: Int
    protected abstract val T.size: Int

    val draggingItemKey: Any?
        get() = selected?.itemKey

    private val draggingItemOffset: Float
        get() {
            val key = draggingItemKey ?: return 0f
            val current = visibleItemsInfo.firstOrNull { it.itemKey == key } ?: return 0f
            return selectedStart + draggingDelta - current.start
        }
    val draggingItemLeft: Float
        get() = if (isVerticalScroll) 0f else draggingItemOffset
    val draggingItemTop: Float
        get() = if (isVerticalScroll) draggingItemOffset else 0f

    /** Starts a drag of the item under the point (coordinates of the list); false when there is none. */
    fun onDragStart(offsetX: Int, offsetY: Int): Boolean {
        val at = if (isVerticalScroll) offsetY else offsetX
        val item = visibleItemsInfo.firstOrNull { at >= it.start && at < it.start + it.size } ?: return false
        selected = item
        selectedStart = item.start
        draggingItemIndex = item.itemIndex
        draggingDelta = 0f
        return true
    }

    /** Moves the dragged item by the given amount and calls onMove when its middle passes over another item. */
    fun onDrag(offsetX: Int, offsetY: Int) {
        val key = draggingItemKey ?: return
        draggingDelta += if (isVerticalScroll) offsetY else offsetX
        val current = visibleItemsInfo.firstOrNull { it.itemKey == key } ?: return
        val middle = selectedStart + draggingDelta + current.size / 2f
        val target = visibleItemsInfo.firstOrNull {
            it.itemKey != key && middle >= it.start && middle < it.start + it.size
        } ?: return
        val from = ItemPosition(current.itemIndex, key)
        onMoveState.value(from, ItemPosition(target.itemIndex, target.itemKey))
        draggingItemIndex = target.itemIndex
    }

    /** Ends the drag (dropped or cancelled). */
    fun onDragCanceled() {
        selected = null
        draggingItemIndex = null
        draggingDelta = 0f
    }
}

/** The drag state of a LazyColumn/LazyRow. */
class ReorderableLazyListState(
    val listState: LazyListState,
    onMove: androidx.compose.runtime.State<(ItemPosition, ItemPosition) -> Unit>,
) : ReorderableState<LazyListItemInfo>(onMove) {
    override val isVerticalScroll: Boolean
        get() = listState.layoutInfo.orientation == Orientation.Vertical
    override val visibleItemsInfo: List<LazyListItemInfo>
        get() = listState.layoutInfo.visibleItemsInfo
    override val LazyListItemInfo.itemIndex: Int
        get() = index
    override val LazyListItemInfo.itemKey: Any
        get() = key
    override val LazyListItemInfo.start: Int
        get() = offset
    override val LazyListItemInfo.size: Int
        get() = size
}

@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
): ReorderableLazyListState {
    val onMoveState = rememberUpdatedState(onMove)
    return remember(listState) { ReorderableLazyListState(listState, onMoveState) }
}

/** Marks the list whose items are reordered (the drags come from detectReorder*). */
fun Modifier.reorderable(state: ReorderableState<*>): Modifier = this

/** Starts a drag on a long press on this element (here: the list itself, so positions are list positions). */
fun Modifier.detectReorderAfterLongPress(state: ReorderableState<*>): Modifier =
    this.then(Modifier.pointerInput(state) {
        detectDragGesturesAfterLongPress(
            onDragStart = { state.onDragStart(it.x.toInt(), it.y.toInt()) },
            onDragEnd = { state.onDragCanceled() },
            onDragCancel = { state.onDragCanceled() },
            onDrag = { change, amount ->
                change.consume()
                state.onDrag(amount.x.toInt(), amount.y.toInt())
            },
        )
    })

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.ReorderableItem(
    reorderableState: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    index: Int? = null,
    orientationLocked: Boolean = true,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) = ReorderableItem(reorderableState, key, modifier, Modifier.animateItemPlacement(), orientationLocked, index, content)

@Composable
fun ReorderableItem(
    state: ReorderableState<*>,
    key: Any?,
    modifier: Modifier = Modifier,
    defaultDraggingModifier: Modifier = Modifier,
    orientationLocked: Boolean = true,
    index: Int? = null,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    val isDragging = if (index != null) index == state.draggingItemIndex else key == state.draggingItemKey
    val draggingModifier = if (isDragging) {
        Modifier.zIndex(1f).graphicsLayer {
            translationX = if (!orientationLocked || !state.isVerticalScroll) state.draggingItemLeft else 0f
            translationY = if (!orientationLocked || state.isVerticalScroll) state.draggingItemTop else 0f
        }
    } else {
        defaultDraggingModifier
    }
    Box(modifier = modifier.then(draggingModifier)) {
        content(isDragging)
    }
}
