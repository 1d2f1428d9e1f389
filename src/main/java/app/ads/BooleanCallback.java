/*
 * Callback that delivers a single true-or-false result to its caller.
 */
package app.ads;

public interface BooleanCallback {
    void onResult(boolean result);
}
