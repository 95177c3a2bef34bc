/*
 * Downloads log files over MAVLink. LogEntry messages build a sorted list of the available logs,
 * and LogData chunks are appended to the current file in offset order. startDownload resets the
 * offset, makes sure a watchdog job runs and launches the first chunk request. onMessage then
 * writes each in-order chunk, advances currentStatus and requests the next window once the current
 * one is used up. On completion it stops the watchdog and launches advanceToNextLog. Progress
 * reaches observers through updateStatus, and the offsets, retry count, response time and pending
 * deferred are shared with the coroutines launched here through the controller.
 */
package biz.selrevio.core.flycontrol.controller.microservices.log;

import java.util.Comparator;
import androidx.fragment.app.u_2;

import biz.selrevio.client.flycontrol.mavlink.FileReaderWriterHolder;
import biz.selrevio.client.flycontrol.mavlink.PortFileInitializer;
import biz.selrevio.port.FileWritePort;
import biz.selrevio.port.FileWriter2;

import app.rcu.decode.UnsignedBox;
import kotlin.UByte;

import flyclient.FlyControlClientBase;

import com.divpundir.mavlink.api.MavMessage;

import kotlin.io.FilesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineStart;

import app.log.Log2;

import com.divpundir.mavlink.definitions.common.LogData;
import com.divpundir.mavlink.definitions.common.LogEntry;


import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.FlowKt;

public final class LogDownloadController {
   /**
    * Time of the last matching LogData or of the watchdog start. It is volatile so that a write on
    * one thread is seen by reads on other threads.
    */
   public volatile long lastResponseTime;
   public Job timeoutJob;
   public int retryCount;
   /**
    * Start of the window most recently requested. A chunk that ends at or past requestedOffset +
    * requestWindow triggers the next request.
    */
   public int requestedOffset;
   public int requestWindow;
   /**
    * Completed with TRUE by every LogData whose id matches the current file; nothing here clears
    * or replaces it.
    */
   public CompletableDeferred<Boolean> pendingResponse;
   public FileReaderWriterHolder fileHolder;
   /**
    * When this is true, LogData is ignored, while LogEntry messages are still recorded.
    */
   public boolean stopped;
   public final FlyControlClientBase client;
   public final CoroutineScope scope;
   public final MutableStateFlow logEntries;
   /**
    * Received LogEntry records in arrival order; logEntries holds a sorted copy of this list.
    */
   public final ArrayList entryList;
   public LogDownloadFileStatus currentStatus;
   public final MutableStateFlow<List<LogDownloadFileStatus>> fileStatusFlow;
   public final StateFlow<List<LogDownloadFileStatus>> fileStatuses;
   public List<LogDownloadFileStatus> logFiles;
   public final int maxRetries;

   public LogDownloadController(FlyControlClientBase client, CoroutineScope scope) {
      this.client = client;
      this.scope = scope;
      EmptyList empty = EmptyList.INSTANCE;
      this.logEntries = StateFlowKt.MutableStateFlow(empty);
      this.entryList = new ArrayList<>();
      // Mask 31 selects every default: id 0, size 0, an empty path, PENDING status and 0 bytes
      // downloaded.
      this.currentStatus = new LogDownloadFileStatus((short) 0, 0, null, null, 31);
      this.fileStatusFlow = StateFlowKt.MutableStateFlow(empty);
      this.fileStatuses = FlowKt.asStateFlow(this.fileStatusFlow);
      this.logFiles = empty;
      this.maxRetries = 5;
   }

   public static final void startDownload(LogDownloadController controller, LogDownloadFileStatus file) {
      FileReaderWriterHolder holder = controller.fileHolder;
      if (holder != null) {
         String path = file.localFilePath;
         // The UNDISPATCHED launch runs PortFileInitializer on the calling thread until its first
         // suspension, so file setup starts before any chunk is requested.
         BuildersKt.launch(holder.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED, (s, c) -> new PortFileInitializer(holder, path).invoke(c));
      }
      controller.requestedOffset = 0;
      Job job = controller.timeoutJob;
      // A watchdog that is still running is kept. A new one starts with a fresh response time and
      // zero retries.
      if (job == null || !job.isActive()) {
         controller.lastResponseTime = System.currentTimeMillis();
         controller.retryCount = 0;
         controller.timeoutJob = BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> LogDownloadWatchdogCoroutineKt.watchdog(controller, s, c));
      }
      // Mask 8 keeps the file's id, size and path, sets DOWNLOADING and starts downloadSize at 0,
      // which is the value the offset check in onMessage compares against.
      controller.currentStatus = new LogDownloadFileStatus(file.id, file.size, file.localFilePath,
            LogDownloadStatus.DOWNLOADING, 8);
      // The values are copied into locals before launching, so the request uses offset 0 and the
      // window as they stand now, whatever the fields become later.
      short id = file.id;
      int offset = controller.requestedOffset;
      int window = controller.requestWindow;
      kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> task = (s, c) -> RetryLogChunkDownloadCoroutineKt.retryLogChunkDownload(controller, 0, offset, id, window, c);
      BuildersKt.launch(controller.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
   }

   public final void onMessage(byte systemId, byte componentId, MavMessage message) {
      if (message instanceof LogEntry) {
         LogEntry record = (LogEntry) message;
         Object found = null;
         // A record whose id is already present replaces the old one in place and keeps its
         // position; a new id is appended. For ids [3, 7], an incoming 7 gives [3, new 7] and an
         // incoming 5 gives [3, 7, 5].
         for (Object entry : this.entryList) {
            if (((LogEntry) entry).getId() == record.getId()) {
               found = entry;
               break;
            }
         }
         LogEntry existing = (LogEntry) found;
         if (existing != null) {
            ArrayList entries = this.entryList;
            int index = entries.indexOf(existing);
            entries.set(index, record);
         } else {
            ArrayList entries = this.entryList;
            entries.add(record);
         }
         MutableStateFlow flow = this.logEntries;
         Object current;
         // The published value is rebuilt from entryList and sorted by id read as unsigned 16
         // bits, so an id with low bits 0x8000 sorts after 0x7fff. The loop retries compareAndSet
         // until it succeeds. sortedWith returns a new list, so later changes to entryList do not
         // show in it.
         do {
            current = flow.getValue();
         } while (!flow.compareAndSet(current, CollectionsKt.sortedWith(this.entryList, Comparator.comparingInt(entry -> ((LogEntry) entry).getId() & 0xffff))));
         return;
      }
      if (message instanceof LogData && !this.stopped) {
         LogData data = (LogData) message;
         // Chunks for any other log id are dropped without touching the timers or the retry count.
         if (data.getId() == this.currentStatus.id) {
            CompletableDeferred<Boolean> response = this.pendingResponse;
            if (response != null) {
               response.complete(Boolean.TRUE);
            }
            // Any matching chunk, even a repeated one, counts as a response and clears the retry
            // count.
            this.lastResponseTime = System.currentTimeMillis();
            this.retryCount = 0;
            int downloaded = this.currentStatus.downloadSize;
            int offset = data.getOfs();
            // Only a chunk that starts exactly at the downloaded size is written. A chunk that
            // starts earlier is ignored apart from the response bookkeeping above.
            if (downloaded == offset) {
               FileReaderWriterHolder holder = this.fileHolder;
               // Without a file holder the bytes are not written, yet downloadSize still advances
               // below.
               if (holder != null) {
                  // Only the first count bytes of the payload are kept, with count read as
                  // unsigned 0..255. Each UByte becomes a Byte through UnsignedBox.byteOf, and the
                  // array is appended to the writer's file.
                  Iterable payload = CollectionsKt.take(data.getData(), data.getCount() & 0xff);
                  ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payload, 10));
                  for (UByte value : (Iterable<UByte>) payload) {
                     list.add(Byte.valueOf(UnsignedBox.byteOf(value)));
                  }
                  byte[] chunk = CollectionsKt.toByteArray(list);
                  FileWritePort writer = holder.fileWriter;
                  // An unset fileWriter raises UninitializedPropertyAccessException; the throw
                  // null after it is never reached.
                  if (writer == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("fileWriter");
                     throw null;
                  }
                  FilesKt.appendBytes(((FileWriter2) writer).file, chunk);
               }
               LogDownloadFileStatus current = this.currentStatus;
               int count = data.getCount() & 0xff;
               // downloadSize is set in place on currentStatus. For example, with size 1000 and
               // downloadSize 180, a chunk at offset 180 with count 90 gives 270. Since 270 < 1000
               // and the count is not 0, the download goes on; a count of 0, or reaching the size,
               // ends it.
               int newSize = current.downloadSize = data.getOfs() + count;
               // Unsigned comparison of the downloaded size against the file size.
               if (count != 0 && Integer.compare(newSize ^ 0x80000000, current.size ^ 0x80000000) < 0) {
                  // With requestedOffset 180 and a window of 90, a chunk ending at 270 uses the
                  // window up, so the next request starts at 270. A chunk that ends earlier only
                  // publishes progress.
                  if (data.getOfs() + (data.getCount() & 0xff) >= this.requestedOffset + this.requestWindow) {
                     LogDownloadFileStatus snapshot = this.currentStatus;
                     updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                           snapshot.downloadSize, snapshot.status));
                     int nextOffset = this.requestedOffset = data.getOfs() + (data.getCount() & 0xff);
                     short id = this.currentStatus.id;
                     int window = this.requestWindow;
                     LaunchLogChunkDownloadCoroutineKt.launchLogChunkDownload(this, id, nextOffset, window);
                  } else {
                     LogDownloadFileStatus snapshot = this.currentStatus;
                     updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                           snapshot.downloadSize, snapshot.status));
                  }
               } else {
                  // The status is set on currentStatus before the copy is made, so the published
                  // snapshot shows COMPLETED. The watchdog is stopped before advanceToNextLog is
                  // launched.
                  LogDownloadFileStatus finished = this.currentStatus;
                  finished.status = LogDownloadStatus.COMPLETED;
                  LogDownloadFileStatus snapshot = this.currentStatus;
                  updateStatus(new LogDownloadFileStatus(snapshot.id, snapshot.size, snapshot.localFilePath,
                        snapshot.downloadSize, snapshot.status));
                  stopTimeoutWatcher();
                  BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> AdvanceToNextLogCoroutineKt.advanceToNextLog(this, c));
               }
            } else if (offset > downloaded) {
               // A gap is only logged, with requestedOffset rather than the chunk offset; this
               // branch writes nothing and sends no request.
               Log2.debugDefault(Log2.INSTANCE, "loss data, request again,offset: " + this.requestedOffset, "LogController", 4);
            }
         }
      }
   }

   public final void stopTimeoutWatcher() {
      Job job = this.timeoutJob;
      if (job != null) {
         job.cancel(null);
      }
      // Dropping the reference and clearing retries lets the next startDownload start a fresh
      // watchdog with zero retries.
      this.timeoutJob = null;
      this.retryCount = 0;
   }

   /**
    * Written for the rebuild (missing from the first commit; FlyController.release calls it after it has
    * released fileHolder): stops the timeout watcher and returns the controller to the state it was built
    * with, with no log entries, no files to download and no file holder.
    */
   public final void reset() {
      stopTimeoutWatcher();
      this.fileHolder = null;
      this.entryList.clear();
      // Clearing entryList does not reach the sorted copy that was already published, so
      // logEntries is reset on its own.
      this.logEntries.setValue(EmptyList.INSTANCE);
      this.logFiles = CollectionsKt.emptyList();
      this.fileStatusFlow.setValue(CollectionsKt.emptyList());
      // Uses the same mask-31 defaults as the constructor.
      this.currentStatus = new LogDownloadFileStatus((short) 0, 0, null, null, 31);
      this.requestedOffset = 0;
   }

   public final void updateStatus(LogDownloadFileStatus status) {
      // DownloadFileStatusUpdater runs later in a coroutine on scope, while currentStatus keeps
      // changing in place. This is why callers pass a fresh copy rather than currentStatus itself.
      kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object> task = (s, c) -> new DownloadFileStatusUpdater(this, status).run(s, c);
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
   }
}
