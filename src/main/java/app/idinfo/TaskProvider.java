/*
 * Declares one method that returns a Play services Task.
 */
package app.idinfo;

import com.google.android.gms.tasks.Task;

public
interface TaskProvider {
    Task getTask();
}
