// Stand-in for a Material date-picker internal whose click app.listeners.ActionClickListener
// (default kind) handles; the app never creates one. Compile-level only.
package com.google.android.material.datepicker;

public class k_2 {
    public void l0() {
    }
}
