package biz.selrevio.core.flycontrol.controller.telemetry

/**
 * Written for the rebuild (missing from the first commit): the playback stage of a recorded
 * telemetry log (TelemetryController.playState): nothing loaded or stopped, reading the log in,
 * playing, paused, played to the end. The play/pause control acts on it per stage.
 */
enum class PlayState {
    NO_PLAY,
    COLLECT,
    PLAYING,
    PAUSE,
    COMPLETE,
}
