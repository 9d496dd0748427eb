/*
 * Callbacks the service invokes for bus pushes, for errors or closes, and when the server confirms
 * the channel is open.
 */
package com.comm.rely.comm.websokcet;

public interface WebSocketInterface {

    void webSocketMsg(WebSocketMsg webSocketMsg);

    void webSocketBus(WebSocketMsg webSocketMsg);

    void webSocketError();

    void websocketopen();
}
