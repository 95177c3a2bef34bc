package mission

/** Written for the rebuild: the bevel route's mission listener's name for listener.MissionListener. */
typealias MissionListener = listener.MissionListener
