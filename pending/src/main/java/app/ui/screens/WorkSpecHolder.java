/*
 * Holds one j_2 reference, given at construction and never reassigned.
 */
package app.ui.screens;

import androidx.work.impl.model.j_2;

public final class WorkSpecHolder {
    public final j_2 workSpecDao;

    public WorkSpecHolder(j_2 workSpecDao) {
        this.workSpecDao = workSpecDao;
    }
}
