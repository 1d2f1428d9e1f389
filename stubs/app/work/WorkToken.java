// Stand-in for androidx.work.impl.StartStopToken as handed to the merged WorkLauncherImpl code in
// app.listeners.BackgroundTask (kind 6). Compile-level only.
package app.work;

public class WorkToken {
}
