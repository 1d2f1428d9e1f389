/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package app.listener;

public interface ActionListener {
    void onAction();
}
