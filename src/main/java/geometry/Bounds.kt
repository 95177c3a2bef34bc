package geometry

/**
 * Written for the rebuild (missing from the first commit): integer pixel bounds of a popup's anchor, as
 * AnchoredPopupLayout reads them (left/top/right/bottom fields) and DropdownPositionUpdater builds them from the
 * anchor's window position and size. Equality by value, so unchanged bounds do not trigger a re-attach.
 */
data class Bounds(
    @JvmField val left: Int,
    @JvmField val top: Int,
    @JvmField val right: Int,
    @JvmField val bottom: Int,
)
