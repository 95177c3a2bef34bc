/*
 * Updates the TopBarViewModel on each heartbeat and speaks changes through its ttsController. The
 * flight mode is spoken only when it differs from the previous mutableFlightAlert value, which is
 * checked before that value is overwritten. pendingRefresh keeps the previous heartbeat's armed
 * flag, so the lock and unlock phrases are spoken only when that flag changes. lastRestrictTime
 * records when arming was first seen, which controls how long the armed text stays shown.
 */
package biz.selrevio.pilot.app.viewmodels;

import alarm.alert.BroadcastSetting;
import alarm.alert.InsertMode;
import alarm.alert.Priority;
import alarm.alert.TtsItem;

import app.log.Log2;

import com.reebot.unigcs.R;

import vehicle.VehicleInfo;

import mavlink.listeners.HeartbeatListener;

public final class TopBarHeartbeatListener implements HeartbeatListener {

    public final TopBarViewModel viewModel;

    public TopBarHeartbeatListener(TopBarViewModel topBarViewModel) {
        this.viewModel = topBarViewModel;
    }

    @Override
    public final void onHeatBeat(VehicleInfo heartbeatInfo) {
        Log2 logger = Log2.INSTANCE;
        Log2.debugDefault(logger, "onHeatBeat", "awoidnwaoid", 4);
        StringBuilder sb = new StringBuilder("getFlightModeName ");
        TopBarViewModel topBarViewModel = this.viewModel;
        // The logged mode name is the one stored by the previous heartbeat, because
        // mutableEscFault is replaced further down.
        CommonData commonData = (CommonData) topBarViewModel.mutableEscFault.getValue();
        sb.append(commonData != null ? commonData.info : null);
        sb.append(' ');
        sb.append(heartbeatInfo.flightMode);
        sb.append(' ');
        Log2.debugDefault(logger, sb.append(heartbeatInfo.getModeName()).toString(), "awoidnwaoid", 4);
        // A blank mode text is not spoken, even when the mode has changed.
        if (topBarViewModel.mutableFlightAlert.getValue() != heartbeatInfo.flightMode) {
            String flightModeText = topBarViewModel.getFlightModeText(heartbeatInfo.flightMode);
            if (!kotlin.text.StringsKt.isBlank(flightModeText)) {
                topBarViewModel.ttsController.broadcast(new TtsItem(flightModeText, Priority.HIGH, InsertMode.ADD), BroadcastSetting.FLY_MODE, false);
            }
        }
        Object previousMode;
        do {
            previousMode = topBarViewModel.mutableFlightAlert.getValue();
        } while (!topBarViewModel.mutableFlightAlert.compareAndSet(previousMode, heartbeatInfo.flightMode));
        Object previousModeName;
        do {
            previousModeName = topBarViewModel.mutableEscFault.getValue();
        } while (!topBarViewModel.mutableEscFault.compareAndSet(previousModeName, new CommonData(heartbeatInfo.getModeName())));
        if (heartbeatInfo.armed) {
            // A lastRestrictTime of 0 means arming has not been seen yet. The first armed
            // heartbeat stamps the time and shows the armed text.
            if (topBarViewModel.lastRestrictTime == 0) {
                topBarViewModel.lastRestrictTime = System.currentTimeMillis();
                Object previousStatus;
                do {
                    previousStatus = topBarViewModel.mutableRcStatus.getValue();
                } while (!topBarViewModel.mutableRcStatus.compareAndSet(previousStatus, new CommonData(topBarViewModel.context.getString(R.string.flight_armed))));
            } else if (System.currentTimeMillis() - topBarViewModel.lastRestrictTime > 3000L) {
                // The armed notice is cleared three seconds after arming
                Object previousStatus;
                do {
                    previousStatus = topBarViewModel.mutableRcStatus.getValue();
                } while (!topBarViewModel.mutableRcStatus.compareAndSet(previousStatus, new CommonData("")));
            }
            // The unlock phrase is spoken only when the previous heartbeat was not armed. For
            // example, after a not-armed heartbeat, the next armed one speaks the phrase, and a
            // third armed one does not.
            if (topBarViewModel.pendingRefresh != heartbeatInfo.armed) {
                topBarViewModel.ttsController.broadcast(new TtsItem(topBarViewModel.context.getString(R.string.unlock_speak), Priority.HIGH, 4), BroadcastSetting.UNLOCKED_STATUS, false);
            }
        } else {
            // Resetting to 0 makes the next arming stamp a fresh time and show the armed text
            // again.
            topBarViewModel.lastRestrictTime = 0L;
            Object previousStatus;
            do {
                previousStatus = topBarViewModel.mutableRcStatus.getValue();
            } while (!topBarViewModel.mutableRcStatus.compareAndSet(previousStatus, new CommonData(topBarViewModel.context.getString(R.string.flight_not_armed), androidx.compose.ui.graphics.ColorKt.Color(4290190364L))));
            if (topBarViewModel.pendingRefresh != heartbeatInfo.armed) {
                topBarViewModel.ttsController.broadcast(new TtsItem(topBarViewModel.context.getString(R.string.lock_speak), Priority.HIGH, 4), BroadcastSetting.UNLOCKED_STATUS, false);
            }
        }
        // This is stored last so that both announcement checks above compare against the previous
        // heartbeat's armed flag.
        topBarViewModel.pendingRefresh = heartbeatInfo.armed;
    }
}
