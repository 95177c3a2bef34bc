package biz.selrevio.core.flycontrol.controller.microservices.log;

/**
 * State of one onboard log download: waiting, receiving data, or all bytes written.
 */
public enum LogDownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED
}
