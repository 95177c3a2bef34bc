/*
 * Builds three independent ordinal-indexed tables in sequence when the class initializes:
 * StickMode, StickModeItem and StickAxis. Each gives its listed constants consecutive case numbers
 * from 1, and every other constant reads 0. Each assignment sits in its own try, so a
 * NoSuchFieldError for one constant leaves only that slot at 0 and the rest of the table is still
 * built.
 */
package biz.selrevio.pilot.bu.rcu.ui.stickmode;

import biz.selrevio.protocol.bu.rcu.StickMode;

// Maps enum ordinals to switch case indices for switches over StickMode, StickModeItem and StickAxis.
public abstract class StickModeSwitchMap {
    public static final int[] $SwitchMap$biz$siyi$protocol$bu$rcu$StickMode;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$ui$stickmode$StickModeItem;
    public static final int[] $SwitchMap$biz$siyi$pilot$bu$rcu$ui$stickmode$StickAxis;

    static {
        // USA reads 1, CHINA 2 and JAPAN 3.
        int[] stickModeMap = new int[StickMode.values().length];
        try {
            stickModeMap[StickMode.USA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stickModeMap[StickMode.CHINA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stickModeMap[StickMode.JAPAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$protocol$bu$rcu$StickMode = stickModeMap;
        // The same numbering is used for StickModeItem, but it is indexed by StickModeItem
        // ordinals, so a StickMode ordinal must not be used to index this array.
        int[] stickModeItemMap = new int[StickModeItem.values().length];
        try {
            stickModeItemMap[StickModeItem.USA.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stickModeItemMap[StickModeItem.CHINA.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stickModeItemMap[StickModeItem.JAPAN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$ui$stickmode$StickModeItem = stickModeItemMap;
        // There are four axes, so FORWARD_BACKWARD reads 1 and TURN_LEFT_RIGHT reads 4.
        int[] stickAxisMap = new int[StickAxis.values().length];
        try {
            stickAxisMap[StickAxis.FORWARD_BACKWARD.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            stickAxisMap[StickAxis.LEFT_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            stickAxisMap[StickAxis.UP_DOWN.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            stickAxisMap[StickAxis.TURN_LEFT_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$biz$siyi$pilot$bu$rcu$ui$stickmode$StickAxis = stickAxisMap;
    }
}
