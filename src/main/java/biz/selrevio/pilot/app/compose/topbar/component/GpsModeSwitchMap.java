/*
 * Builds a lookup from each GpsMode ordinal to a case number, NONE 1 through GPS1_GPS2 4, for
 * switching on the enum. A constant absent at run time is skipped by its catch, and its slot stays
 * 0.
 */
package biz.selrevio.pilot.app.compose.topbar.component;

import messages.GpsMode;

public abstract class GpsModeSwitchMap
{
    public static final int[] $SwitchMap$gps$GpsMode;
    
    static {
        final int[] mapping = new int[GpsMode.values().length];
        try {
            mapping[GpsMode.NONE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GpsMode.GPS1.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GpsMode.GPS2.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[GpsMode.GPS1_GPS2.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$gps$GpsMode = mapping;
    }
}
