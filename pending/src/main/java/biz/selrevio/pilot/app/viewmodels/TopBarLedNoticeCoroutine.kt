package biz.selrevio.pilot.app.viewmodels

import biz.selrevio.protocol.bu.rcu.SkySystemLedStatus
import kotlinx.coroutines.sync.withLock
import notice.Notice
import notice.NoticeLevel

// Puts a notice for the LED status at the head of the list unless the latest one is the same.
internal suspend fun TopBarViewModel.topBarLedNoticeCoroutine(status: SkySystemLedStatus) {
    // The lock makes the head check and the insert one step, so concurrent calls cannot add the
    // same notice twice.
    noticeMutex.withLock {
        val notice = Notice(NoticeLevel.NOTICE, ledStatusNoticeText(status))
        val notices = notices
        val latest = notices.firstOrNull()
        if (latest == null || !latest.isSameAs(notice)) {
            notices.addFirst(notice)
            refreshNotices()
        }
    }
}
