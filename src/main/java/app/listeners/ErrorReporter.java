package app.listeners;

import app.events.ErrorCallback;
import app.events.ErrorInfo;

/**
 * Error callback whose behaviour depends on kind; kinds 0 and 1 currently format the same string,
 * and other kinds do nothing.
 */
public final class ErrorReporter extends ErrorCallback {
    public final int kind;
    public ErrorReporter(int kind) {
        this.kind = kind;
    }
    @Override
    public void reportError(ErrorInfo error) {
        switch (kind){
            case 0:
                Integer code0 = error.code;
                String msg0 = (String)error.message;
                // The formatted string is not kept, so this call has no visible effect.
                String.format("domain: %s, code: %d, message: %s", (String)error.domain, code0, msg0);
                break;
            case 1:
                Integer code1 = error.code;
                String msg1 = (String)error.message;
                String.format("domain: %s, code: %d, message: %s", (String)error.domain, code1, msg1);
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
