/*
 * Collects tab entries in insertion order; addTab appends one DropDownClipScrollTabItemData with
 * an empty child list and never checks for an existing id, so adding the same id twice yields two
 * tabs.
 */
package biz.selrevio.pilot.bu.flight.flightsetting.model;

import biz.selrevio.pilot.bu.flight.airroute.component.DropDownClipScrollTabItemData;
import biz.selrevio.pilot.bu.flight.airroute.component.TabId;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DropDownTabList {
    public final ArrayList<DropDownClipScrollTabItemData> tabItems = new ArrayList<>();

    public final void addTab(TabId id, String title) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        tabItems.add(new DropDownClipScrollTabItemData(id, title, kotlin.collections.CollectionsKt.emptyList()));
    }
}
