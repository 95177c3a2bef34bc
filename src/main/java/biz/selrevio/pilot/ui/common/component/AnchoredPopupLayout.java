/*
 * A FrameLayout that places popup content next to an anchor rectangle. The constructor takes its
 * context from the given ComposeView and copies that view's lifecycle, view-model-store and
 * saved-state owners onto itself. It also looks up the hosting Activity's decor view. Callers set
 * alignment, anchorBounds and the measured anchor and content sizes, then call applyLayoutParams
 * to turn them into left and top margins. Any touch that reaches the layout itself is treated as
 * an outside tap and asks for dismissal.
 */
package biz.selrevio.pilot.ui.common.component;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import com.reebot.unigcs.R;

import kotlin.jvm.functions.Function0;
import geometry.Bounds;
import java.util.UUID;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.lifecycle.ViewTreeViewModelStoreOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

/**
 * 定位按钮用的 PopupLayout，支持十二方位定位
 * @param onDismissRequest 关闭事件回调
 * @param composeView 内容视图容器
 * @param offset 位置偏移
 */
public final class AnchoredPopupLayout extends FrameLayout {

    public final Function0 onDismissRequest;
    public final View composeView;
    /**
     * Packed x and y displacement: x is the high 32 bits (offset >> 32) and y the low 32 bits, so
     * (10L << 32) | 20 gives x = 10, y = 20. y is always added to the top margin; how x applies
     * depends on the alignment.
     */
    public final long offset;
    /**
     * Decor view of the Activity reached through the ComposeView's context, or null when no
     * Activity is found, it has no window, or the decor view is not a ViewGroup.
     */
    public final ViewGroup decorView;

    /**
     * 当前最后一次生效的弹窗对齐
     */
    public AnchorPosition alignment;

    /**
     * 定位按钮
     */
    public Bounds anchorBounds;

    /**
     * 按钮宽高
     */
    public volatile Integer anchorWidth;
    public volatile Integer anchorHeight;

    /**
     * 弹窗内容视图宽高
     */
    public volatile Integer contentWidth;
    /**
     * These sizes stay null until set. While a size that a margin needs is null, that margin falls
     * back to 0 with no offset added.
     */
    public volatile Integer contentHeight;

    public AnchoredPopupLayout(Function0 onDismissRequest, ComposeView composeView, long offset,
                        UUID uuid){
        super(composeView.getContext());
        this.onDismissRequest = onDismissRequest;
        this.composeView = composeView;
        this.offset = offset;
        Activity activity = findActivity(composeView.getContext());
        Window window = activity != null ? activity.getWindow() : null;
        View decorView = window != null ? window.getDecorView() : null;
        this.decorView = decorView instanceof ViewGroup ? (ViewGroup) decorView : null;
        this.alignment = AnchorPosition.TOP_START;
        setId(android.R.id.content);
        // 继承自内容视图
        ViewTreeLifecycleOwner.set(this, ViewTreeLifecycleOwner.get(composeView));
        ViewTreeViewModelStoreOwner.set(
                this,
                ViewTreeViewModelStoreOwner.get(composeView)
        );
        ViewTreeSavedStateRegistryOwner.set(
                this,
                ViewTreeSavedStateRegistryOwner.get(composeView)
        );
        // Tags the layout under Compose's saveable-id tag with a key built from the given UUID, so
        // each UUID yields a distinct key.
        setTag(R.id.compose_view_saveable_id_tag, "CustomLayout:" + uuid);
    }

    /**
     * Walks down ContextWrapper base contexts until it meets an Activity. Returns null when the
     * chain ends at a context that is neither, such as a plain application context.
     */
    public static Activity findActivity(Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * Writes leftMargin and topMargin of params for the current alignment from anchorBounds, the
     * sizes and offset. LEFT_* and *_END placements subtract the x offset, so a positive x pushes
     * the popup further left; all others add it. A margin that needs a size becomes exactly 0,
     * without the offset, when any input is null. A margin that needs only anchorBounds treats a
     * null anchor as 0 and still adds the offset. alignment must not be null, because switching on
     * a null enum throws NullPointerException.
     */
    public final void applyLayoutParams(FrameLayout.LayoutParams params) {
        Bounds bounds;
        switch (alignment) {
            case TOP_START:
                bounds = anchorBounds;
                // The popup's top-left corner sits on the anchor's top-left: anchor left 100, top
                // 200 and offset x 10, y 20 give margins 110 and 220.
                params.leftMargin = (bounds != null ? bounds.left : 0)
                        + (int) (offset >> 32);
                params.topMargin = (bounds != null ? bounds.top : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case LEFT_TOP:
                // The popup's right edge meets the anchor's left edge: left 100, content width 60
                // and x 10 give 100 - 60 - 10 = 30.
                params.leftMargin = anchorBounds != null && contentWidth != null
                        ? anchorBounds.left - contentWidth - (int) (offset >> 32)
                        : 0;
                bounds = anchorBounds;
                params.topMargin = (bounds != null ? bounds.top : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case LEFT_CENTER:
                params.leftMargin = anchorBounds != null && contentWidth != null
                        ? anchorBounds.left - contentWidth - (int) (offset >> 32)
                        : 0;
                // Centres the popup vertically on the anchor by working up from its bottom: bottom
                // 300, anchor height 40, content height 20 and y 5 give 300 - 20 - 10 + 5 = 275.
                // The halves use integer division, so odd sizes round down.
                params.topMargin = anchorBounds != null
                        && anchorHeight != null
                        && contentHeight != null
                        ? anchorBounds.bottom - anchorHeight / 2 - contentHeight / 2
                                + (int) (offset & 0xFFFF_FFFF)
                        : 0;
                break;
            case LEFT_BOTTOM:
                params.leftMargin = anchorBounds != null && contentWidth != null
                        ? anchorBounds.left - contentWidth - (int) (offset >> 32)
                        : 0;
                bounds = anchorBounds;
                // The popup's top edge lines up with the anchor's bottom edge, so it hangs below
                // the anchor on its left side.
                params.topMargin = (bounds != null ? bounds.bottom : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case RIGHT_TOP:
                bounds = anchorBounds;
                params.leftMargin = (bounds != null ? bounds.right : 0)
                        + (int) (offset >> 32);
                params.topMargin = (bounds != null ? bounds.top : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case RIGHT_CENTER:
                params.leftMargin = (anchorBounds != null ? anchorBounds.right : 0)
                        + (int) (offset >> 32);
                params.topMargin = anchorBounds != null
                        && anchorHeight != null
                        && contentHeight != null
                        ? anchorBounds.bottom - anchorHeight / 2 - contentHeight / 2
                                + (int) (offset & 0xFFFF_FFFF)
                        : 0;
                break;
            case RIGHT_BOTTOM:
                bounds = anchorBounds;
                params.leftMargin = (bounds != null ? bounds.right : 0)
                        + (int) (offset >> 32);
                params.topMargin = (bounds != null ? bounds.bottom : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case BOTTOM_START:
                bounds = anchorBounds;
                params.leftMargin = (bounds != null ? bounds.left : 0)
                        + (int) (offset >> 32);
                params.topMargin = (bounds != null ? bounds.bottom : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case BOTTOM_CENTER:
                // Horizontal version of the centring: right 200, anchor width 80, content width 40
                // and x 0 give 200 - 40 - 20 = 140.
                params.leftMargin = anchorBounds != null
                        && anchorWidth != null
                        && contentWidth != null
                        ? anchorBounds.right - anchorWidth / 2 - contentWidth / 2
                                + (int) (offset >> 32)
                        : 0;
                params.topMargin = (anchorBounds != null ? anchorBounds.bottom : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case BOTTOM_END:
                // The right edges align: right 200, content width 60 and x 10 give 130.
                params.leftMargin = anchorBounds != null && contentWidth != null
                        ? anchorBounds.right - contentWidth - (int) (offset >> 32)
                        : 0;
                bounds = anchorBounds;
                params.topMargin = (bounds != null ? bounds.bottom : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case TOP_CENTER:
                params.leftMargin = anchorBounds != null
                        && anchorWidth != null
                        && contentWidth != null
                        ? anchorBounds.right - anchorWidth / 2 - contentWidth / 2
                                + (int) (offset >> 32)
                        : 0;
                bounds = anchorBounds;
                params.topMargin = (bounds != null ? bounds.top : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
            case TOP_END:
                params.leftMargin = anchorBounds != null && contentWidth != null
                        ? anchorBounds.right - contentWidth - (int) (offset >> 32)
                        : 0;
                bounds = anchorBounds;
                params.topMargin = (bounds != null ? bounds.top : 0)
                        + (int) (offset & 0xFFFF_FFFF);
                break;
        }
    }

    /**
     * Consumes every event delivered here and invokes onDismissRequest for each one, so the down
     * and up of a single tap each call it. Touches that child content handles never reach this
     * method.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 外部点击关闭
        if (onDismissRequest != null) {
            onDismissRequest.invoke();
        }
        return true;
    }

    public static final int NO_OFFSET = 0;
}
