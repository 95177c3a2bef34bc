/*
 * Creates eight static g_2 holders once at class initialization, and all readers share them. Each
 * takes false, its own fixed int and one singleton INSTANCE for refresh, download, cancel or clear
 * text and icons, or one further icon. No two fields use the same int or singleton.
 */
package biz.selrevio.pilot.business.flight.flightsetting.ui;

import androidx.compose.runtime.internal.g_2;

public abstract class ListComposables {

    public static final g_2 firstContent = new g_2(false, -1747791678, RefreshParamText.INSTANCE);

    public static final g_2 secondContent = new g_2(false, 279878149, RefreshIcon.INSTANCE);

    public static final g_2 thirdContent = new g_2(false, 144851897, DownloadButtonText.INSTANCE);

    public static final g_2 fourthContent = new g_2(false, -1179596740, DownloadIconContent.INSTANCE);

    public static final g_2 fifthContent = new g_2(false, -1210648518, CancelLabelContent.INSTANCE);

    public static final g_2 sixthContent = new g_2(false, 1759870141, ClearIconProvider.INSTANCE);

    public static final g_2 seventhContent = new g_2(false, 1728818363, ClearAllButtonText.INSTANCE);

    public static final g_2 eighthContent = new g_2(false, 404369726, IconContent.INSTANCE);
}
