/*
 * Runs one of many unrelated jobs on whatever thread executes it, chosen by the integer kind and
 * applied to the untyped target, which each branch casts to the type it expects. The branches
 * cover a socket connection's handshake and frame reading, a frame writer's send loop, draining a
 * scheduler's task queue, dismissing dialogs and starting activities, failing a timed-out task,
 * and channel and subchannel housekeeping. Every branch reads the same two fields, so a kind must
 * be paired with a target of the matching type or the cast throws ClassCastException. No state is
 * shared between instances; all state lives in the targets.
 */
package app.codec;

import app.core2.DelayedAction;
import app.core2.DelayedAction2;

import app.listeners.CreditDialogClickListener;
import app.listeners.MainClickListener;
import app.listeners.DetailClickListener;
import app.listeners.ArticleCreditDialogClickListener;
import app.listeners.MoreAppsClickListener;

import app.ads.AdsManager;

import app.core.ForwardingAdapter;
import app.core.HandshakeHelper;

import com.google.android.gms.tasks.TaskCompletionSource;

import app.adapters.StoryPagerAdapter;

import androidx.work.ListenableWorker;

import app.grpc.CallStatus;

import app.api.ClientConnection;
import app.api.ConnectionManager;
import app.api.SignInConnection;

import app.client.ApiClient;

import com.google.android.gms.common.ConnectionResult;
import app.connection.ValueHolder;

import app.channel.CallImpl;
import app.channel.CallTimer;
import app.channel.ChannelIdleTask;
import app.channel.ChannelImpl;
import app.channel.ClientTransport;
import app.channel.ContextTask;
import app.channel.ListenerTask;
import app.channel.PendingCall;
import app.channel.PendingCallRegistry;
import app.channel.ShutdownTask;
import app.channel.SubchannelAction;
import app.channel.SubchannelHandle;
import app.channel.SubchannelImpl;

import app.transport.TransportTask;

import app.trace.TraceTask;
import app.trace.Tracer;

import app.scheduler.ScheduledTask;
import app.scheduler.TaskGroup;
import app.scheduler.TaskScheduler;

import app.util.Checks;

import app.logging.TaskLog;


import android.app.Dialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.Pb;
import com.google.android.material.textfield.TextInputLayout;
import com.galnonia.englishstories.activities.CategoryListActivity;
import com.galnonia.englishstories.activities.MainActivity;
import com.galnonia.englishstories.activities.SplashScreenActivity;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;

public final class DispatchTask implements Runnable {
    /**
     * Selects the branch of run; values 0 to 28 have their own cases and every other value falls
     * to the default subchannel shutdown.
     */
    public final int kind;

    /**
     * Object the selected branch acts on; its required type depends on kind, for example a
     * SocketConnection for 0 or a FrameWriter for 1.
     */
    public final Object target;

    public DispatchTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs queued scheduler tasks one at a time until the scheduler returns no task, timing and
     * logging each run when FINE logging is enabled for the scheduler logger.
     */
    private void drainQueue() {
        while (true) {
            TaskScheduler scheduler = (TaskScheduler) target;
            ScheduledTask call;
            // Only the fetch is done under the scheduler's lock, so other threads can enqueue
            // while a task runs.
            synchronized (scheduler) {
                call = scheduler.nextTask();
            }
            if (call == null) {
                return;
            }
            TaskGroup eventQueue = call.queue;
            Checks.requireNonNull(eventQueue);
            TaskScheduler runner = (TaskScheduler) target;
            // Checked once per task so the start, finish and failure messages agree; when logging
            // is off, startTime is a -1 placeholder that is never read.
            boolean loggable = TaskScheduler.LOGGER.isLoggable(Level.FINE);
            long startTime;
            if (loggable) {
                eventQueue.scheduler.backend.getClass();
                startTime = System.nanoTime();
                TaskLog.log(call, eventQueue, "starting");
            } else {
                startTime = -1L;
            }

            try {
                TaskScheduler.runTask(runner, call);
            } catch (Throwable failure) {
                try {
                    DelayedAction backend = runner.backend;
                    backend.getClass();
                    // Keep draining on a fresh thread before propagating the failure.
                    ((ThreadPoolExecutor) backend.target).execute(this);
                    // Rethrown after resubmission, so no further task runs on this thread; the
                    // finally still logs how long the failed run took.
                    throw failure;
                } finally {
                    if (loggable) {
                        eventQueue.scheduler.backend.getClass();
                        TaskLog.log(call, eventQueue, Checks.withPrefix(TaskLog.formatDuration(System.nanoTime() - startTime), "failed a run in "));
                    }
                }
            }
            // Reached only when runTask returned normally.
            if (loggable) {
                eventQueue.scheduler.backend.getClass();
                TaskLog.log(call, eventQueue, Checks.withPrefix(TaskLog.formatDuration(System.nanoTime() - startTime), "finished run in "));
            }
        }
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // Kind 0 performs the whole client-side connection on this thread: open a socket,
                // exchange the handshake, hand the streams to the reader and writer, then block
                // reading frames until the connection ends.
                final SocketConnection connection = (SocketConnection) target;
                connection.getClass();
                try {
                    final Socket socketTemp = connection.createSocket();
                    // The socket is published under the connection's lock; if the connection
                    // reached state 5 while createSocket ran, the new socket is closed at once and
                    // nothing is sent.
                    synchronized (connection) {
                        connection.socket = socketTemp;
                        if (connection.state == 5) {
                            try {
                                connection.socket.close();
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                            connection.socket = null;
                            return;
                        }
                    }
                    final DataInputStream inputStream = new DataInputStream(socketTemp.getInputStream());
                    final OutputStream outputStream = socketTemp.getOutputStream();
                    // The request is sent before anything is read, since the loop below waits for
                    // the reply.
                    outputStream.write(connection.handshake.buildRequest());
                    // Read the handshake response line by line until the empty line that ends it.
                    byte[] lineBytes = new byte[1000];
                    final ArrayList arrayList = new ArrayList();
                    boolean isHandShakeComplete = false;
                    int offset = 0;
                    // Each byte goes into the current line buffer and a line ends when a LF
                    // follows a CR; for a reply of a status line, a header line such as 'Name:
                    // Value', then a bare CRLF, the first two are stored trimmed and the bare CRLF
                    // sets isHandShakeComplete.
                    while (!isHandShakeComplete) {
                        int read = inputStream.read();
                        if (read == -1) {
                            throw new ConnectionException("Connection closed before handshake was complete");
                        }
                        int nextOffset = offset + 1;
                        lineBytes[offset] = (byte) read;
                        if (lineBytes[offset] == '\n') {
                            int previous = offset - 1;
                            if (lineBytes[previous] == '\r') {
                                // The string spans the whole 1000-byte buffer, including its
                                // unfilled tail, so both the empty-line test and the stored line
                                // depend on trim.
                                String line = new String(lineBytes, SocketConnection.CHARSET);
                                if (line.trim().equals("")) {
                                    isHandShakeComplete = true;
                                } else {
                                    arrayList.add(line.trim());
                                }
                                // A fresh buffer with offset reset keeps each new line starting at
                                // index 0.
                                lineBytes = new byte[1000];
                                offset = 0;
                                continue;
                            }
                        }
                        offset = nextOffset;
                        // A line may fill all 1000 slots only if its last byte is the LF of a
                        // CRLF; reaching 1000 bytes without that ending, for example 1000 bytes
                        // with no line break, fails the connection.
                        if (nextOffset == 1000) {
                            String longLine = new String(lineBytes, SocketConnection.CHARSET);
                            throw new ConnectionException("Unexpected long line in handshake: " + longLine);
                        }
                    }
                    HandshakeHelper handshake = connection.handshake;
                    // The first stored line is the status line; it is checked and then removed so
                    // only header lines remain.
                    String statusLine = (String) arrayList.get(0);
                    handshake.getClass();
                    HandshakeHelper.checkStatusLine(statusLine);
                    arrayList.remove(0);
                    HashMap hashMap = new HashMap();
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        // The split happens at the first ': ' only, so 'Name: a: b' gives name
                        // 'name' and value 'a: b'; lowercasing with Locale.US keeps the result
                        // independent of the device locale.
                        String[] split = ((String) it.next()).split(": ", 2);
                        String headerName = split[0];
                        Locale locale = Locale.US;
                        hashMap.put(headerName.toLowerCase(locale), split[1].toLowerCase(locale));
                    }
                    connection.handshake.getClass();
                    HandshakeHelper.checkHeaders(hashMap);
                    final FrameWriter writer = connection.writer;
                    writer.getClass();
                    // The writer gets a channel over the same output stream used for the
                    // handshake, and the reader the same input stream, so frames follow the
                    // handshake bytes directly.
                    writer.channel = Channels.newChannel(outputStream);
                    connection.reader.input = inputStream;
                    // State 3 is the value the writer's error path checks before closing the
                    // socket; it is set before the writer thread starts.
                    connection.state = 3;
                    connection.writer.thread.start();
                    ForwardingAdapter eventHandler = connection.handler;
                    ((ScheduledExecutorService) ((Pb) eventHandler.delegate).i).execute(new SocketOpenTask(eventHandler, 0));
                    // Blocks on this thread reading frames; when it returns, the finally below
                    // closes the socket.
                    connection.reader.readFrames();
                    return;
                } catch (ConnectionException e) {
                    // Connection errors are passed on as they are, while any other throwable is
                    // wrapped with its message before being handed to the handler.
                    connection.handler.registerAsync(e);
                    return;
                } catch (Throwable th) {
                    connection.handler.registerAsync(new ConnectionException("error while connecting: " + th.getMessage(), th));
                    return;
                } finally {
                    // Runs on every exit from the try, including the early return for a connection
                    // already in state 5.
                    connection.closeSocket();
                }

            case 1:
                // Kind 1 is the writer thread's loop: it takes buffers from the blocking queue and
                // writes each to the channel in queue order.
                final FrameWriter writeWorker = (FrameWriter) target;
                writeWorker.getClass();
                try {
                    // stopped is checked only between buffers, since take blocks until one is
                    // queued; Thread.interrupted clears the interrupt flag, so an interrupt seen
                    // here falls through to the drain loop, while one arriving during take throws
                    // and skips it.
                    while (!writeWorker.stopped && !Thread.interrupted()) {
                        ByteBuffer buffer = (ByteBuffer) writeWorker.queue.take();
                        writeWorker.channel.write(buffer);
                    }

                    // After the stop, buffers still queued are written out, so messages queued
                    // before stopping are still sent.
                    while (writeWorker.queue.size() > 0) {
                        ByteBuffer buffer = (ByteBuffer) writeWorker.queue.take();
                        writeWorker.channel.write(buffer);
                    }
                } catch (IOException e) {
                    // A write failure is reported, the socket is closed only when the connection
                    // is in state 3, and the connection is then shut down.
                    ConnectionException wampException = new ConnectionException("IO Exception", e);
                    writeWorker.connection.handler.registerAsync(wampException);
                    if (writeWorker.connection.state == 3) {
                        writeWorker.connection.closeSocket();
                    }
                    writeWorker.connection.shutdown();
                } catch (InterruptedException e) {

                }
                return;

            case 2:
                // Kind 2 loads the adaptive banner into the activity's ad container, passing a
                // kind-2 DelayedAction2 that wraps this task as the callback.
                CategoryListActivity thisActivity = (CategoryListActivity) target;
                DelayedAction2 callback = new DelayedAction2(2, this);
                AdsManager.loadAdaptiveBanner(thisActivity.activity, thisActivity.adContainer, thisActivity.adLoader, callback);
                return;

            case 3:
                // Kinds 3 to 9 and 16 only dismiss a dialog reachable from the target; kinds 8 and
                // 9 dismiss the same update dialog.
                DetailClickListener detailClickListener = (DetailClickListener) target;
                detailClickListener.dialog.dismiss();
                return;

            case 4:
                ArticleCreditDialogClickListener articleCreditDialogClickListener = (ArticleCreditDialogClickListener) target;
                articleCreditDialogClickListener.dialog.dismiss();
                return;
            case 5:
                CreditDialogClickListener creditDialogClickListener = (CreditDialogClickListener) target;
                creditDialogClickListener.dialog.dismiss();
                return;

            case 6:
                MainClickListener mainClickListener = (MainClickListener) target;
                mainClickListener.activity.settingsDialog.dismiss();
                return;

            case 7:
                MoreAppsClickListener moreAppsClickListener = (MoreAppsClickListener) target;
                Dialog dialog = (Dialog) moreAppsClickListener.label;
                dialog.dismiss();
                return;

            case 8:
                MainClickListener updateListener = (MainClickListener) target;
                updateListener.activity.updateDialog.dismiss();
                return;

            case 9:
                MainClickListener updateListener2 = (MainClickListener) target;
                updateListener2.activity.updateDialog.dismiss();
                return;

            case 10:
                SplashScreenActivity splashScreenActivity = (SplashScreenActivity) target;
                // Kind 10 leaves the splash screen: MainActivity is started with the splash load
                // result as an extra, and finish removes the splash activity so Back does not
                // return to it.
                Intent intent = new Intent(splashScreenActivity.self, MainActivity.class);
                intent.putExtra("KEY_SPLASH_SCREEN_LOADED", ((SplashScreenActivity) target).loadedSuccessfully);
                splashScreenActivity.startActivity(intent);
                splashScreenActivity.finish();
                return;

            case 11:
                final StoryPagerAdapter storyPagerAdapter = (StoryPagerAdapter) target;
                storyPagerAdapter.stories.addAll(storyPagerAdapter.stories);
                // Makes the pager re-read the story list after it changed.
                storyPagerAdapter.notifyDataSetChanged();
                return;

            case 12:
                // Kind 12 runs the scheduler drain loop above, with target as the TaskScheduler.
                drainQueue();
                return;

            case 13:
                final ViewPager viewPager = (ViewPager) target;
                viewPager.requestLayout(); // ViewPager's package-private setScrollState(IDLE): ViewPager runs its own end-scroll task
                // ... and its package-private populate()
                return;

            case 14:
                Worker worker = (Worker) target;
                try {
                    // Kind 14 runs the worker's doWork directly; any throwable is caught so
                    // nothing escapes run.
                    ListenableWorker.Result result = worker.doWork();
                    result.getClass(); // Worker's private future.set(result): androidx.work.Worker completes its own future
                } catch (Throwable throwable) {
                    throwable.getClass(); // Worker's private future.setException(throwable)
                }
                return;

            case 15:
                final TaskCompletionSource holder = (TaskCompletionSource) target;
                // Kind 15 fails the pending task with a TIMEOUT IOException; trySetException
                // returns false when the task already completed, so the warning is logged only
                // when no result had arrived.
                IOException e = new IOException("TIMEOUT");
                if (holder.trySetException(e)) {
                    Log.w("Rpc", "No response");
                }
                return;

            case 16:
                Dialog dialog1 = (Dialog) target;
                dialog1.dismiss();
                return;

            case 17:
                ((ClientConnection) target).connect();
                return;

            case 18:
                DelayedAction2 delayedAction = (DelayedAction2) target;

                // Kind 18 reaches the client through the connection held by the DelayedAction2
                // target; the disconnect reason is the client's class name followed by the
                // signed-out message.
                ApiClient apiClient = ((ClientConnection) delayedAction.target).client;
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;

            case 19:
                SignInConnection signInConnection = (SignInConnection) target;
                // Kind 19 delivers a ConnectionResult with code 4 to the sign-in callbacks.
                signInConnection.callbacks.onResult(new ConnectionResult(4));
                return;

            case 20:
                throw null;

            case 21:
                TextInputLayout textInputLayout = (TextInputLayout) target;
                // Kind 21 clicks the layout's end icon, then jumpDrawablesToCurrentState ends the
                // drawable state animations the click started, so the icon shows its final state
                // at once.
                View iconView = textInputLayout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                iconView.performClick();
                iconView.jumpDrawablesToCurrentState();
                return;

            case 22:
                ContextTask task = (ContextTask) target;
                try {
                    // Kind 22 starts a trace before running the delegate; a throwable from either
                    // is passed to the task's failure handler instead of leaving run.
                    Tracer.startTask();
                    TraceTask traceTask = Tracer.current;
                    traceTask.getClass();
                    task.delegate.execute();
                    traceTask.getClass();
                } catch (Throwable th) {
                    ((TransportTask) task).onFailure(th);
                }

                return;

            case 23:
                ListenerTask listenerTask = (ListenerTask) target;
                listenerTask.listener.onReady();
                return;

            case 24:
                // Kind 24 triggers the call's deadline handling.
                CallTimer callTimer = (CallTimer) target;
                ((CallImpl) callTimer.call).onDeadline();
                return;

            case 25:
                ShutdownTask shutdownTask = (ShutdownTask) target;
                SubchannelImpl subchannel = (SubchannelImpl) shutdownTask.owner;
                ClientTransport transport = subchannel.transportToClose;
                // Kind 25 clears the subchannel's pending shutdown task and its reference to the
                // transport before shutting that transport down, so no shutdown is left recorded
                // as still to do.
                subchannel.pendingShutdownTask = null;
                subchannel.transportToClose = null;
                transport.shutdown(CallStatus.CLOSED.withDescription("InternalSubchannel closed transport due to address change"));
                return;

            case 26:
                ValueHolder valueHolder = (ValueHolder) target;
                ChannelImpl channel = (ChannelImpl) valueHolder.value;
                // Kind 26 takes the channel from the holder's value and moves it to idle mode.
                channel.enterIdleMode();
                return;

            case 27:
                ChannelIdleTask idleTask = (ChannelIdleTask) target;
                ChannelImpl idleChannel = idleTask.channel;
                // Kind 27 drains the channel's synchronization context first, then restarts the
                // idle timer only if idle timing is still enabled afterwards.
                idleChannel.syncContext.drain();
                if (idleChannel.idleTimerEnabled) {
                    idleChannel.idleTimer.reschedule();
                    return;
                }
                return;

            case 28:
                PendingCall pendingCall = (PendingCall) target;
                // Kind 28 removes one pending call; a null collection means the pending set was
                // already cleared, so nothing happens.
                Collection collection = pendingCall.registry.channel.pendingCalls;
                if (collection != null) {
                    collection.remove(pendingCall);
                    PendingCallRegistry registry = pendingCall.registry;
                    // When the last pending call leaves, the channel is marked not in use for the
                    // pending-calls token, the set is dropped to null, and, if shutdown was
                    // already requested, the delayed transport is shut down now that nothing waits
                    // on it.
                    if (registry.channel.pendingCalls.isEmpty()) {
                        ChannelImpl registryChannel = registry.channel;
                        registryChannel.inUseState.updateObjectInUse(registryChannel.pendingCallsToken, false);
                        ChannelImpl clearedChannel = registry.channel;
                        clearedChannel.pendingCalls = null;
                        if (clearedChannel.shutdownRequested.get()) {
                            registry.channel.delayedTransport.shutdown(ChannelImpl.SHUTDOWN_STATUS);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;

            default:
                // Every kind without its own case, such as 29, shuts down the target's subchannel
                // with the shutdown-now status, handing that work to the subchannel's own executor
                // instead of running it here.
                SubchannelHandle handle = (SubchannelHandle) target;
                SubchannelImpl handleSubchannel = handle.subchannel;
                CallStatus status = ChannelImpl.SHUTDOWN_NOW_STATUS;
                handleSubchannel.getClass();
                SubchannelAction action = new SubchannelAction(handleSubchannel, status, 0);
                handleSubchannel.executor.execute(action);
                return;
        }
    }

    /**
     * Always builds a kind-20 task whose target is the event; the manager is not stored.
     */
    public DispatchTask(ConnectionManager manager, ConnectionEvent event) {
        this.kind = 20;
        this.target = event;
    }

}
