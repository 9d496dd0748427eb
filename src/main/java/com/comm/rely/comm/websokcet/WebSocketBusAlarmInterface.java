/*
 * Receives pushed messages whose status code the service does not otherwise handle.
 */
package com.comm.rely.comm.websokcet;

public interface WebSocketBusAlarmInterface {

    void busAlarmMsg(WebSocketMsg webSocketMsg);

}
