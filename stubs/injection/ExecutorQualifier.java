// Stand-in for com.google.firebase.components.Qualified (Firebase is not served here; the code
// names it injection.ExecutorQualifier): compile-level, a qualifier annotation and type.
package injection;

public final class ExecutorQualifier {

    public final Class<?> qualifier;
    public final Class<?> type;

    public ExecutorQualifier(Class<?> qualifier, Class<?> type) {
        this.qualifier = qualifier;
        this.type = type;
    }
}
