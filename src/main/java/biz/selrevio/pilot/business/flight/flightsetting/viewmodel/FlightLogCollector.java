/*
 * Applies flow values to a FlightLogViewModel, and the mode fixed at construction chooses how.
 * Mode 0 takes a Boolean and stores it in logSelectionFlow; when the value is true, it also
 * fetches the log download controller and adds a heartbeat listener. Mode 1 takes download status
 * records, sets logLoadingFlow while any record is downloading, and rewrites the matching entries
 * of the logListState items with progress text. Every other mode takes raw log entries and
 * replaces the whole list with fresh items. Both list modes go through processLogs and publish to
 * logListFlow by compare-and-set.
 */
package biz.selrevio.pilot.business.flight.flightsetting.viewmodel;

import android.content.Context;

import com.reebot.unigcs.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import androidx.fragment.app.u_2;
import biz.selrevio.core.flycontrol.controller.FlyController;
import biz.selrevio.core.flycontrol.controller.Releasable;
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadController;
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadFileStatus;
import biz.selrevio.core.flycontrol.controller.microservices.log.LogDownloadStatus;
import biz.selrevio.pilot.bu.flight.flightsetting.model.FlightLogItem;
import biz.selrevio.pilot.bu.flight.flycontrol.model.MavFlyControlRepository;
import kotlin.collections.CollectionsKt;
import vehicle.VehicleState;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import com.divpundir.mavlink.definitions.common.LogEntry;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;
import kotlin.UnsignedKt;

public final class FlightLogCollector implements FlowCollector {
    /**
     * Selects the branch in both emit and processLogs: 0, 1, or any other value.
     */
    public final int mode;
    public final FlightLogViewModel viewModel;
    public FlightLogCollector(FlightLogViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    /**
     * Builds and publishes a new log list from list, whose element type depends on mode, and
     * returns Unit without suspending.
     */
    public final Object processLogs(List list, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        FlightLogViewModel flightLogViewModel = viewModel;
        switch (mode) {
            case 1: {
                MutableStateFlow logLoadingFlow = flightLogViewModel.logLoadingFlow;
                Object previousLoading;
                boolean downloading;
                do {
                    // Retries until compareAndSet succeeds, working out the flag again each time;
                    // an empty list gives false.
                    previousLoading = logLoadingFlow.getValue();
                    downloading = false;
                    if (!(list instanceof Collection) || !list.isEmpty()) {
                        for (Object item : list) {
                            // A single DOWNLOADING record is enough to set the flag to true.
                            if (((LogDownloadFileStatus) item).status == LogDownloadStatus.DOWNLOADING) {
                                downloading = true;
                                break;
                            }
                        }
                    }
                } while (!logLoadingFlow.compareAndSet(previousLoading, downloading));
                // Starts from the items in logListState, so the list keeps its order and members
                // and only matched items change.
                Iterable logItems = (Iterable) flightLogViewModel.logListState.getValue();
                ArrayList updatedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(logItems, 10));
                for (FlightLogItem flightLogItem : (Iterable<FlightLogItem>) logItems) {
                    LogDownloadFileStatus fileStatus = null;
                    for (Object item : list) {
                        // Status ids are compared by their low 16 bits, so 0x10003 matches item id
                        // 3; when ids repeat, the first matching record wins.
                        if ((((LogDownloadFileStatus) item).id & 0xffff) == flightLogItem.id) {
                            fileStatus = (LogDownloadFileStatus) item;
                            break;
                        }
                    }
                    if (fileStatus != null) {
                        int id = flightLogItem.id;
                        String time = flightLogItem.time;
                        int size = flightLogItem.size;
                        // The new item takes the downloaded count from the status but keeps its
                        // own id, total size and time text.
                        int downloadSize = fileStatus.downloadSize;
                        // Passed to the new item; the speed text below divides by the gap from the
                        // old item's lastReceiveTime.
                        long currentTimeMillis = System.currentTimeMillis();
                        LogDownloadStatus logEntryState = fileStatus.status;
                        Context context = flightLogViewModel.context;
                        String string;
                        // Branches on the LogDownloadStatus ordinal: 0 gives the wait text, 1
                        // progress, 2 complete, 3 failed and 4 cancel. A higher ordinal throws
                        // NoWhenBranchMatchedException.
                        switch (logEntryState.ordinal()) {
                            case 0:
                                string = context.getString(R.string.flight_log_wait);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                break;

                            case 1: {
                                // Progress in percent with one decimal, followed by the speed since the last update.
                                float speed = (float) (fileStatus.downloadSize - flightLogItem.downloadSize) / (System.currentTimeMillis() - flightLogItem.lastReceiveTime);
                                float scale = 10;
                                // Example: 512 more downloaded over 200 ms gives 2.56; times 10
                                // that is 25.6, which rounds to 26, so the speed is 2.6.
                                float roundedSpeed = Math.round(speed * scale) / 10.0F;
                                // The percentage is truncated to one decimal, not rounded, and the
                                // size is read as unsigned. For example, 512 of 2048 gives 250
                                // tenths, so the text is 25.0%(2.6 kb/s).
                                string = (int) ((float) fileStatus.downloadSize / (float) UnsignedKt.uintToDouble(fileStatus.size) * 100 * scale) / scale + "%("
                                        + roundedSpeed + " kb/s)";
                                break;
                            }

                            case 2:
                                string = context.getString(R.string.flight_log_complete);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                break;

                            case 3:
                                string = context.getString(R.string.flight_log_failed);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                break;

                            case 4:
                                string = context.getString(R.string.flight_cancel);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                break;

                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                        // A new FlightLogItem takes the old one's place in the output list, and
                        // the old item is not modified.
                        flightLogItem = new FlightLogItem(id, time, size, downloadSize, currentTimeMillis, string);
                    }
                    // Items with no matching status are added unchanged.
                    updatedItems.add(flightLogItem);
                }

                MutableStateFlow logListFlow;
                Object previousList;
                // Writes updatedItems whatever the previous value was; the compare-and-set only
                // retries if another writer changed the flow in between.
                do {
                    logListFlow = flightLogViewModel.logListFlow;
                    previousList = logListFlow.getValue();
                } while (!logListFlow.compareAndSet(previousList, updatedItems));
                return unit;
            }
            // Treats list as LogEntry records and replaces the whole log list, so any download
            // progress shown before is dropped.
            default: {
                MutableStateFlow logListFlow = flightLogViewModel.logListFlow;
                Object previousList;
                ArrayList newItems;
                do {
                    previousList = logListFlow.getValue();
                    newItems = new ArrayList<>();
                    for (LogEntry rawLogRecord : (List<LogEntry>) list) {
                        FlightLogItem flightLogItem;
                        // Entries with a size of 0 or less produce no item and are skipped.
                        if (rawLogRecord.getSize() > 0) {
                            int id = rawLogRecord.getId() & 0xffff;
                            // Masks the time to an unsigned 32-bit value before the seconds check;
                            // for example, 5000 is below the limit and becomes 5,000,000 ms.
                            long timeMillis = rawLogRecord.getTimeUtc() & 0xffffffffL;
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm:ss", locale);
                            // Month and day are shown without leading zeros and hours in 24-hour
                            // form, rendered in UTC with the default locale.
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                            // Smaller values are taken as seconds and converted to milliseconds.
                            if (timeMillis < 100000000000L) {
                                timeMillis *= (long) 1000;
                            }
                            String formatted = simpleDateFormat.format(new Date(timeMillis));
                            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
                            int size = rawLogRecord.getSize();
                            // Fresh items start with zero progress, zero receive time and empty
                            // status text.
                            flightLogItem = new FlightLogItem(id, formatted, size, 0, 0L, "");
                        } else {
                            flightLogItem = null;
                        }
                        if (flightLogItem != null) {
                            newItems.add(flightLogItem);
                        }
                    }
                } while (!logListFlow.compareAndSet(previousList, newItems));
                return unit;
            }
        }
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0: {
                // Unboxing throws NullPointerException if the emitted value is null.
                boolean booleanValue = (Boolean) obj;
                FlightLogViewModel flightLogViewModel = viewModel;
                MutableStateFlow logSelectionFlow = flightLogViewModel.logSelectionFlow;
                Object previous;
                Object value;
                do {
                    previous = value = logSelectionFlow.getValue();
                } while (!u_2.B((Boolean) value, booleanValue, logSelectionFlow, previous));
                if (booleanValue) {
                    // The cast requires the repository to be a MavFlyControlRepository; any other
                    // implementation throws ClassCastException.
                    MavFlyControlRepository repository = (MavFlyControlRepository) flightLogViewModel.flyControlRepository;
                    Releasable flyController = repository.getFlyController();
                    VehicleState heartbeat = null;
                    // logController is set to null when there is no fly controller, which replaces
                    // any earlier controller.
                    flightLogViewModel.logController = flyController != null
                            ? (LogDownloadController) ((FlyController) flyController).logService.getValue() : null;
                    // The controller is looked up a second time for the heartbeat, and no listener
                    // is added if either lookup returns null.
                    Releasable flyController2 = repository.getFlyController();
                    if (flyController2 != null) {
                        heartbeat = ((FlyController) flyController2).getHeartbeat();
                    }
                    if (heartbeat != null) {
                        // The listener is the value held in logDateFormatter, and this step runs
                        // again on every true emission.
                        heartbeat.addHeartbeatListener((FlightLogHeartbeatListener) flightLogViewModel.logDateFormatter.getValue());
                    }
                }
                return unit;
            }

            case 1: {
                // Mode 1 and the default branch call the same processLogs, which branches on mode
                // again.
                processLogs((List) obj, continuation);
                return unit;
            }

            default: {
                processLogs((List) obj, continuation);
                return unit;
            }
        }
    }
}
