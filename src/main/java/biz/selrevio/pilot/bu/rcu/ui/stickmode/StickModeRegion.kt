package biz.selrevio.pilot.bu.rcu.ui.stickmode

/**
 * The stick-mode region whose hand diagrams the stick-mode panel draws (chosen from the
 * controller's StickMode).
 */
enum class StickModeRegion {
    USA,
    CHINA,
    JAPAN,
}
