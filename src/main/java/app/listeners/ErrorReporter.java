/*
 * Implements ErrorCallback.reportError by switching on the kind fixed at construction. Kinds 0 and
 * 1 each format the error's domain, code and message into one string, and other kinds do nothing.
 */
package app.listeners;

import app.events.ErrorCallback;
import app.events.ErrorInfo;

public final class ErrorReporter extends ErrorCallback {
    public final int kind;
    public ErrorReporter(int kind) {
        this.kind = kind;
    }
    @Override
    public void reportError(ErrorInfo error) {
        switch (kind){
            case 0:
                // The %d specifier needs error.code to be an integral type; otherwise
                // String.format throws IllegalFormatConversionException.
                String.format("domain: %s, code: %d, message: %s", error.domain, error.code, error.message);
                break;
            case 1:
                String.format("domain: %s, code: %d, message: %s", error.domain, error.code, error.message);
                break;
        }
    }
    private void onStarted(ErrorInfo error){

    }
    private void onRetried(ErrorInfo error){

    }
    private void onCancelled(ErrorInfo error){

    }

}
