/*
 * Holds size, spacing and text-size constants, set once when the class loads. Several are aliases
 * of others and so always equal their source: max item size equals the large icon size, setting
 * item size the medium icon size, tiny padding the tiny spacing, bottom panel padding the small
 * spacing, and bottom panel spacing the small icon size.
 */
package biz.selrevio.pilot.business.camera.ui.operation.component;

import androidx.compose.ui.unit.TextUnitKt;

public abstract class OperationDimens {
    public static final float bottom_panel_padding;
    public static final float bottom_panel_spacing;
    public static final float bottom_panel_width;
    public static final float hairlineWidth;
    public static final float large_icon_size;
    public static final long large_text_size;
    public static final float max_item_size;
    public static final float medium_icon_size;
    public static final long medium_text_size;
    public static final float operation_item_spacing;
    public static final float setting_item_size;
    public static final float small_icon_size;
    public static final float small_spacing;
    public static final long small_text_size;
    public static final float tiny_padding;
    public static final float tiny_spacing;
    
    static {
        // The float fields get integer literals widened to float and carry no unit of their own;
        // for example, 2 becomes 2.0f.
        hairlineWidth = 2;
        small_icon_size = 15;
        medium_icon_size = 32;
        large_icon_size = 80;
        // Each alias reads a field assigned above it, so aliases must stay after their sources.
        // Changing large_icon_size from 80 also changes max_item_size.
        max_item_size = large_icon_size;
        setting_item_size = medium_icon_size;
        bottom_panel_width = 45;
        operation_item_spacing = 20;
        small_spacing = 10;
        tiny_spacing = 5;
        tiny_padding = tiny_spacing;
        bottom_panel_padding = small_spacing;
        bottom_panel_spacing = small_icon_size;
        // The text sizes are Compose TextUnit values packed into a long by getSp, so 18 here means
        // 18 sp rather than a float size.
        large_text_size = TextUnitKt.getSp(18);
        medium_text_size = TextUnitKt.getSp(14);
        small_text_size = TextUnitKt.getSp(12);
    }
}
