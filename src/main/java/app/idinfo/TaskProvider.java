package app.idinfo;

import app.worker.Task;

/**
 * Supplies a Task to whoever holds this provider.
 */
public
interface TaskProvider {
    Task getTask();
}
