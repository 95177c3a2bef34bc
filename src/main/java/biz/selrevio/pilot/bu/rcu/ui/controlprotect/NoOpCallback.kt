package biz.selrevio.pilot.bu.rcu.ui.controlprotect

// Content type used when list items do not declare one.
internal val NoOpContentType: (Any?) -> Nothing? = { null }
