// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

import android.os.Looper;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Factory and blocking helpers for Task. */
public final class Tasks {

    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetResult(result);
        return task;
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetException(e);
        return task;
    }

    public static <TResult> Task<TResult> forCanceled() {
        TaskImpl<TResult> task = new TaskImpl<>();
        task.trySetCanceled();
        return task;
    }

    /** Runs the callable on the main looper. */
    public static <TResult> Task<TResult> call(Callable<TResult> callable) {
        return call(TaskExecutors.MAIN_THREAD, callable);
    }

    public static <TResult> Task<TResult> call(Executor executor, final Callable<TResult> callable) {
        final TaskImpl<TResult> task = new TaskImpl<>();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.trySetResult(callable.call());
                } catch (Exception e) {
                    task.trySetException(e);
                } catch (Throwable t) {
                    task.trySetException(new RuntimeException(t));
                }
            }
        });
        return task;
    }

    public static <TResult> TResult await(Task<TResult> task) throws ExecutionException, InterruptedException {
        if (task.isComplete()) {
            return resultOf(task);
        }
        checkNotMainThread();
        CountDownLatch latch = latchFor(task);
        latch.await();
        return resultOf(task);
    }

    public static <TResult> TResult await(Task<TResult> task, long timeout, TimeUnit unit)
            throws ExecutionException, InterruptedException, TimeoutException {
        if (task.isComplete()) {
            return resultOf(task);
        }
        checkNotMainThread();
        CountDownLatch latch = latchFor(task);
        if (!latch.await(timeout, unit)) {
            throw new TimeoutException("Timed out waiting for Task");
        }
        return resultOf(task);
    }

    /** A task that succeeds when all given tasks succeed, and fails if any fails. */
    public static Task<Void> whenAll(Collection<? extends Task<?>> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return forResult(null);
        }
        final TaskImpl<Void> all = new TaskImpl<>();
        final int[] left = {tasks.size()};
        final Exception[] failure = {null};
        final boolean[] canceled = {false};
        for (Task<?> t : tasks) {
            addDirect(t, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> done) {
                    synchronized (left) {
                        if (done.isCanceled()) {
                            canceled[0] = true;
                        } else if (!done.isSuccessful()) {
                            failure[0] = done.getException();
                        }
                        if (--left[0] > 0) {
                            return;
                        }
                    }
                    if (failure[0] != null) {
                        all.trySetException(new ExecutionException(failure[0]));
                    } else if (canceled[0]) {
                        all.trySetCanceled();
                    } else {
                        all.trySetResult(null);
                    }
                }
            });
        }
        return all;
    }

    public static Task<Void> whenAll(Task<?>... tasks) {
        return whenAll(Arrays.asList(tasks));
    }

    /** A task with the list of the given tasks once all have completed (in any way). */
    public static Task<List<Task<?>>> whenAllComplete(final Collection<? extends Task<?>> tasks) {
        final List<Task<?>> list = new ArrayList<Task<?>>(tasks == null ? new ArrayList<Task<?>>() : tasks);
        final TaskImpl<List<Task<?>>> result = new TaskImpl<>();
        final int[] left = {list.size()};
        if (list.isEmpty()) {
            result.trySetResult(list);
            return result;
        }
        for (Task<?> t : list) {
            addDirect(t, new OnCompleteListener<Object>() {
                @Override
                public void onComplete(Task<Object> done) {
                    synchronized (left) {
                        if (--left[0] > 0) {
                            return;
                        }
                    }
                    result.trySetResult(list);
                }
            });
        }
        return result;
    }

    public static Task<List<Task<?>>> whenAllComplete(Task<?>... tasks) {
        return whenAllComplete(Arrays.asList(tasks));
    }

    @SuppressWarnings("unchecked")
    private static void addDirect(Task<?> task, OnCompleteListener<Object> listener) {
        ((Task<Object>) task).addOnCompleteListener(TaskExecutors.DIRECT, listener);
    }

    private static CountDownLatch latchFor(Task<?> task) {
        final CountDownLatch latch = new CountDownLatch(1);
        addDirect(task, new OnCompleteListener<Object>() {
            @Override
            public void onComplete(Task<Object> done) {
                latch.countDown();
            }
        });
        return latch;
    }

    private static <TResult> TResult resultOf(Task<TResult> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    private static void checkNotMainThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Must not be called on the main application thread");
        }
    }
}
