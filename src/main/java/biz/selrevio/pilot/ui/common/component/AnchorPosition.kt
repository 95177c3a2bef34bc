package biz.selrevio.pilot.ui.common.component

/**
 * Written for the rebuild (missing from the first commit): where a dropdown popup stands against its anchor, as
 * AnchoredPopupLayout.applyLayoutParams places it (the side first, then the alignment along that side). The
 * constants are those of its switch, in its order.
 */
enum class AnchorPosition {
    TOP_START,
    LEFT_TOP,
    LEFT_CENTER,
    LEFT_BOTTOM,
    RIGHT_TOP,
    RIGHT_CENTER,
    RIGHT_BOTTOM,
    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END,
    TOP_CENTER,
    TOP_END,
}
