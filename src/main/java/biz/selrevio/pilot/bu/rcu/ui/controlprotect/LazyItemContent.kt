package biz.selrevio.pilot.bu.rcu.ui.controlprotect

// Looks up the content type of the list item at the given index.
internal fun <T> lazyItemContentType(
    contentType: (T) -> Any?,
    items: List<T>
): (Int) -> Any? = { index ->
    contentType(items[index])
}
