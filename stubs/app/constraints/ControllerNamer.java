// Stand-in for the WorkManager lambda that names a constraint controller in its debug log
// (joinToString transform), used by the merged code in app.core2.DelayedAction.
package app.constraints;

import kotlin.jvm.functions.Function1;

public final class ControllerNamer implements Function1<Object, CharSequence> {
    public static final ControllerNamer instance = new ControllerNamer();

    @Override
    public CharSequence invoke(Object controller) {
        return controller.getClass().getSimpleName();
    }
}
