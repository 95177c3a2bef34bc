/*
 * Starts pairing, then suspends while collecting link info into a LinkInfoCollector until that
 * flow completes.
 */
package biz.selrevio.pilot.upgrade.rcu.viewmodel

internal suspend fun LinkInfoViewModel.collectLinkInfo() {
    val controller = rcuServiceController ?: return
    controller.service?.startPairing()
    controller.linkInfo?.collect(
        LinkInfoCollector(this)
    )
}
