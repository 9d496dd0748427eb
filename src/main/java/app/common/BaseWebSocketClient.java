package app.common;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;

import org.java_websocket.drafts.Draft_6455;

/**
 * Every subclass connects with the RFC 6455 handshake (Draft_6455).
 */
public abstract class BaseWebSocketClient extends WebSocketClient {
    public BaseWebSocketClient(URI serverUri) {
        super(serverUri,new Draft_6455());
    }
}
