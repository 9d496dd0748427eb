/*
 * Keeps one shared WebSocket connection to the server alive as a started Android service.
 * onStartCommand reads the token and userId, and when a token exists initWebSocket builds a client
 * on the next server URL, connects it off the handler's thread and starts a three-second
 * heartbeat. Incoming frames are parsed into WebSocketMsg and routed by status to the static
 * listeners or to the alert screen. While logged in, the heartbeat pings the server, and it
 * rebuilds or reconnects the client when the client is missing or a send fails.
 */
package com.comm.rely.comm.websokcet;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;

import app.common.BaseWebSocketClient;
import app.common.ServerUrls;
import app.common.SpCache;

import app.task.Router;

import java.net.URI;

import org.java_websocket.enums.ReadyState;

import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService extends Service {
    /**
     * Static, so other classes reach the live connection through getWebSocket; onError sets it to
     * null, which the next heartbeat treats as the cue to build a new client.
     */
    public static BaseWebSocketClient client;
    /**
     * Static listeners set through the setters below; every call site checks them for null, so
     * registering a listener is optional.
     */
    public static WebSocketInterface onWebSocketMsgAction;
    public static WebSocketBusAlarmInterface webSocketBusAlarmInterface;
    private String versionName;
    private String token;
    private int userId;
    /**
     * Created with no looper argument, so it is bound to the thread that constructs the service,
     * and heartbeat runs are executed there.
     */
    private Handler mHandler = new Handler();

    public static BaseWebSocketClient getWebSocket() {
        return client;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    /**
     * 初始化websocket连接
     */
    private void initWebSocket() {
        // Closes the previous client so that replacing it does not leave a second socket open.
        if (client != null) {
            client.close();
        }
        // Each rebuild asks ServerUrls.nextServerUrl for the address again.
        URI uri = URI.create(ServerUrls.nextServerUrl());
        client = new BaseWebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake hand) {
            }

            @Override
            public void onMessage(String message) {
                Log.v("JWebSocketClient", message);
                WebSocketMsg webSocketMsg = new Gson().fromJson(message, WebSocketMsg.class);
                // Status 2000 asks the app to identify itself, so it replies with an init frame
                // carrying id "app", the userId from the start intent and the saved token.
                if (webSocketMsg.getStatus() == 2000) {
                    WebSocketSendBean webSocketSendBean = new WebSocketSendBean();
                    webSocketSendBean.setAction("init");
                    webSocketSendBean.setId("app");
                    webSocketSendBean.setUserId(userId);
                    webSocketSendBean.setToken(token);
                    client.send(new Gson().toJson(webSocketSendBean));
                    Log.v("JWebSocketClient", "初始化websocket-----");
                } else if (webSocketMsg.getStatus() == 2200) {
                    // Status 2200 means the init was accepted and the channel is open.
                    if (onWebSocketMsgAction != null) {
                        onWebSocketMsgAction.websocketopen();
                    }
                } else if (webSocketMsg.getStatus() == 3000) {
                    // Status 3000 is an arrival alert; its data fields are passed to the alert
                    // dialog route, with warmType sent under the key WarmType.
                    Router.getInstance()
                            .build("/buss/DialogWringActivity")
                            .withInt("schoolId", webSocketMsg.getData().getSchoolId())
                            .withInt("userId", webSocketMsg.getData().getUserId())
                            .withInt("WarmType", webSocketMsg.getData().getWarmType())
                            .withString("carName", webSocketMsg.getData().getCar_name())
                            .withString("macId", webSocketMsg.getData().getMacId())
                            .withString("mongoId", webSocketMsg.getData().getMongoId())
                            .navigation(getBaseContext());
                } else if (webSocketMsg.getStatus() == 20011) {
                    // 不处理
                } else if (webSocketMsg.getStatus() == 200) {
                    // Status 200 is a school bus update, passed whole to the registered listener.
                    if (onWebSocketMsgAction != null) {
                        onWebSocketMsgAction.webSocketBus(webSocketMsg);
                    }
                } else if (webSocketMsg.getStatus() == 500) {
                    if (onWebSocketMsgAction != null) {
                        onWebSocketMsgAction.webSocketError();
                    }
                } else {
                    // Any other status, including unknown codes, goes to the alarm listener.
                    if (webSocketBusAlarmInterface != null) {
                        webSocketBusAlarmInterface.busAlarmMsg(webSocketMsg);
                    }
                }
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // Every close, local or remote, is reported to the listener as an error.
                if (onWebSocketMsgAction != null) {
                    onWebSocketMsgAction.webSocketError();
                }
            }

            @Override
            public void onError(Exception e) {
                // Nulling the client makes the next heartbeat call initWebSocket and build a fresh
                // one.
                client = null;
                if (onWebSocketMsgAction != null) {
                    onWebSocketMsgAction.webSocketError();
                }
            }
        };
        // The new client is not open yet, and connecting blocks, so the connect runs on its own
        // thread instead of the handler's thread.
        if (!client.isOpen()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The state is checked again inside the thread because onError may have nulled
                    // client in the meantime; NOT_YET_CONNECTED does a first connect, CLOSING does
                    // a reconnect, and any other state does nothing.
                    if (client != null && client.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                        try {
                            client.connectBlocking();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (client != null && client.getReadyState().equals(ReadyState.CLOSING)) {
                        try {
                            client.reconnectBlocking();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
        // Removing before posting keeps a single heartbeat pending, even when init is called from
        // the heartbeat itself, which then removes and posts again.
        mHandler.removeCallbacks(heartBeatRunnable);
        mHandler.postDelayed(heartBeatRunnable, 3000);
    }


    //发送心跳包
    private Runnable heartBeatRunnable = new Runnable() {
        @Override
        public void run() {
            // When logged out, the heartbeat closes an open client and returns without
            // rescheduling, so only a later initWebSocket call resumes it.
            boolean isLogin = (boolean) SpCache.getPref("IsLogin", false);
            if (!isLogin) {
                if (client != null && client.isOpen()) {
                    client.close();
                }
                return;
            }
            if (client != null) {
                try {
                    WebSocketSendBean wbData = new WebSocketSendBean();
                    wbData.setAction("ping");
                    wbData.setId("app");
                    // The Java-WebSocket send throws when the socket is not open, which leads to
                    // the catch branch below.
                    client.send(new Gson().toJson(wbData));
                    Log.v("JWebSocketClient", "WebSocket连接=正常");
                    Log.v("JWebSocketClient", new Gson().toJson(wbData));
                } catch (Exception e) {
                    Log.v("JWebSocketClient", "---------连接已断开------------重新启动");
                    //如果发送失败，则重启websocket
                    if (client != null && client.isClosed()) {
                        reconnectWs();
                    }
                }
            } else {
                Log.v("JWebSocketClient", "---------重新创建");
                // A null client, left by onError or a failed reconnect, is rebuilt from scratch.
                initWebSocket();
            }
            // reconnectWs removes pending beats just before this, so this re-post is what keeps
            // the heartbeat running after a reconnect attempt.
            mHandler.removeCallbacks(heartBeatRunnable);
            mHandler.postDelayed(this, 3000);
        }
    };


    /*
     * 开启重连
     */
    private void reconnectWs() {
        // Cancels pending heartbeats; the heartbeat that called this posts itself again right
        // after, and a failed attempt posts through initWebSocket.
        mHandler.removeCallbacks(heartBeatRunnable);
        try {
            // The heartbeat calls this only for a CLOSED client, which matches neither state
            // branch, so isBlocking stays false and the client is replaced.
            if (client != null && !client.isOpen()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        boolean isBlocking = false;
                        if (client != null && client.getReadyState().equals(ReadyState.NOT_YET_CONNECTED)) {
                            try {
                                isBlocking = client.connectBlocking();
                            } catch (Exception e) {
                                e.printStackTrace();
                                isBlocking = false;
                            }
                        } else if (client != null && client.getReadyState().equals(ReadyState.CLOSING)) {
                            try {
                                isBlocking = client.reconnectBlocking();
                            } catch (Exception e) {
                                e.printStackTrace();
                                isBlocking = false;
                            }
                        }
                        // connectBlocking and reconnectBlocking return true once the handshake
                        // completes; false or an exception falls through to a full rebuild.
                        if (isBlocking) {
                            Log.v("WebSocket", "-------------连接成功-----------------");
                        } else {
                            Log.v("WebSocket", "-------------连接失败-----------------");
                            client = null;
                            initWebSocket();
                        }
                    }
                }).start();
            }
        } catch (Exception e) {
            // Catches only failures raised while starting the thread, because errors inside the
            // thread are handled there.
            e.printStackTrace();
            if (onWebSocketMsgAction != null) {
                onWebSocketMsgAction.webSocketError();
            }
            Log.v("WebSocket", "----连接出错----" + e.getMessage());
        }
    }

    /**
     * One static listener is kept for the whole process, and each call replaces the previous one.
     */
    public static void setOnWebSocketMsgAction(WebSocketInterface onWebSocketMsgAction) {
        WebSocketService.onWebSocketMsgAction = onWebSocketMsgAction;
    }

    public static void setWebSocketBusAlarmInterface(WebSocketBusAlarmInterface webSocketBusAlarmInterface) {
        WebSocketService.webSocketBusAlarmInterface = webSocketBusAlarmInterface;
    }

    @Override
    public void onDestroy() {
        // Stops the socket and any pending heartbeat; the static listeners stay registered.
        if (client != null) {
            client.close();
        }
        mHandler.removeCallbacks(heartBeatRunnable);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The token is read again on every start, so a restart after login picks up the new one,
        // while userId keeps its previous value when the intent is null.
        token = SpCache.getString("token");
        if(intent != null){
            userId = intent.getIntExtra("userId", 0);
        }
        // Without a token nothing connects and no heartbeat is scheduled, since only initWebSocket
        // posts it.
        if (!TextUtils.isEmpty(token)) {
            initWebSocket();
        }
        return super.onStartCommand(intent, flags, startId);
    }
}
