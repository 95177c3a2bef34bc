package biz.selrevio.pilot.bu.rcu.ui.stickmode

/**
 * Written for the rebuild (missing from the first commit): the stick layout a stick mode panel shows, one per
 * StickMode the screen offers. StickModeItem repeats StickMode's constant names but has its own ordinals
 * (StickModeSwitchMap); only the constants the code names.
 */
enum class StickModeItem {
    USA,
    CHINA,
    JAPAN,
}
