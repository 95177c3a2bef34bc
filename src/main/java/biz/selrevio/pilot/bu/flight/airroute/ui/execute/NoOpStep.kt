package biz.selrevio.pilot.bu.flight.airroute.ui.execute

/**
 * 空步骤
 */
internal suspend fun noOpStep() {
}
