/*
 * Writes telemetry log bytes to a .tlog file named from the current time. The constructor builds
 * the path with createFileName, which also publishes it to the shared latest-path state flow. It
 * then opens a FileWriter2 on that path and launches writeLoop with this saver in its own IO
 * scope. Producers hand byte arrays to eventChannel, and stop closes that channel and launches
 * stopJob with the caller's callback.
 */
package biz.selrevio.core.flycontrol.controller.telemetry;

import androidx.fragment.app.u_2;

import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.log.Log2;

import java.time.LocalDateTime;

public final class TLogSaver {
    public final MutableStateFlow _latestTLogPath;
    public final Channel<byte[]> eventChannel;
    public final String fileDir;
    public FileWritePort fileWriter;
    public long lastSaveTime;
    public final int maxFileSize;
    public final Job saveJob;
    public final CoroutineScope scope;

    public TLogSaver(String fileDir, MutableStateFlow latestTLogPath) {
        this.fileDir = fileDir;
        this._latestTLogPath = latestTLogPath;
        // Holds up to 256 pending byte arrays. When the channel is full the oldest entry is
        // discarded instead of making the sender wait, so a slow disk loses old telemetry rather
        // than blocking producers.
        this.eventChannel = ChannelKt.Channel(256, BufferOverflow.DROP_OLDEST, null);
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
        // 52428800 bytes is 50 MiB (50 × 1024 × 1024).
        this.maxFileSize = 52428800;
        // The order matters: the path and the writer are both created before writeLoop is launched
        // with this saver.
        String filePath = createFileName();
        this.fileWriter = new FileWriter2(filePath);
        this.saveJob = BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TelemetryWriteLoopKt.writeLoop(this, continuation));
    }

    public final String createFileName() {
        LocalDateTime timeNow = LocalDateTime.now();
        StringBuilder sb = new StringBuilder();
        String str = "%02d";
        String str2 = "format(...)";
        sb.append(timeNow.getYear());
        u_2.y(new Object[]{timeNow.getMonthValue()}, 1, str, str2, sb);
        u_2.y(new Object[]{timeNow.getDayOfMonth()}, 1, str, str2, sb);
        sb.append('-');
        u_2.y(new Object[]{timeNow.getHour()}, 1, str, str2, sb);
        u_2.y(new Object[]{timeNow.getMinute()}, 1, str, str2, sb);
        // The seconds are formatted directly as two digits, so 7 becomes 07, and they end the name
        // before the extension.
        String second = String.format("%02d", Arrays.copyOf(new Object[]{timeNow.getSecond()}, 1));
        String fileName = sb.append(second).toString();
        // The path is fileDir, a slash, the time-based name and .tlog. Two saver instances started
        // within the same second therefore get the same path.
        String path = this.fileDir + '/' + fileName + ".tlog";
        Log2.debug("createFileName: " + path, "TLogSaver");
        // compare-and-set until the new path is stored
        MutableStateFlow latestPathState;
        Object previous;
        // The net effect is a plain replacement: the previous path is discarded whatever it was.
        do {
            latestPathState = this._latestTLogPath;
            previous = latestPathState.getValue();
        } while (!latestPathState.compareAndSet(previous, path));
        return path;
    }

    public final void stop(Function0<kotlin.Unit> callback) {
        Log2.debug("save stop", "TLogSaver");
        // Closing the channel first means no further events are accepted before the stop work
        // begins. stopJob then runs on the IO dispatcher with the callback.
        this.eventChannel.close(null);
        BuildersKt.launch(this.scope, Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> TelemetryStopJobKt.stopJob(this, callback, continuation));
    }
}
