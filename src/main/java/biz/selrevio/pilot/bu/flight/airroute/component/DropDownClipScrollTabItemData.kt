package biz.selrevio.pilot.bu.flight.airroute.component

/**
 * Tab项数据
 *
 * @param id Tab标识（TabId）
 * @param title Tab显示标题
 * @param children 子项列表
 */
data class DropDownClipScrollTabItemData(
    val id: TabId,
    val title: String,
    val children: List<ChildItem> = emptyList(),
) {}
