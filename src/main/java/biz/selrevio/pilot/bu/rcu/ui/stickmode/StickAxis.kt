package biz.selrevio.pilot.bu.rcu.ui.stickmode

/**
 * Written for the rebuild (missing from the first commit): the movement one stick direction controls, as the stick
 * mode panels show it (an icon, a stick line and a label each). Only the constants the code names, in the order of
 * StickModeSwitchMap.
 */
enum class StickAxis {
    FORWARD_BACKWARD,
    LEFT_RIGHT,
    UP_DOWN,
    TURN_LEFT_RIGHT,
}
