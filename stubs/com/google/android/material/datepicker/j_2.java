// Stand-in for an obfuscated Material date-picker internal (the picker whose input-mode toggle
// switches between modes 1 and 2), reached only from its toggle click that R8 merged into
// app.listeners.NavigationClickListener (kind 9). Compile-level only.
package com.google.android.material.datepicker;

public class j_2 {
    public int o0;

    public void i0(int mode) {
        this.o0 = mode;
    }
}
