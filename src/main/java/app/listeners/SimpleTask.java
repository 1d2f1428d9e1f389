package app.listeners;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

import app.db.DbExecutor;

/**
 * Runnable whose case 0 does nothing and case 2 only reads a static field; case 1 records the
 * current thread.
 */
public final class SimpleTask implements Runnable {
    public final int type;

    public SimpleTask(int type) {
        this.type = type;
    }

    @Override
    public final void run() {
        switch (this.type) {

            case 0:
                break;

            case 1:
                // Records which thread runs database work for DbExecutor.
                DbExecutor.executorThread = Thread.currentThread();
                break;

            case 2:
                int vald = AlarmManagerSchedulerBroadcastReceiver.a;
                break;

            default:
                // Throwing null raises a NullPointerException for any unknown type.
                throw null;
        }
    }
}
