package biz.selrevio.core.flycontrol.controller.telemetry;

import androidx.fragment.app.u_2;

import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;

import common.AppGlobals;

import dispatchers.DefaultDispatcher;
import dispatchers.IoDispatcher;

import functions.NoArgAction;

import java.util.Arrays;

import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.b0_2;
import kotlinx.coroutines.channels.m_2;
import kotlinx.coroutines.flow.u2_2;
import kotlinx.coroutines.flow.y1_2;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.r0_2;

import app.log.Log2;

import scope.CoroutineScopeImpl;

import time.DateTimeParts;

/**
 * Writes telemetry to a .tlog file under fileDir. Events queue in eventChannel, and saveJob runs
 * TelemetryWriteLoop in scope from the moment of construction.
 */
public final class TLogSaver {
    public final y1_2 _latestTLogPath;
    public final m_2 eventChannel;
    public final String fileDir;
    public FileWritePort fileWriter;
    public long lastSaveTime;
    public final int maxFileSize;
    public final b2_2 saveJob;
    public final CoroutineScopeImpl scope;

    public TLogSaver(String fileDir, u2_2 latestTLogPath) {
        this.fileDir = fileDir;
        this._latestTLogPath = latestTLogPath;
        // Capacity is 256 with DROP_OLDEST, so a full queue discards its oldest event and does not
        // block the sender.
        this.eventChannel = b0_2.b(256, BufferOverflow.DROP_OLDEST, 4);
        // reads the default dispatcher; the value itself is unused
        DefaultDispatcher defaultDispatcher = r0_2.a;
        this.scope = i0_2.c(IoDispatcher.INSTANCE);
        // 52428800 bytes is 50 × 1024 × 1024, which is 50 MiB.
        this.maxFileSize = 52428800;
        // The file path and fileWriter are set up before saveJob is launched, so the loop already
        // has a writer when it starts.
        String filePath = createFileName();
        this.fileWriter = new FileWriter2(filePath);
        this.saveJob = i0_2.B(this.scope, null, null, new TelemetryWriteLoop(this, null), 3);
    }

    /**
     * Builds the path from the current date and time, with '-' between the date and time parts and
     * the seconds padded to two digits. The path is also published to _latestTLogPath. The
     * resolution is one second, so two calls within the same second give the same path.
     */
    public final String createFileName() {
        DateTimeParts timeNow = AppGlobals.currentDateTime();
        StringBuilder sb = new StringBuilder();
        String str = "%02d";
        String str2 = "format(...)";
        sb.append(timeNow.year);
        u_2.y(new Object[]{timeNow.month}, 1, str, str2, sb);
        u_2.y(new Object[]{timeNow.day}, 1, str, str2, sb);
        sb.append('-');
        u_2.y(new Object[]{timeNow.hour}, 1, str, str2, sb);
        u_2.y(new Object[]{timeNow.minute}, 1, str, str2, sb);
        String second = String.format("%02d", Arrays.copyOf(new Object[]{timeNow.second}, 1));
        String fileName = sb.append(second).toString();
        String path = this.fileDir + '/' + fileName + ".tlog";
        Log2.log(Log2.INSTANCE, "createFileName: " + path, "TLogSaver", 4);
        // compare-and-set until the new path is stored
        u2_2 latestPathState;
        Object previous;
        do {
            latestPathState = (u2_2) this._latestTLogPath;
            previous = latestPathState.getValue();
        } while (!latestPathState.j(previous, path));
        return path;
    }

    /**
     * Returns as soon as the stop job has been launched on scope, without waiting for it. The
     * callback goes to TelemetryStopJob.
     */
    public final void stop(NoArgAction callback) {
        Log2.log(Log2.INSTANCE, "save stop", "TLogSaver", 4);
        this.eventChannel.q(null);
        DefaultDispatcher defaultDispatcher = r0_2.a;
        IoDispatcher dispatcher = IoDispatcher.INSTANCE;
        TelemetryStopJob stopJob = new TelemetryStopJob(this, callback, null);
        i0_2.B(this.scope, dispatcher, null, stopJob, 2);
    }
}
