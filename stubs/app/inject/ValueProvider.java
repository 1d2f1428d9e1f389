// Stand-in for com.google.firebase.inject.Provider (Firebase is not served here; the code names it
// app.inject.ValueProvider).
package app.inject;

public interface ValueProvider {
    Object get();
}
