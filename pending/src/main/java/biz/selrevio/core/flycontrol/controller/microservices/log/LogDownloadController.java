package biz.selrevio.core.flycontrol.controller.microservices.log;

import androidx.compose.ui.node.x_2;
import androidx.fragment.app.u_2;

import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder;
import biz.selrevio.client.flycontrol.mavlink.PortFileInitializer;
import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;

import app.rcu.decode.UnsignedBox;
import kotlin.UByte;

import flyclient.FlyControlClientBase;

import com.divpundir.mavlink.api.MavMessage;

import files.FileBytes;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.b2_2;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.i0_2;
import kotlinx.coroutines.s1_2;
import kotlinx.coroutines.s_2;

import logging.Logger;

import messages.LogDataMessage;
import messages.RawLogRecord;


import support.RuntimeHelpers;

import util.CollectionSizes;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Tracks the log entry list and downloads one log file at a time in request windows. The timeout
 * watcher and the retry count are reset whenever data for the current file arrives.
 */
public final class LogDownloadController {
   public volatile long lastResponseTime;
   public b2_2 timeoutJob;
   public int retryCount;
   public int requestedOffset;
   public int requestWindow;
   public s_2 pendingResponse;
   public FileReaderWriterHolder fileHolder;
   public boolean stopped;
   public final FlyControlClientBase client;
   public final CoroutineScope scope;
   public final MutableStateFlow logEntries;
   public final ArrayList entryList;
   public LogDownloadFileStatus currentStatus;
   public final MutableStateFlow fileStatusFlow;
   public final StateFlow fileStatuses;
   public List logFiles;
   public final int maxRetries;

   public LogDownloadController(FlyControlClientBase client, CoroutineScope scope) {
      this.client = client;
      this.scope = scope;
      EmptyList empty = EmptyList.INSTANCE;
      this.logEntries = StateFlowKt.MutableStateFlow(empty);
      this.entryList = new ArrayList<>();
      // Mask 31 picks every default: id 0, size 0, no path, nothing downloaded, PENDING.
      this.currentStatus = new LogDownloadFileStatus((short) 0, 0, null, null, 31);
      this.fileStatusFlow = StateFlowKt.MutableStateFlow(empty);
      this.fileStatuses = FlowKt.asStateFlow(this.fileStatusFlow);
      this.logFiles = empty;
      this.maxRetries = 5;
   }

   /**
    * Opens the local file if a holder exists, restarts from offset 0 and sends the first window
    * request.
    */
   public static final void startDownload(LogDownloadController controller, LogDownloadFileStatus file) {
      FileReaderWriterHolder holder = controller.fileHolder;
      if (holder != null) {
         String path = file.localFilePath;
         i0_2.B(holder.scope, null, null, new PortFileInitializer(holder, path, null), 3);
      }
      controller.requestedOffset = 0;
      kotlinx.coroutines.a_2 job = controller.timeoutJob;
      // A watcher that is still active is reused, so restarting a download never runs two
      // watchers.
      if (job == null || !job.a()) {
         controller.lastResponseTime = RuntimeHelpers.now().time;
         controller.retryCount = 0;
         controller.timeoutJob = i0_2.B(controller.scope, null, null, new DownloadTimeoutWatcher(controller, null), 3);
      }
      // Mask 8 keeps the given id, size, path and status. The downloaded size always starts at 0
      // here.
      controller.currentStatus = new LogDownloadFileStatus(file.id, file.size, file.localFilePath,
            LogDownloadStatus.DOWNLOADING, 8);
      short id = file.id;
      int offset = controller.requestedOffset;
      int window = controller.requestWindow;
      RequestLogDataTask task = new RequestLogDataTask(controller, 0, offset, id, window, null);
      i0_2.B(controller.scope, null, null, task, 3);
   }

   /**
    * Handles both entry-list records and data chunks. Other message types are ignored.
    */
   public final void onMessage(byte systemId, byte componentId, MavMessage message) {
      if (message instanceof RawLogRecord) {
         RawLogRecord record = (RawLogRecord) message;
         Object found = null;
         for (Object entry : this.entryList) {
            if (((RawLogRecord) entry).id == record.id) {
               found = entry;
               break;
            }
         }
         RawLogRecord existing = (RawLogRecord) found;
         // Upsert by id: a repeated record replaces the old one in place, so the list holds one
         // record per id.
         if (existing != null) {
            ArrayList entries = this.entryList;
            int index = entries.indexOf(existing);
            entries.set(index, new RawLogRecord(record.id, record.numLogs, record.lastLogNum, record.timeUtc, record.size));
         } else {
            ArrayList entries = this.entryList;
            entries.add(new RawLogRecord(record.id, record.numLogs, record.lastLogNum, record.timeUtc, record.size));
         }
         MutableStateFlow flow = this.logEntries;
         Object current;
         // Compare-and-set loop: if another writer changed the flow between the read and the set,
         // it retries with a fresh sorted snapshot.
         do {
            current = flow.getValue();
         } while (!flow.j(current, CollectionsKt.sortedWith(this.entryList, new x_2(5))));
         return;
      }
      // After stopped is set, chunks are dropped, and chunks for any other file id are dropped as
      // well.
      if (message instanceof LogDataMessage && !this.stopped) {
         LogDataMessage data = (LogDataMessage) message;
         if (data.id == this.currentStatus.id) {
            s1_2 response = this.pendingResponse;
            if (response != null) {
               response.b0(Boolean.TRUE);
            }
            // Any chunk for the current file counts as a response, even one that is not written.
            this.lastResponseTime = RuntimeHelpers.now().time;
            this.retryCount = 0;
            int downloaded = this.currentStatus.downloadSize;
            int offset = data.offset;
            // Only the chunk that starts exactly at the downloaded size is appended. Repeated or
            // older offsets are dropped silently, which keeps the file free of duplicates.
            if (downloaded == offset) {
               FileReaderWriterHolder holder = this.fileHolder;
               if (holder != null) {
                  Iterable payload = data.data;
                  ArrayList list = new ArrayList<>(CollectionSizes.sizeOrDefault(payload, 10));
                  for (UByte value : (Iterable<UByte>) payload) {
                     list.add(Byte.valueOf(UnsignedBox.byteOf(value)));
                  }
                  byte[] chunk = CollectionsKt.toByteArray(list);
                  FileWritePort writer = holder.fileWriter;
                  if (writer == null) {
                     RuntimeHelpers.throwUninitializedPropertyAccess("fileWriter");
                     throw null;
                  }
                  FileBytes.appendBytes(((FileWriter2) writer).file, chunk);
               }
               LogDownloadFileStatus current = this.currentStatus;
               // The count is an unsigned byte, 0 to 255. For example, a raw count of -1 gives
               // 255.
               int count = data.count & 0xff;
               // This also updates the mutable status in place, before any snapshot is taken.
               int newSize = current.downloadSize = data.offset + count;
               // Unsigned comparison of the downloaded size against the file size.
               if (count != 0 && Integer.compare(newSize ^ 0x80000000, current.size ^ 0x80000000) < 0) {
                  // When the chunk reaches the end of the current window, the next window is
                  // requested from there. For example, with offset 0 and window 450, a chunk at
                  // 360 with count 90 ends at 450, so the next request starts at 450.
                  if (data.offset + (data.count & 0xff) >= this.requestedOffset + this.requestWindow) {
                     LogDownloadFileStatus snapshot = this.currentStatus;
                     // A copy is published because currentStatus keeps changing in place after
                     // this.
                     updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                           snapshot.downloadSize, snapshot.status));
                     int nextOffset = this.requestedOffset = data.offset + (data.count & 0xff);
                     short id = this.currentStatus.id;
                     int window = this.requestWindow;
                     i0_2.B(this.scope, null, null, new RequestNextChunkTask(this, id, nextOffset, window, null), 3);
                  } else {
                     LogDownloadFileStatus snapshot = this.currentStatus;
                     updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                           snapshot.downloadSize, snapshot.status));
                  }
               } else {
                  // Either a zero count or reaching the file size ends the download. The status is
                  // marked COMPLETED before the snapshot, then the watcher stops before the
                  // completion task runs.
                  LogDownloadFileStatus finished = this.currentStatus;
                  finished.status = LogDownloadStatus.COMPLETED;
                  LogDownloadFileStatus snapshot = this.currentStatus;
                  updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                        snapshot.downloadSize, snapshot.status));
                  stopTimeoutWatcher();
                  i0_2.B(this.scope, null, null, new DownloadCompletedTask(this, null), 3);
               }
            } else if (offset > downloaded) {
               // A chunk ahead of the downloaded size is only logged. It is not written and does
               // not move the offset.
               Logger logger = Logger.INSTANCE;
               u_2.u(new StringBuilder("loss data, request again,offset: "), this.requestedOffset, logger, "LogController", 4);
            }
         }
      }
   }

   /**
    * Clearing the reference lets the next startDownload launch a fresh watcher with zero retries.
    */
   public final void stopTimeoutWatcher() {
      s1_2 job = this.timeoutJob;
      if (job != null) {
         job.b(null);
      }
      this.timeoutJob = null;
      this.retryCount = 0;
   }

   /**
    * Status is published from a coroutine on the controller scope, not on the caller's thread.
    */
   public final void updateStatus(LogDownloadFileStatus status) {
      StatusUpdateTask task = new StatusUpdateTask(this, status, null);
      i0_2.B(this.scope, null, null, task, 3);
   }
}
