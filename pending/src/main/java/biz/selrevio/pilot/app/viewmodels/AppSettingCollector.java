/*
 * Feeds values from many settings flows into AppSettingViewModel, with the $id given at
 * construction choosing how each value is handled, so one class serves as the collector for every
 * stream. Most branches either write the value into a view-model state in a retry loop or pass it
 * on through emit, and some also call loadSettings again. emitByIndex turns an integer selection
 * into an entry of a lookup table, and emitBoolean handles the three boolean streams. The shared
 * unit value is returned unless a loadSettings call returns COROUTINE_SUSPENDED, which is passed
 * back instead.
 */
package biz.selrevio.pilot.app.viewmodels;

import account.UserKeywords;

import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.core.flycontrol.controller.microservices.activation.ActivationService;
import biz.selrevio.pilot.bu.common.intent.http.model.UserInfo;
import biz.selrevio.pilot.bu.common.tts.module.SpeechConfig;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import app.log.Log2;

import map.Manufacturer;

public final class AppSettingCollector implements FlowCollector {
    /**
     * Picks the branch in emit, emitByIndex and emitBoolean; ids 0 to 11 have their own handling
     * in emit, and any other id is treated as a SpeechConfig stream.
     */
    public final int $id;
    public final AppSettingViewModel this$0;

    public AppSettingCollector(AppSettingViewModel appSettingViewModel, int i) {
        this.$id = i;
        this.this$0 = appSettingViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Log2 logger = Log2.INSTANCE;
        Object unit = u8.d0_2.a;
        int i = this.$id;
        switch (i) {
            case 0: {
                Boolean flow = (Boolean) obj;
                androidx.fragment.app.u_2.t("Preferences isInChinaMainlandFlow: ", flow, logger, "IsInChinaLand", 4);
                // A null flag leaves isInChinaMainland as it is and skips the reload.
                if (flow != null) {
                    kotlinx.coroutines.flow.u2_2 state = this.this$0.isInChinaMainland;
                    Object expected;
                    Object value;
                    // Each pass reads a fresh current value into expected; the loop repeats while
                    // the helper call returns false, and the value written is always the incoming
                    // flag.
                    do {
                        expected = value = state.getValue();
                    } while (!androidx.fragment.app.u_2.A((Boolean) value, flow, state, expected));
                    // The settings are reloaded only after the region flag is stored, so the
                    // loaded values follow the new region; a suspended result replaces unit as the
                    // return value.
                    Object delay = AppSettingViewModel.loadSettings(this.this$0, continuation);
                    if (delay == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        unit = delay;
                    }
                }
                return unit;
            }
            case 1: {
                String json = (String) obj;
                // When kotlin.text.d0_2.g1 returns true for the text, nothing is parsed and
                // userInfo stays null, which leads to matched being false.
                UserInfo userInfo = !kotlin.text.d0_2.g1(json) ? new Gson().fromJson(json, UserInfo.class) : null;
                kotlinx.coroutines.flow.u2_2 state = this.this$0.matchesUserKeyword;
                Object expected;
                boolean matched;
                // Checks whether the user's name, e-mail or phone contains one of the keywords.
                outer:
                do {
                    Object value;
                    expected = value = state.getValue();
                    ((Boolean) value).booleanValue();
                    Set keywords = UserKeywords.keywords;
                    if (userInfo != null) {
                        // Only name, e-mail and phone take part; the loop below keeps just the
                        // fields for which g1 returns false.
                        Iterable fields = ub.b_2.s2(new String[]{userInfo.getUserName(), userInfo.getEmail(),
                                userInfo.getPhone()});
                        ArrayList list = new ArrayList<>();
                        for (Object field : fields) {
                            if (!kotlin.text.d0_2.g1((String) field)) {
                                list.add(field);
                            }
                        }
                        if (!list.isEmpty()) {
                            // For each kept field the keywords are scanned in order; the first one
                            // that Z0 accepts sets matched to true, and continue outer jumps
                            // straight to the do-while condition, skipping the false assignment.
                            // An empty keyword collection skips every field, so matched ends
                            // false.
                            inner:
                            for (String candidate : (ArrayList<String>) list) {
                                Iterable keywordList = (Iterable) UserKeywords.keywords;
                                if (keywordList instanceof Collection && ((Collection) keywordList).isEmpty()) {
                                    continue;
                                }
                                Iterator iterator = keywordList.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        continue inner;
                                    }
                                } while (!kotlin.text.d0_2.Z0(candidate, (String) iterator.next()));
                                matched = true;
                                continue outer;
                            }
                        }
                    }
                    // Reached when there is no user, no kept field or no keyword hit.
                    matched = false;
                } while (!state.j(expected, matched));
                return unit;
            }
            case 2: {
                // The incoming value is taken apart into three parts: a string, a loading flag and
                // a product flag.
                u8.s_2 state = (u8.s_2) obj;
                String loggedInFlow = (String) state.component1();
                boolean loading = (Boolean) state.component2();
                boolean hasProduct = (Boolean) state.component3();
                // Loading is switched off only when the string fails the g1 check, loading is on
                // and hasProduct is false; any other combination leaves it unchanged.
                if (!kotlin.text.d0_2.g1(loggedInFlow) && loading && !hasProduct) {
                    this.this$0.setLoading(false);
                }
                return unit;
            }
            // Ids 3, 5 and 6 carry booleans and share emitBoolean, which switches on $id again to
            // pick the target.
            case 3:
            case 5:
            case 6:
                boolean z = ((Boolean) obj).booleanValue();
                return emitBoolean(z, continuation);
            case 4: {
                Manufacturer manufacturer = (Manufacturer) obj;
                Log2.log(logger, "mapManufacturer: " + manufacturer, "AppSettingViewModel", 4);
                // The incoming manufacturer replaces the current one whatever it is; previous does
                // not affect the value written, and the loop repeats while state.j returns false.
                kotlinx.coroutines.flow.u2_2 state = this.this$0.mapManufacturer;
                Object expected;
                do {
                    Object value;
                    expected = value = state.getValue();
                    Manufacturer previous = (Manufacturer) value;
                } while (!state.j(expected, manufacturer));
                return unit;
            }
            // Ids 7 to 11 carry integer selections that emitByIndex maps to table entries; its
            // return value is not passed on, so these branches give back unit.
            case 7: {
                int selectMode = ((Number) obj).intValue();
                emitByIndex(selectMode, continuation);
                return unit;
            }
            case 8: {
                int selectDroneStatus = ((Number) obj).intValue();
                emitByIndex(selectDroneStatus, continuation);
                return unit;
            }
            case 9: {
                int selectDroneConfig = ((Number) obj).intValue();
                emitByIndex(selectDroneConfig, continuation);
                return unit;
            }
            case 10: {
                int selectDeviceType = ((Number) obj).intValue();
                emitByIndex(selectDeviceType, continuation);
                return unit;
            }
            case 11: {
                int selectTopBarMode = ((Number) obj).intValue();
                emitByIndex(selectTopBarMode, continuation);
                return unit;
            }
            default: {
                // Any id outside 0 to 11 lands here, and the config is sent to the view model's
                // speechConfig state through emit.
                SpeechConfig config = (SpeechConfig) obj;
                kotlinx.coroutines.flow.u2_2 state = this.this$0.speechConfig;
                r7.b_2.f2(config);
                state.emit(config, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
        }
    }

    /**
     * Looks up the selection with get on the table that belongs to this $id and emits that entry
     * to the matching view-model flow. For example, id 8 with value 2 sends
     * StatusTable.statuses.get(2) to droneStatusFlow; the default branch serves id 11 and any
     * other id.
     */
    public final Object emitByIndex(int selectMode, Continuation continuation) {
        Object unit = u8.d0_2.a;
        int i = this.$id;
        AppSettingViewModel viewModel = this.this$0;
        switch (i) {
            case 7: {
                viewModel.modeFlow.emit(ModeTable.modes.get(selectMode), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            case 8: {
                viewModel.droneStatusFlow.emit(StatusTable.statuses.get(selectMode), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            case 9: {
                viewModel.droneConfigFlow.emit(ConfigEntries.entries.get(selectMode), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            case 10: {
                viewModel.deviceTypeFlow.emit(DeviceTypeEntries.entries.get(selectMode), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            default: {
                viewModel.topBarModeFlow.emit(TopBarModes.modes.get(selectMode), continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
        }
    }

    /**
     * Sends the flag to the view-model target for this $id; only id 3 does more than forward it,
     * and the default branch serves id 6.
     */
    public final Object emitBoolean(boolean z, Continuation continuation) {
        Object unit = u8.d0_2.a;
        int i = this.$id;
        switch (i) {
            case 3:
                // A false flag on id 3 returns unit without touching activation or reloading.
                if (z) {
                    // With no current fly controller, activation is set to null.
                    Releasable releasable = ((MavFlyControlRepository) this.this$0.flyControlRepository).getFlyController();
                    this.this$0.activation = releasable != null
                            ? (ActivationService) ((FlyController) releasable).activationService.getValue() : null;
                    boolean isUav = r7.b_2.b2("uav", "uav");
                    // Only when this check passes is activation refreshed and the settings
                    // reloaded, in that order, so loadSettings sees the new activation service.
                    if (isUav) {
                        this.this$0.refreshActivation();
                        Object emit = AppSettingViewModel.loadSettings(this.this$0, continuation);
                        // A suspended reload is passed back in place of unit.
                        if (emit == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            return emit;
                        }
                    }
                }
                return unit;
            case 5: {
                this.this$0.toggleFlow.emit(z, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
            default: {
                this.this$0.optionFlow.emit(z, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                return unit;
            }
        }
    }
}
