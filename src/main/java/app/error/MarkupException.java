/*
 * Unchecked exception whose four constructors pass the message, the cause and the suppression and
 * writable-stack-trace flags straight to RuntimeException.
 */
package app.error;

public class MarkupException extends RuntimeException {

    public MarkupException(String message) {
        super(message);
    }

    public MarkupException(String message, Throwable cause) {
        super(message, cause);
    }

    public MarkupException(Throwable cause) {
        super(cause);
    }

    public MarkupException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

}
