package biz.selrevio.pilot.app.compose.fpv.meteorological

/**
 * Click handler that passes a new set to onSelectedKeysChange; selectedKeys itself is never
 * modified.
 */
class ToggleKeyAction(
    private val onSelectedKeysChange: (Set<String>) -> Unit,
    private val selectedKeys: Set<String>,
    private val item: MetSelectableItem
) : () -> Unit {
    override fun invoke() {
        val key = item.key
        // Removes the key when it is already selected, adds it otherwise.
        onSelectedKeysChange.invoke(
            if (selectedKeys.contains(key)) selectedKeys - key else selectedKeys + key
        )
    }
}
