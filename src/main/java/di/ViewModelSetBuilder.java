package di;

import java.util.ArrayList;

/**
 * Written for the rebuild (missing from the first commit): collects the view-model names that
 * ViewModelRegistry.getViewModelNames() adds, in add order; the caller builds its set from items.
 */
public final class ViewModelSetBuilder {
    public final ArrayList items;

    public ViewModelSetBuilder(int expectedSize) {
        this.items = new ArrayList<>(expectedSize);
    }

    public final void add(Object item) {
        items.add(item);
    }
}
