package biz.selrevio.pilot.ui.common.component

/**
 * Where an anchored popup sits relative to its anchor (AnchoredPopupLayout.applyLayoutParams
 * places it by this value).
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
