// Stand-in for an obfuscated Material date-picker internal whose click R8 merged into
// app.listeners.ActionClickListener (default kind); the app never creates one. Compile-level only.
package com.google.android.material.datepicker;

public class k_2 {
    public void l0() {
    }
}
