// Stand-in for com.google.android.gms.tasks (Google Play services Tasks API; not served here).
package com.google.android.gms.tasks;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/** The Task behind TaskCompletionSource, Tasks.forResult and the continuations. */
final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    // ---- completion ----

    boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        flush();
        return true;
    }

    boolean trySetException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = e;
        }
        flush();
        return true;
    }

    boolean trySetCanceled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        flush();
        return true;
    }

    private void flush() {
        List<Runnable> run;
        synchronized (lock) {
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) {
            r.run();
        }
    }

    /** Runs dispatch on the executor once the task is complete (now, or when it completes). */
    private void whenComplete(final Executor executor, final Runnable dispatch) {
        Runnable onExecutor = new Runnable() {
            @Override
            public void run() {
                executor.execute(dispatch);
            }
        };
        synchronized (lock) {
            if (!complete) {
                pending.add(onExecutor);
                return;
            }
        }
        onExecutor.run();
    }

    // ---- state ----

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public TResult getResult() {
        synchronized (lock) {
            checkComplete();
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    private void checkComplete() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
    }

    // ---- listeners ----

    @Override
    public Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (isSuccessful()) {
                    listener.onSuccess(getResult());
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnSuccessListener(Activity activity, OnSuccessListener<? super TResult> listener) {
        // The activity argument is ignored in this stub, so the listener is posted to the main
        // looper and stays registered. The Play services Tasks API instead removes an
        // activity-scoped listener when that activity stops.
        return addOnSuccessListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnFailureListener(Executor executor, final OnFailureListener listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (!isSuccessful() && !isCanceled()) {
                    listener.onFailure(getException());
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
        // The activity is ignored here as well, so this failure listener still runs after the
        // activity has stopped, unlike the Tasks API, which removes it on stop.
        return addOnFailureListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCompleteListener(Executor executor, final OnCompleteListener<TResult> listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                listener.onComplete(TaskImpl.this);
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCompleteListener(Activity activity, OnCompleteListener<TResult> listener) {
        // The activity is ignored here too, so the complete listener is never removed when the
        // activity stops, unlike the Tasks API.
        return addOnCompleteListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(OnCanceledListener listener) {
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    @Override
    public Task<TResult> addOnCanceledListener(Executor executor, final OnCanceledListener listener) {
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    listener.onCanceled();
                }
            }
        });
        return this;
    }

    @Override
    public Task<TResult> addOnCanceledListener(Activity activity, OnCanceledListener listener) {
        // The activity is ignored here as well, so the canceled listener stays registered past the
        // activity's stop, unlike the Tasks API, which removes it then.
        return addOnCanceledListener(TaskExecutors.MAIN_THREAD, listener);
    }

    // ---- continuations ----

    @Override
    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWith(Executor executor, final Continuation<TResult, R> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                try {
                    next.trySetResult(continuation.then(TaskImpl.this));
                } catch (RuntimeExecutionException e) {
                    next.fail(e.getCause());
                } catch (CancellationException e) {
                    next.trySetCanceled();
                } catch (Exception e) {
                    next.trySetException(e);
                }
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(TaskExecutors.MAIN_THREAD, continuation);
    }

    @Override
    public <R> Task<R> continueWithTask(Executor executor, final Continuation<TResult, Task<R>> continuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                Task<R> inner;
                try {
                    inner = continuation.then(TaskImpl.this);
                } catch (RuntimeExecutionException e) {
                    next.fail(e.getCause());
                    return;
                } catch (CancellationException e) {
                    next.trySetCanceled();
                    return;
                } catch (Exception e) {
                    next.trySetException(e);
                    return;
                }
                next.follow(inner);
            }
        });
        return next;
    }

    @Override
    public <R> Task<R> onSuccessTask(SuccessContinuation<TResult, R> successContinuation) {
        return onSuccessTask(TaskExecutors.MAIN_THREAD, successContinuation);
    }

    @Override
    public <R> Task<R> onSuccessTask(Executor executor, final SuccessContinuation<TResult, R> successContinuation) {
        final TaskImpl<R> next = new TaskImpl<>();
        whenComplete(executor, new Runnable() {
            @Override
            public void run() {
                if (isCanceled()) {
                    next.trySetCanceled();
                    return;
                }
                if (!isSuccessful()) {
                    next.trySetException(getException());
                    return;
                }
                Task<R> inner;
                try {
                    inner = successContinuation.then(getResult());
                } catch (RuntimeExecutionException e) {
                    next.fail(e.getCause());
                    return;
                } catch (CancellationException e) {
                    next.trySetCanceled();
                    return;
                } catch (Exception e) {
                    next.trySetException(e);
                    return;
                }
                next.follow(inner);
            }
        });
        return next;
    }

    private void fail(Throwable cause) {
        if (cause instanceof Exception) {
            trySetException((Exception) cause);
        } else {
            trySetException(new RuntimeExecutionException(cause));
        }
    }

    /** Completes this task the way the given task completes (a null task fails it). */
    private void follow(final Task<TResult> inner) {
        if (inner == null) {
            trySetException(new NullPointerException("Continuation returned null"));
            return;
        }
        inner.addOnCompleteListener(TaskExecutors.DIRECT, new OnCompleteListener<TResult>() {
            @Override
            public void onComplete(Task<TResult> task) {
                if (task.isCanceled()) {
                    trySetCanceled();
                } else if (task.isSuccessful()) {
                    trySetResult(task.getResult());
                } else {
                    trySetException(task.getException());
                }
            }
        });
    }
}
