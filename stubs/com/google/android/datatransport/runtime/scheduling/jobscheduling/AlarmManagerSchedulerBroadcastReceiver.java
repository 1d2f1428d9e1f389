// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.
// AlarmManagerSchedulerBroadcastReceiver (transport-runtime is not served here): compile-level,
// the request-code field read by merged code; nothing is scheduled.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Empty here; the library receiver starts an upload on each alarm.
 */
public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {

    public static int a;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
