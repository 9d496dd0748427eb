/*
 * Runs WebSocketService against a local Java-WebSocket server on a free port. The server queues
 * each connection it opens and each text it receives, and the test talks to the service through
 * that connection. The test stores a token and login flag in the SpCache preferences, registers a
 * static WebSocketInterface, and starts the service with a user id. It then sends status frames
 * and checks both the service's reply and its callbacks. Teardown clears the static callback and
 * destroys the service before stopping the server.
 */
package com.comm.rely.comm.websokcet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import app.common.ServerUrls;
import app.common.SpCache;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebSocketServiceTest {

    /**
     * Filled from the server's own threads; the test reads them with timed polls, so a missing
     * message fails after five seconds instead of hanging.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    private final BlockingQueue<WebSocket> connections = new LinkedBlockingQueue<>();
    private WebSocketServer server;
    private ServiceController<WebSocketService> service;

    private void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back once the server is bound.
        server = new WebSocketServer(new InetSocketAddress("127.0.0.1", 0)) {
            @Override
            public void onOpen(WebSocket conn, ClientHandshake handshake) {
                connections.add(conn);
            }

            @Override
            public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            }

            @Override
            public void onMessage(WebSocket conn, String message) {
                received.add(message);
            }

            @Override
            public void onError(WebSocket conn, Exception ex) {
            }

            @Override
            public void onStart() {
            }
        };
        server.setReuseAddr(true);
        server.start();
        // start() binds in the background, so the port reads 0 until then; this waits up to about
        // two seconds.
        for (int i = 0; i < 100 && server.getPort() == 0; i++) {
            Thread.sleep(20);
        }
        // Every address in the list is rewritten, so whichever entry the service connects to lands
        // on this server.
        for (int i = 0; i < ServerUrls.wsServers.length; i++) {
            ServerUrls.wsServers[i] = "ws://127.0.0.1:" + server.getPort() + "/ws";
        }
    }

    @After
    public void stop() throws Exception {
        // The action is static, so it is cleared to keep it from outliving this test.
        WebSocketService.setOnWebSocketMsgAction(null);
        if (service != null) {
            service.destroy();
        }
        if (server != null) {
            server.stop(500);
        }
    }

    @Test
    public void identifiesItselfAndHandsBusMessagesAndErrorsToTheScreen() throws Exception {
        startServer();
        Context context = ApplicationProvider.getApplicationContext();
        SpCache.setContext(context);
        // The stored token is the one the init message must carry; commit writes it before the
        // service starts.
        context.getSharedPreferences(SpCache.prefsName, Context.MODE_PRIVATE).edit()
                .putString("token", "tok-1").putBoolean("IsLogin", true).commit();
        BlockingQueue<String> events = new LinkedBlockingQueue<>();
        WebSocketService.setOnWebSocketMsgAction(new WebSocketInterface() {
            @Override
            public void webSocketMsg(WebSocketMsg webSocketMsg) {
            }

            @Override
            public void webSocketBus(WebSocketMsg webSocketMsg) {
                events.add("bus " + webSocketMsg.getMsg());
            }

            @Override
            public void webSocketError() {
                events.add("error");
            }

            @Override
            public void websocketopen() {
                events.add("open");
            }
        });

        service = Robolectric.buildService(WebSocketService.class,
                new Intent(context, WebSocketService.class).putExtra("userId", 42)).create().startCommand(0, 1);
        WebSocket conn = connections.poll(5, TimeUnit.SECONDS);

        // A status 2000 frame makes the service send its init message, carrying the action, the
        // user id from the Intent and the stored token.
        conn.send("{\"status\":2000}");
        JsonObject init = JsonParser.parseString(received.poll(5, TimeUnit.SECONDS)).getAsJsonObject();
        assertEquals("init", init.get("action").getAsString());
        assertEquals(42, init.get("userId").getAsInt());
        assertEquals("tok-1", init.get("token").getAsString());

        // Status 2200 is reported as open, 200 hands its msg to webSocketBus, and 500 goes to
        // webSocketError, in the order sent.
        conn.send("{\"status\":2200}");
        conn.send("{\"status\":200,\"msg\":\"arrived\"}");
        conn.send("{\"status\":500}");
        assertEquals("open", events.poll(5, TimeUnit.SECONDS));
        assertEquals("bus arrived", events.poll(5, TimeUnit.SECONDS));
        assertEquals("error", events.poll(5, TimeUnit.SECONDS));
        // Nothing else is queued by then: the 2000 frame raised no event, and webSocketMsg records
        // none.
        assertTrue(events.isEmpty());
    }
}
