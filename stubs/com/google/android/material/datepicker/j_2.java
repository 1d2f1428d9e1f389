// Stand-in for MaterialCalendar's private day/year selector (o0 = calendarSelector, 1 day, 2 year;
// i0 = setSelector), reached only from its toggle click in app.listeners.NavigationClickListener
// (kind 9). Compile-level only.
package com.google.android.material.datepicker;

public class j_2 {
    public int o0;

    public void i0(int mode) {
        this.o0 = mode;
    }
}
