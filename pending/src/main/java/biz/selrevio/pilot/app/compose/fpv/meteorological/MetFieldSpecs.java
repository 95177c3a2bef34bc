/*
 * Defines a fixed catalogue of eighteen meteorological fields in two parallel lists. rawFields
 * holds the selectable items with key, abbreviation, label and icon, and fieldSpecs holds the same
 * fields, each with its four callbacks. Class initialization runs in textual order: rawFields is
 * built first, then its keys are gathered into fieldKeys, and then fieldSpecs is built.
 * formatDistance does not use the lists; it turns a distance in metres into a value string paired
 * with a unit string.
 */
package biz.selrevio.pilot.app.compose.fpv.meteorological;

import com.reebot.unigcs.R;

import d9.CollectionUtils;
import u8.KeyValuePair;
import ub.ButtonComponents;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class MetFieldSpecs {
    /**
     * Each key, abbreviation, label and icon here matches the fieldSpecs entry at the same index.
     * The two lists are written out separately and nothing checks that they agree, so adding,
     * removing or renaming a field means editing both.
     */
    public static final List rawFields = ButtonComponents.listOf(new MetSelectableItem[]{new MetSelectableItem("temp", "Temp", R.string.meteorological_temp, R.drawable.ic_meteorological_temp), new MetSelectableItem("rh", "RH", R.string.meteorological_rh, R.drawable.ic_meteorological_rh), new MetSelectableItem("ws", "WS", R.string.meteorological_ws, R.drawable.ic_meteorological_ws), new MetSelectableItem("wd", "WD", R.string.meteorological_wd, R.drawable.ic_meteorological_wd), new MetSelectableItem("compass", "HDG", R.string.meteorological_heading, R.drawable.ic_meteorological_compass), new MetSelectableItem("tws", "TWS", R.string.meteorological_tws, R.drawable.ic_meteorological_tws), new MetSelectableItem("twd", "TWD", R.string.meteorological_twd, R.drawable.ic_meteorological_twd), new MetSelectableItem("p", "P", R.string.meteorological_pressure, R.drawable.ic_meteorological_pressure), new MetSelectableItem("alt", "Alt", R.string.meteorological_alt, R.drawable.ic_meteorological_alt), new MetSelectableItem("vis", "VIS", R.string.meteorological_vis, R.drawable.ic_meteorological_vis), new MetSelectableItem("pm1", "PM1.0", R.string.meteorological_pm1, R.drawable.ic_meteorological_pm1), new MetSelectableItem("pm25", "PM2.5", R.string.meteorological_pm25, R.drawable.ic_meteorological_pm25), new MetSelectableItem("pm10", "PM10", R.string.meteorological_pm10, R.drawable.ic_meteorological_pm10), new MetSelectableItem("uv", "UV", R.string.meteorological_uv, R.drawable.ic_meteorological_uv), new MetSelectableItem("uvi", "UVI", R.string.meteorological_uvi, R.drawable.ic_meteorological_uvi), new MetSelectableItem("lux", "Lux", R.string.meteorological_lux, R.drawable.ic_meteorological_lux), new MetSelectableItem("dailyr", "DailyR", R.string.meteorological_dailyr, R.drawable.ic_meteorological_dailyr), new MetSelectableItem("solar", "Solar", R.string.meteorological_solar, R.drawable.ic_meteorological_solar)});
    /**
     * Holds the keys of rawFields rather than of fieldSpecs. Because it is a Set, it keeps only
     * one copy of any key repeated in rawFields.
     */
    public static final Set fieldKeys;
    /**
     * Holds one MetFieldSpec per field, in the same order as rawFields, and is assigned last in
     * the static block.
     */
    public static final List fieldSpecs;

    /**
     * Chooses the unit with a 1000 threshold. For example, 1500 takes the km branch, so 1.5 is
     * passed with the %.1f pattern and unit "km", while 999.6 stays in the m branch with the raw
     * value, the %.0f pattern and unit "m". NaN and negative inputs fail the >= test, so they also
     * take the m branch.
     */
    public static final KeyValuePair formatDistance(float valueM) {
        KeyValuePair result;
        if (valueM >= 1000.0F) {
            result = new KeyValuePair(androidx.compose.foundation.text.m1_2.r(new Object[]{valueM / 1000.0F}, 1, "%.1f", "format(...)"), "km");
        } else {
            result = new KeyValuePair(androidx.compose.foundation.text.m1_2.r(new Object[]{valueM}, 1, "%.0f", "format(...)"), "m");
        }

        return result;
    }

    static {
        // Keys of all selectable fields
        Collection keys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(rawFields, 10));
        // rawFields is already set here because its initializer comes earlier in the source and
        // static initialization runs in textual order. The key list above is sized from rawFields,
        // with 10 as the fallback argument.
        Iterator iterator = rawFields.iterator();

        // Copies each item's key in list order. The cast holds because every rawFields entry is
        // created as a MetSelectableItem.
        while(iterator.hasNext()) {
            keys.add(((MetSelectableItem)iterator.next()).key);
        }

        // fieldKeys is assigned from the collected keys before fieldSpecs is built, so it does not
        // depend on the spec list.
        fieldKeys = kotlin.collections.y_2.v4(keys);
        // Each spec takes its field's key, abbreviation, label and icon, plus the INSTANCE objects
        // of the matching Visible, QuickValue, DetailValue and DetailUnit classes in the
        // constructor's parameter order. The key order matches rawFields.
        fieldSpecs = ButtonComponents.listOf(new MetFieldSpec[]{new MetFieldSpec("temp", "Temp", R.string.meteorological_temp, R.drawable.ic_meteorological_temp, TempVisible.INSTANCE, TempQuickValue.INSTANCE, TempDetailValue.INSTANCE, TempDetailUnit.INSTANCE), new MetFieldSpec("rh", "RH", R.string.meteorological_rh, R.drawable.ic_meteorological_rh, RhVisible.INSTANCE, RhQuickValue.INSTANCE, RhDetailValue.INSTANCE, RhDetailUnit.INSTANCE), new MetFieldSpec("ws", "WS", R.string.meteorological_ws, R.drawable.ic_meteorological_ws, WsVisible.INSTANCE, WsQuickValue.INSTANCE, WsDetailValue.INSTANCE, WsDetailUnit.INSTANCE), new MetFieldSpec("wd", "WD", R.string.meteorological_wd, R.drawable.ic_meteorological_wd, WdVisible.INSTANCE, WdQuickValue.INSTANCE, WdDetailValue.INSTANCE, WdDetailUnit.INSTANCE), new MetFieldSpec("compass", "HDG", R.string.meteorological_heading, R.drawable.ic_meteorological_compass, CompassVisible.INSTANCE, CompassQuickValue.INSTANCE, CompassDetailValue.INSTANCE, CompassDetailUnit.INSTANCE), new MetFieldSpec("tws", "TWS", R.string.meteorological_tws, R.drawable.ic_meteorological_tws, TwsVisible.INSTANCE, TwsQuickValue.INSTANCE, TwsDetailValue.INSTANCE, TwsDetailUnit.INSTANCE), new MetFieldSpec("twd", "TWD", R.string.meteorological_twd, R.drawable.ic_meteorological_twd, TwdVisible.INSTANCE, TwdQuickValue.INSTANCE, TwdDetailValue.INSTANCE, TwdDetailUnit.INSTANCE), new MetFieldSpec("p", "P", R.string.meteorological_pressure, R.drawable.ic_meteorological_pressure, PressureVisible.INSTANCE, PressureQuickValue.INSTANCE, PressureDetailValue.INSTANCE, PressureDetailUnit.INSTANCE), new MetFieldSpec("alt", "Alt", R.string.meteorological_alt, R.drawable.ic_meteorological_alt, AltVisible.INSTANCE, AltQuickValue.INSTANCE, AltDetailValue.INSTANCE, AltDetailUnit.INSTANCE), new MetFieldSpec("vis", "VIS", R.string.meteorological_vis, R.drawable.ic_meteorological_vis, VisVisible.INSTANCE, VisQuickValue.INSTANCE, VisDetailValue.INSTANCE, VisDetailUnit.INSTANCE), new MetFieldSpec("pm1", "PM1.0", R.string.meteorological_pm1, R.drawable.ic_meteorological_pm1, Pm1Visible.INSTANCE, Pm1QuickValue.INSTANCE, Pm1DetailValue.INSTANCE, Pm1DetailUnit.INSTANCE), new MetFieldSpec("pm25", "PM2.5", R.string.meteorological_pm25, R.drawable.ic_meteorological_pm25, Pm25Visible.INSTANCE, Pm25QuickValue.INSTANCE, Pm25DetailValue.INSTANCE, Pm25DetailUnit.INSTANCE), new MetFieldSpec("pm10", "PM10", R.string.meteorological_pm10, R.drawable.ic_meteorological_pm10, Pm10Visible.INSTANCE, Pm10QuickValue.INSTANCE, Pm10DetailValue.INSTANCE, Pm10DetailUnit.INSTANCE), new MetFieldSpec("uv", "UV", R.string.meteorological_uv, R.drawable.ic_meteorological_uv, UvVisible.INSTANCE, UvQuickValue.INSTANCE, UvDetailValue.INSTANCE, UvDetailUnit.INSTANCE), new MetFieldSpec("uvi", "UVI", R.string.meteorological_uvi, R.drawable.ic_meteorological_uvi, UviVisible.INSTANCE, UviQuickValue.INSTANCE, UviDetailValue.INSTANCE, UviDetailUnit.INSTANCE), new MetFieldSpec("lux", "Lux", R.string.meteorological_lux, R.drawable.ic_meteorological_lux, LuxVisible.INSTANCE, LuxQuickValue.INSTANCE, LuxDetailValue.INSTANCE, LuxDetailUnit.INSTANCE), new MetFieldSpec("dailyr", "DailyR", R.string.meteorological_dailyr, R.drawable.ic_meteorological_dailyr, DailyRVisible.INSTANCE, DailyRQuickValue.INSTANCE, DailyRDetailValue.INSTANCE, DailyRDetailUnit.INSTANCE), new MetFieldSpec("solar", "Solar", R.string.meteorological_solar, R.drawable.ic_meteorological_solar, SolarVisible.INSTANCE, SolarQuickValue.INSTANCE, SolarDetailValue.INSTANCE, SolarDetailUnit.INSTANCE)});
    }

}
