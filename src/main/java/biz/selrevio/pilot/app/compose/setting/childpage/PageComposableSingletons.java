/*
 * Caches three shared composables for the child pages, the unit-meters text, the RowScope got-it
 * content and the obstacle info title, each taken once from its getter when the class loads so
 * callers reuse one function object.
 */
package biz.selrevio.pilot.app.compose.setting.childpage;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.layout.RowScope;

public abstract class PageComposableSingletons {
    public static final Function2<Composer, Integer, Unit> unitMetersText = UnitMetersTextKt.getUnitMetersText();
    public static final Function3<RowScope, Composer, Integer, Unit> gotItTextContent = GotItTextContentKt.getGotItTextContent();
    public static final Function2<Composer, Integer, Unit> obstacleInfoTitleText = ObstacleInfoTitleTextKt.getObstacleInfoTitleText();

}
