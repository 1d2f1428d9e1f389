// Stand-in for ConstraintSet's private XML helpers (fillFromAttributeList, mConstraints) and the
// package-private fillFromAttributeList of its Layout/PropertySet/Transform/Motion parts, which the
// ConstraintLayoutStates code merged into app.state.StateHolder (loadConstraintSet) reaches.
// Compile-level: the served ConstraintLayout parses its own states; no app code runs this path.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class ConstraintSetXml {
    private ConstraintSetXml() {
    }

    /** ConstraintSet.fillFromAttributeList (private): a new, unfilled constraint here. */
    public static ConstraintSet.Constraint readConstraint(Context context, AttributeSet attrs, boolean override) {
        // Attributes are ignored here; ConstraintSet fills the constraint from them.
        return new ConstraintSet.Constraint();
    }

    /** mConstraints.put(constraint.mViewId, constraint) (the map is private). */
    public static void putConstraint(ConstraintSet set, ConstraintSet.Constraint constraint) {
        set.getParameters(constraint.mViewId).layout.copyFrom(constraint.layout);
    }

    public static void load(ConstraintSet.Layout layout, Context context, AttributeSet attrs) {
        layout.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.PropertySet propertySet, Context context, AttributeSet attrs) {
        propertySet.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.Transform transform, Context context, AttributeSet attrs) {
        transform.fillFromAttributeList(context, attrs);
    }

    public static void load(ConstraintSet.Motion motion, Context context, AttributeSet attrs) {
        motion.fillFromAttributeList(context, attrs);
    }
}
