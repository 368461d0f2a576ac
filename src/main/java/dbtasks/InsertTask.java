/*
 * Forwards the repository, list and kind unchanged to app.tasks.InsertTask, adding no behaviour of
 * its own.
 */
package dbtasks;

import com.google.android.gms.internal.measurement.v5_2;

import java.util.List;

/** app.tasks.InsertTask under another name. */
public final class InsertTask extends app.tasks.InsertTask {
    public InsertTask(v5_2 repository, List list, int kind) {
        super(repository, list, kind);
    }
}
