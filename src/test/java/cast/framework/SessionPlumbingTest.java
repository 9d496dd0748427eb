/*
 * Checks the cast session plumbing without a device. SessionManagerListenerAdapter should pass
 * wrapped session events to a SessionListener only for one session class, SessionManagerAdapter
 * should look sessions up in a SessionRegistry, and CastConnectionCallbacks and
 * DiscoveryEventAdapter should forward to a CastClient. Sessions travel wrapped in ObjectWrapper
 * and are unwrapped to check identity. Small test doubles are used: TvSession and its subclass
 * SpeakerSession with empty notify methods, and RecordingSession, which logs each outgoing call as
 * a string so the order can be compared.
 */
package cast.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.os.IBinder;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.dynamic.ObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionPlumbingTest {

    /**
     * A concrete SessionDelegate whose notify hooks do nothing, so only the id passed to the
     * constructor matters.
     */
    private static class TvSession extends SessionDelegate {
        TvSession(String id) {
            super(id);
        }

        @Override
        public void notifyStarting(Bundle options) {
        }

        @Override
        public void notifyStarted(Bundle options) {
        }

        @Override
        public void notifyEnding(Bundle options) {
        }

        @Override
        public void notifyResuming(Bundle options) {
        }

        @Override
        public void notifySuspended(Bundle options) {
        }
    }

    /**
     * Used as the adapter's session type, so it can be told apart from its own superclass.
     */
    private static final class SpeakerSession extends TvSession {
        SpeakerSession(String id) {
            super(id);
        }
    }

    /**
     * Each send method appends one short entry to sent, with the code or reason where there is
     * one; asBinder returns null.
     */
    private static final class RecordingSession implements CastSession {
        final List<String> sent = new ArrayList<>();

        @Override
        public void sendApplicationMetadata(ApplicationMetadata metadata, String first, String second, boolean flag) {
            sent.add("metadata");
        }

        @Override
        public void sendConnectionResult(ConnectionResult connectionResult) {
            sent.add("result " + connectionResult.getErrorCode());
        }

        @Override
        public void sendDisconnect(int reason) {
            sent.add("disconnect " + reason);
        }

        @Override
        public void sendSessionStarted(Bundle bundle) {
            sent.add("started");
        }

        @Override
        public void sendStatus(boolean flag, int value) {
            sent.add("status");
        }

        @Override
        public void sendSuspended(int cause) {
            sent.add("suspended " + cause);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

    @Test
    public void sessionEventsReachOnlyTheListenerOfThatSessionType() {
        List<String> events = new ArrayList<>();
        SessionListener listener = new SessionListener() {
            public void onSessionStarting(SessionDelegate session) { events.add("starting " + session.sessionId); }
            public void onSessionStarted(SessionDelegate session, String id) { events.add("started " + id); }
            public void onSessionStartFailed(SessionDelegate session, int error) { events.add("failed " + error); }
            public void onSessionEnding(SessionDelegate session) { events.add("ending"); }
            public void onSessionEnded(SessionDelegate session, int error) { events.add("ended " + error); }
            public void onSessionResuming(SessionDelegate session, String id) { events.add("resuming"); }
            public void onSessionResumed(SessionDelegate session, boolean wasSuspended) { events.add("resumed"); }
            public void onSessionResumeFailed(SessionDelegate session, int error) { events.add("resume failed"); }
            public void onSessionSuspended(SessionDelegate session, int reason) { events.add("suspended " + reason); }
        };
        // Events pass through only for SpeakerSession.
        SessionManagerListenerAdapter adapter = new SessionManagerListenerAdapter(listener, SpeakerSession.class);
        adapter.notifySessionStarting(ObjectWrapper.wrap(new SpeakerSession("speaker-1")));
        adapter.notifySessionStarted(ObjectWrapper.wrap(new SpeakerSession("speaker-1")), "speaker-1");
        // A plain TvSession is dropped even though SpeakerSession extends it, and so is the
        // wrapped null in the next call; only three of the five events reach the list.
        adapter.notifySessionStarting(ObjectWrapper.wrap(new TvSession("tv-1")));
        adapter.notifySessionEnded(ObjectWrapper.wrap(null), 0);
        adapter.notifySessionSuspended(ObjectWrapper.wrap(new SpeakerSession("speaker-1")), 2);
        assertEquals(List.of("starting speaker-1", "started speaker-1", "suspended 2"), events);
        // The adapter's own wrapped object unwraps to the same listener it was given.
        assertSame(listener, ObjectWrapper.unwrap(adapter.getWrappedSession()));
    }

    @Test
    public void theManagerFindsSessionsByIdOnceOneIsActive() {
        SessionRegistry registry = new SessionRegistry();
        SessionManagerAdapter manager = new SessionManagerAdapter(registry, null);
        TvSession session = new TvSession("tv-1");
        registry.addSession(session);
        // A session has been added but no active id is set, so the manager is not ready yet.
        assertTrue(!manager.isReady());
        registry.setActiveSessionId("tv-1");
        assertTrue(manager.isReady());
        assertEquals("tv-1", manager.getActiveSessionId());
        // Lookup by id returns the very instance that was added; an unknown id gives null.
        assertSame(session, ObjectWrapper.unwrap(manager.getWrappedSessionById("tv-1")));
        assertNull(manager.getWrappedSessionById("tv-2"));
    }

    @Test
    public void connectionEventsGoToTheSessionAndAreDroppedWithoutOne() {
        List<String> told = new ArrayList<>();
        RecordingSession session = new RecordingSession();
        // CastClient is given null, a callback that records "ready", and a listener that records
        // connection and discovery events.
        CastClient client = new CastClient(null, () -> told.add("ready"), new CastClient.Listener() {
            @Override
            public void notifyConnected() {
                told.add("connected");
            }

            @Override
            public void onEvent(String sinkId, long startDurationMillis, int eventType, long startOffsetMillis, long endOffsetMillis) {
                told.add("event " + sinkId + " " + eventType);
            }
        });
        CastConnectionCallbacks callbacks = new CastConnectionCallbacks(client, null);
        // With no castSession on the client, neither connecting nor disconnecting (reason 7)
        // reaches the client's callbacks or any session.
        callbacks.onConnected();
        callbacks.onDisconnected(7);
        assertTrue(told.isEmpty());

        client.castSession = session;
        // Once a session is set, onConnected runs the ready callback, then the listener's
        // notifyConnected, and sends started to the session.
        callbacks.onConnected();
        // Suspension and failure go only to the session, carrying their cause and error code; the
        // client's list receives neither.
        callbacks.onConnectionSuspended(1);
        callbacks.onConnectionFailed(ConnectionResult.NETWORK_ERROR);
        // A discovery event reaches the listener with its sink id and event type.
        new DiscoveryEventAdapter(client).onEventReported("living-room-tv", 10L, 3, 0L, 5L);
        assertEquals(List.of("ready", "connected", "event living-room-tv 3"), told);
        assertEquals(List.of("started", "suspended 1", "result " + ConnectionResult.NETWORK_ERROR), session.sent);
    }
}
