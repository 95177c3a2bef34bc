/*
 * Shared size constants for the snackbar and a fixed shake sequence. edgePadding and
 * contentPadding both derive from minPadding, so all three equal 8.
 */
package biz.selrevio.pilot.ui.common.component;

import java.util.List;
import kotlin.collections.CollectionsKt;

public abstract class SnackBarDefaults {
    public static final float minPadding = 8;
    public static final float iconSpacing = 12;
    public static final float edgePadding = minPadding; // minPadding
    public static final float minHeight = 32;
    public static final float contentPadding = edgePadding; // edgePadding
    public static final float maxHeight = 100;

    /**
     * Seven offsets that alternate in sign and shrink to 0, so the shake ends at rest.
     */
    public static final List shakeOffsets = CollectionsKt.listOf(
            new Float[]{-8.0F, 8.0F, -6.0F, 6.0F, -3.0F, 3.0F, 0.0F});
}
