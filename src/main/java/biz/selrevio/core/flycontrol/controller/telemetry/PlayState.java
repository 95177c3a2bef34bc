package biz.selrevio.core.flycontrol.controller.telemetry;

/**
 * Written for the rebuild (missing from the first commit): the state of a telemetry log (tlog) playback that
 * TelemetryController publishes through playStateFlow; NO_PLAY until a log is played. Only the constants the
 * code names.
 */
public enum PlayState {
    NO_PLAY,
    PLAYING,
    PAUSE,
    COLLECT,
    COMPLETE
}
