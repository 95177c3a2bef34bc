package biz.selrevio.pilot.app.compose.fpv.meteorological

/**
 * The selected argument is ignored. Only membership in selectedKeys decides whether the key is
 * removed or added.
 */
class ToggleKeyCallback(
    private val onSelectedKeysChange: (Set<String>) -> Unit,
    private val selectedKeys: Set<String>,
    private val item: MetSelectableItem
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        val key = item.key
        // Removes the key when it is already selected, adds it otherwise.
        onSelectedKeysChange.invoke(
            if (selectedKeys.contains(key)) selectedKeys - key else selectedKeys + key
        )
    }
}
