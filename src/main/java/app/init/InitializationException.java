/*
 * Unchecked exception for startup failures; ComponentInitializer uses the cause form to wrap any
 * creation error.
 */
package app.init;

public final class InitializationException extends RuntimeException {
    public InitializationException(String msg) {
        super(msg);
    }
    
    public InitializationException(Throwable throwable) {
        super(throwable);
    }
    
    public InitializationException() {
        super("Failed to bind to the service.");
    }
}
