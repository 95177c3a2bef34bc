/*
 * Holds two shared content values, each built once when the class loads from a fixed integer key
 * and a singleton content object: debugPageHeader wraps DownloadButtonLabel and debugPageBody
 * wraps CancelButtonLabel.
 */
package biz.selrevio.pilot.app.debug.page;

public abstract class DebugPageComposables
{
    public static final androidx.compose.runtime.internal.g_2 debugPageHeader;
    public static final androidx.compose.runtime.internal.g_2 debugPageBody;
    
    static {
        final DownloadButtonLabel downloadButtonLabel = DownloadButtonLabel.INSTANCE;
        debugPageHeader = new androidx.compose.runtime.internal.g_2(false, 432815416, downloadButtonLabel);
        final CancelButtonLabel cancelButtonLabel = CancelButtonLabel.INSTANCE;
        debugPageBody = new androidx.compose.runtime.internal.g_2(false, -1560756543, cancelButtonLabel);
    }
}
