/*
 * Unchecked exception carrying only a message; no cause can be given.
 */
package app.error;

/**
 * 提示消息异常
 */
public class MessageException extends RuntimeException {

    public MessageException(String message){
        super(message);
    }

}
