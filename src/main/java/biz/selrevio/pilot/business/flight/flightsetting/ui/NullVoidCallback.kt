package biz.selrevio.pilot.business.flight.flightsetting.ui

/**
 * Callback that ignores its argument and returns null.
 */
fun NullVoidCallback(): (Boolean) -> Void? = { null }
