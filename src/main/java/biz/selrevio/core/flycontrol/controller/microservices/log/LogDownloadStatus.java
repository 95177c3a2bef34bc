package biz.selrevio.core.flycontrol.controller.microservices.log;

/**
 * State of one onboard log download: waiting, receiving data, all bytes written, given up (no data after the
 * retries, or a chunk request never answered), or ended by a stop before it completed.
 */
public enum LogDownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED,
    FAILED,
    CANCELED
}
