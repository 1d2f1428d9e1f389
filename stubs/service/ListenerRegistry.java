// Stand-in for the Play In-App Review service connection (Play Core is not served here), under the
// name DispatchWrapper uses: pending requests, a connection count and the handler requests run on
// (the main looper; nothing is bound).
package service;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import playcore.PlayLogger;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<Object> pendingTasks = new HashSet<>();
    public final AtomicInteger connectionCount = new AtomicInteger();
    public final PlayLogger logger;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ListenerRegistry(PlayLogger logger) {
        this.logger = logger;
    }

    public Handler getHandler() {
        return handler;
    }
}
