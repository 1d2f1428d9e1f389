/*
 * Abstract ViewGroup base whose only constructor passes a null Context to the platform superclass.
 */
package app.view;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {
    protected BaseViewGroup() {
        super(null);
    }
}
