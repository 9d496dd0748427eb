package app.common;

import java.net.URI;

import org.java_websocket.client.WebSocketClient;

import websocket.ProtocolDraft;

/**
 * Every subclass connects using the ProtocolDraft handshake instead of the library default.
 */
public abstract class BaseWebSocketClient extends WebSocketClient {
    public BaseWebSocketClient(URI serverUri) {
        super(serverUri,new ProtocolDraft());
    }
}
