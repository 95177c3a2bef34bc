/*
 * Builds and serves channel names for a remote-controller model. channelNameMap holds, for each
 * RCPhysicsType, a table from channel index to display name. channelMapList flattens those tables
 * into (name, RCPhysicsEntity) pairs, in a fixed type order with indices sorted. Both are static
 * and shared. Each public getter builds them on first use from the DeviceType it is given, so only
 * the device type of that first building call takes effect.
 */
package biz.selrevio.pilot.bu.rcu.model;

import biz.selrevio.pilot.app.viewmodels.ViewModelUtilsKt;
import biz.selrevio.protocol.bu.rcu.RCPhysicsEntity;
import biz.selrevio.protocol.bu.rcu.RCPhysicsType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class RcuChannel {
    public static final RcuChannel INSTANCE;
    /**
     * Per physics type, channel index to name; one init method, chosen in initMapAndList, clears
     * and refills it.
     */
    private static final Map<RCPhysicsType, Map<Integer, String>> channelNameMap;
    /**
     * Pairs of name and RCPhysicsEntity, rebuilt from channelNameMap by initMapAndList and handed
     * to callers directly.
     */
    private static final List<Pair> channelMapList = new ArrayList();
    public static final int $stable = 8;

    static {
        RcuChannel rcuChannel = new RcuChannel();
        INSTANCE = rcuChannel;
        channelNameMap = new LinkedHashMap();
    }

    private RcuChannel() {
    }

    /**
     * MK15 table: J1–J4, LD, RD as joystick/dial, three switches, four buttons, two virtual
     * entries and one NULL entry, 16 in all, with no PPM table.
     */
    private final void initDefaultChannelList() {
        Map<RCPhysicsType, Map<Integer, String>> map = channelNameMap;
        // Clearing first keeps a previously built device's names from mixing in.
        map.clear();
        LinkedHashMap joystickNames = new LinkedHashMap();
        joystickNames.put(0, "J1");
        joystickNames.put(1, "J2");
        joystickNames.put(2, "J3");
        joystickNames.put(3, "J4");
        joystickNames.put(4, "LD");
        joystickNames.put(5, "RD");
        // Each putAndNewMap call receives the finished map for one type plus the key-0 name of the
        // next type. Its returned map is then filled with that type's other names, and the last
        // map goes straight under NULL.
        LinkedHashMap switchNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.JOYSTICK_AND_DIAL, joystickNames, 0, "SA");
        switchNames.put(1, "SB");
        switchNames.put(2, "SC");
        LinkedHashMap buttonNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.THREE_POSITION_SWITCH, switchNames, 0, "A");
        buttonNames.put(1, "B");
        buttonNames.put(2, "C");
        buttonNames.put(3, "D");
        LinkedHashMap virtualNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.BUTTON, buttonNames, 0, " ");
        virtualNames.put(1, "RSSI");
        LinkedHashMap nullNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.VIRTUAL, virtualNames, 0, "--");
        map.put(RCPhysicsType.NULL, nullNames);
    }

    /**
     * MK32: eight joystick/dial entries with a second dial pair LD2 and RD2, six switches SA–SF,
     * two buttons S1 and S2, then the usual virtual and NULL entries.
     */
    private final void initMK32ChannelList() {
        Map<RCPhysicsType, Map<Integer, String>> map = channelNameMap;
        map.clear();
        LinkedHashMap joystickNames = new LinkedHashMap();
        joystickNames.put(0, "J1");
        joystickNames.put(1, "J2");
        joystickNames.put(2, "J3");
        joystickNames.put(3, "J4");
        joystickNames.put(4, "LD1");
        joystickNames.put(5, "RD1");
        joystickNames.put(6, "LD2");
        joystickNames.put(7, "RD2");
        LinkedHashMap switchNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.JOYSTICK_AND_DIAL, joystickNames, 0, "SA");
        switchNames.put(1, "SB");
        switchNames.put(2, "SC");
        switchNames.put(3, "SD");
        switchNames.put(4, "SE");
        switchNames.put(5, "SF");
        LinkedHashMap buttonNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.THREE_POSITION_SWITCH, switchNames, 0, "S1");
        buttonNames.put(1, "S2");
        LinkedHashMap virtualNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.BUTTON, buttonNames, 0, " ");
        virtualNames.put(1, "RSSI");
        LinkedHashMap nullNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.VIRTUAL, virtualNames, 0, "--");
        map.put(RCPhysicsType.NULL, nullNames);
    }

    /**
     * Fills channelNameMap for the device type, then rebuilds channelMapList from it; a type
     * matched by no case leaves channelNameMap as it was.
     */
    private final void initMapAndList(DeviceType deviceType) {
        switch (deviceType) {
            case MK15:
                initDefaultChannelList();
                break;
            case MK32:
                initMK32ChannelList();
                break;
            case UNIRC7:
                initUNIRC7ChannelList();
                break;
            case UNIRC10:
                initUNIRC10ChannelList();
                break;
            case RC55:
                initRC55ChannelList();
                break;
        }
        // Clearing makes a rebuild replace the pairs instead of appending to them.
        channelMapList.clear();
        // This order fixes the list layout: joystick/dial entries first, then switches, buttons,
        // virtual, NULL and PPM. A type with no table, such as PPM on every device but UNIRC10,
        // adds nothing.
        for (RCPhysicsType physicsType : CollectionsKt.listOf(new RCPhysicsType[]{RCPhysicsType.JOYSTICK_AND_DIAL,
                RCPhysicsType.THREE_POSITION_SWITCH, RCPhysicsType.BUTTON, RCPhysicsType.VIRTUAL, RCPhysicsType.NULL,
                RCPhysicsType.PPM})) {
            Map<Integer, String> map = channelNameMap.get(physicsType);
            if (map != null) {
                Set<Integer> keys = map.keySet();
                if (keys != null) {
                    // Sorting makes the list follow index order, not insertion order. UNIRC10
                    // inserts keys 10 and 11 before 8 and 9, yet its list reads J1..J8, LK (8), RK
                    // (9), LD (10), RD (11).
                    for (Number number : (List<Number>) CollectionsKt.sorted((Iterable) keys)) {
                        int intValue = number.intValue();
                        List<Pair> list = channelMapList;
                        String str = map.get(Integer.valueOf(intValue));
                        // The key was read from this map's own key set, so the check fails only if
                        // a null name was stored.
                        Intrinsics.checkNotNull(str);
                        list.add(new Pair(str, new RCPhysicsEntity(intValue, physicsType)));
                    }
                }
            }
        }
    }

    /**
     * RC55: the MK15 joystick/dial set, two switches, eight buttons S1, S2, L1–L3 and R1–R3, then
     * the virtual and NULL entries.
     */
    private final void initRC55ChannelList() {
        Map<RCPhysicsType, Map<Integer, String>> map = channelNameMap;
        map.clear();
        LinkedHashMap joystickNames = new LinkedHashMap();
        joystickNames.put(0, "J1");
        joystickNames.put(1, "J2");
        joystickNames.put(2, "J3");
        joystickNames.put(3, "J4");
        joystickNames.put(4, "LD");
        joystickNames.put(5, "RD");
        LinkedHashMap switchNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.JOYSTICK_AND_DIAL, joystickNames, 0, "SA");
        switchNames.put(1, "SB");
        LinkedHashMap buttonNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.THREE_POSITION_SWITCH, switchNames, 0, "S1");
        buttonNames.put(1, "S2");
        buttonNames.put(2, "L1");
        buttonNames.put(3, "L2");
        buttonNames.put(4, "L3");
        buttonNames.put(5, "R1");
        buttonNames.put(6, "R2");
        buttonNames.put(7, "R3");
        LinkedHashMap virtualNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.BUTTON, buttonNames, 0, " ");
        virtualNames.put(1, "RSSI");
        LinkedHashMap nullNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.VIRTUAL, virtualNames, 0, "--");
        map.put(RCPhysicsType.NULL, nullNames);
    }

    /**
     * UNIRC10 is the only table with a PPM type: twelve joystick/dial entries, six switches,
     * thirteen buttons, the virtual and NULL entries, and PM1–PM8.
     */
    private final void initUNIRC10ChannelList() {
        Map<RCPhysicsType, Map<Integer, String>> map = channelNameMap;
        map.clear();
        LinkedHashMap joystickNames = new LinkedHashMap();
        joystickNames.put(0, "J1");
        joystickNames.put(1, "J2");
        joystickNames.put(2, "J3");
        joystickNames.put(3, "J4");
        joystickNames.put(4, "J5");
        joystickNames.put(5, "J6");
        joystickNames.put(6, "J7");
        joystickNames.put(7, "J8");
        joystickNames.put(10, "LD");
        joystickNames.put(11, "RD");
        joystickNames.put(8, "LK");
        joystickNames.put(9, "RK");
        LinkedHashMap switchNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.JOYSTICK_AND_DIAL, joystickNames, 0, "SA");
        switchNames.put(1, "SB");
        switchNames.put(2, "SC");
        switchNames.put(3, "SD");
        switchNames.put(4, "SE");
        switchNames.put(5, "SF");
        LinkedHashMap buttonNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.THREE_POSITION_SWITCH, switchNames, 0, "S1");
        buttonNames.put(1, "S2");
        buttonNames.put(2, "S3");
        buttonNames.put(3, "S4");
        buttonNames.put(4, "L1");
        buttonNames.put(5, "L2");
        buttonNames.put(6, "L3");
        buttonNames.put(7, "R1");
        buttonNames.put(8, "R2");
        buttonNames.put(9, "R3");
        buttonNames.put(10, "M1");
        buttonNames.put(11, "LS");
        buttonNames.put(12, "RS");
        LinkedHashMap virtualNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.BUTTON, buttonNames, 0, " ");
        virtualNames.put(1, "RSSI");
        LinkedHashMap nullNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.VIRTUAL, virtualNames, 0, "--");
        // The NULL map is handed in here, and the returned map starts the PPM table stored just
        // below.
        Map ppmNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.NULL, nullNames, 0, "PM1");
        ppmNames.put(1, "PM2");
        ppmNames.put(2, "PM3");
        ppmNames.put(3, "PM4");
        ppmNames.put(4, "PM5");
        ppmNames.put(5, "PM6");
        ppmNames.put(6, "PM7");
        ppmNames.put(7, "PM8");
        map.put(RCPhysicsType.PPM, ppmNames);
    }

    /**
     * UNIRC7: joystick/dial keys 0–5 and 8–9 with no keys 6 or 7, two switches, fifteen buttons,
     * then the virtual and NULL entries.
     */
    private final void initUNIRC7ChannelList() {
        Map<RCPhysicsType, Map<Integer, String>> map = channelNameMap;
        map.clear();
        LinkedHashMap joystickNames = new LinkedHashMap();
        joystickNames.put(0, "J1");
        joystickNames.put(1, "J2");
        joystickNames.put(2, "J3");
        joystickNames.put(3, "J4");
        // J5 and J6 take keys 8 and 9, so after sorting they follow LD (4) and RD (5) in the list.
        joystickNames.put(8, "J5");
        joystickNames.put(9, "J6");
        joystickNames.put(4, "LD");
        joystickNames.put(5, "RD");
        LinkedHashMap switchNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.JOYSTICK_AND_DIAL, joystickNames, 0, "SA");
        switchNames.put(1, "SB");
        LinkedHashMap buttonNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.THREE_POSITION_SWITCH, switchNames, 0, "S1");
        buttonNames.put(1, "S2");
        buttonNames.put(2, "S3");
        buttonNames.put(3, "S4");
        buttonNames.put(4, "L1");
        buttonNames.put(5, "L2");
        buttonNames.put(6, "R1");
        buttonNames.put(7, "R2");
        buttonNames.put(8, "R3");
        buttonNames.put(9, "M1");
        buttonNames.put(10, "M2");
        buttonNames.put(11, "M3");
        buttonNames.put(12, "M4");
        buttonNames.put(13, "M5");
        buttonNames.put(14, "M6");
        LinkedHashMap virtualNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.BUTTON, buttonNames, 0, " ");
        virtualNames.put(1, "RSSI");
        LinkedHashMap nullNames = ViewModelUtilsKt.putAndNewMap(map, RCPhysicsType.VIRTUAL, virtualNames, 0, "--");
        map.put(RCPhysicsType.NULL, nullNames);
    }

    /**
     * Returns the shared list itself, built from deviceType only while it is empty; a different
     * deviceType on a later call has no effect.
     */
    public final List<Pair> getChannelMapList(DeviceType deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        List<Pair> list = channelMapList;
        if (list.isEmpty()) {
            initMapAndList(deviceType);
        }
        return list;
    }

    /**
     * Looks up one entity's name: BUTTON with value 3 gives D on MK15 and S4 on UNIRC7. Returns
     * null when the type has no table or the index has no name.
     */
    public static String getChannelName(DeviceType deviceType, RCPhysicsEntity entity) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        Intrinsics.checkNotNullParameter(entity, "entity");
        if (channelNameMap.isEmpty()) {
            INSTANCE.initMapAndList(deviceType);
        }
        Map<Integer, String> map = channelNameMap.get(entity.getType());
        if (map != null) {
            return map.get(Integer.valueOf(entity.getValue()));
        }
        return null;
    }

    /**
     * Returns a view of the shared list without its first four entries and without its last one.
     * The first four are J1–J4, keys 0–3 on every device. The last is "--" on devices without PPM
     * and PM8 on UNIRC10.
     */
    public final List<Pair> getInterConnectionKeyList(DeviceType deviceType) {
        Intrinsics.checkNotNullParameter(deviceType, "deviceType");
        List<Pair> list = channelMapList;
        if (list.isEmpty()) {
            initMapAndList(deviceType);
        }
        // On MK15 the list holds 16 entries, so subList(4, 15) keeps LD, RD, SA, SB, SC, A, B, C,
        // D, the single-space virtual name and RSSI. A list shorter than five entries makes
        // subList throw.
        return list.subList(4, list.size() - 1);
    }
}
