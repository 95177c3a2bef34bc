/*
 * Collects flow values for a TtsController, and the kind fixed at construction picks the
 * behaviour. Kind 0 receives a pair of broadcast-setting sets. For each setting found in the
 * second set but not the first, it re-speaks the controller's cached item at high priority and
 * then drops that setting from the cache. Any other kind receives a number and stores the
 * SpeedUnit entry at that index in the controller's speedUnit state. Both branches return
 * UnitValue.INSTANCE directly, and the continuation is never read.
 */
package biz.selrevio.pilot.common.tts;

import java.util.List;
import java.util.Set;

import alarm.alert.BroadcastSetting;
import alarm.alert.Priority;
import alarm.alert.TtsItem;
import core.KeyValuePair;
import core.UnitValue;
import enums.EntryList;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.u2_2;
import app.logfile.SpeedUnit;

public final class ActiveJobCollector implements FlowCollector {
    /**
     * Selects the branch in emit: 0 handles pairs of setting sets, and any other value handles
     * speed-unit indices.
     */
    public final int kind;
    public final TtsController controller;

    public ActiveJobCollector(TtsController ttsController, int i) {
        this.kind = i;
        this.controller = ttsController;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        int i = this.kind;
        TtsController ttsController = this.controller;
        switch (i) {
            case 0:
                KeyValuePair keyValuePair = (KeyValuePair) obj;
                Set enumSetWrapper = (Set) keyValuePair.component1();
                Set enumSetWrapper2 = (Set) keyValuePair.component2();
                // 新开启的播报设置：以高优先级补播其缓存项
                for (BroadcastSetting broadcastSetting : (Iterable<BroadcastSetting>) BroadcastSetting.getEntries()) {
                    // A setting counts only when it is absent from the first set and present in
                    // the second; with first {A} and second {A, B}, only B is acted on.
                    if (!enumSetWrapper.contains(broadcastSetting) && enumSetWrapper2.contains(broadcastSetting)) {
                        TtsItem ttsItem = (TtsItem) ttsController.ttsItems.get(broadcastSetting);
                        if (ttsItem != null) {
                            ttsController.speak(TtsItem.copy$default(ttsItem, Priority.HIGH, null, 5));
                        }
                        // The remove runs whether or not an item was cached, so each newly enabled
                        // setting leaves no cached item behind.
                        ttsController.ttsItems.remove(broadcastSetting);
                    }
                }
                return unit;
            default:
                // The number indexes into the SpeedUnit entries, so it must lie between 0 and size
                // - 1, or the list get throws.
                int intValue = ((Number) obj).intValue();
                u2_2 mutableStateValue = ttsController.speedUnit;
                Object value;
                // Repeats the read and the j call until j returns true, each time passing the
                // value just read together with the chosen entry.
                do {
                    value = mutableStateValue.getValue();
                    SpeedUnit speedUnit = (SpeedUnit) value;
                } while (!mutableStateValue.j(value, (SpeedUnit) ((List) (EntryList) SpeedUnit.getEntries()).get(intValue)));
                return unit;
        }
    }
}
