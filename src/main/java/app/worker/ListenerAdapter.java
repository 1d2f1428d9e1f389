/*
 * Bridges a token callback to a task source: a received token becomes the task's result, and an
 * error message becomes an Exception set as its failure.
 */
package app.worker;

import connection.TokenCallback;

public final class ListenerAdapter implements TokenCallback {
	
    /**
     * Task source that receives whichever outcome arrives first.
     */
    public final TaskSource delegate;

    @Override
    public void onSuccess(String token) {
        this.delegate.setResult(token);
    }

    @Override
    public void onError(String message) {
    	
        Exception exc = new Exception(message);
    	
        this.delegate.setException(exc);
        
    }

    public ListenerAdapter(TaskSource source) {
    	
        this.delegate = source;
        
    }
    
}
