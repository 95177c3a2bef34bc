package biz.selrevio.pilot.app.viewmodels

/**
 * The image-link state the top bar shows (TopBarViewModel.linkState).
 */
enum class LinkStateData {
    CONNECTING,
    CONNECTED,
    DISCONNECTED,
}
