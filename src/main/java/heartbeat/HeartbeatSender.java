package heartbeat;

/**
 * Sends one keep-alive frame on the connection it belongs to; WebSocketReceiver calls it for each
 * "heartbeat" broadcast.
 */
public interface HeartbeatSender {
    void sendHeartbeat();
}
