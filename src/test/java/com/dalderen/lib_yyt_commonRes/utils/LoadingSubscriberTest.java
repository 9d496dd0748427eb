package com.dalderen.lib_yyt_commonRes.utils;

import static org.junit.Assert.assertEquals;

import com.dalderen.lib_yyt_commonRes.base.BaseView;

import org.junit.Test;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * What a screen sees of a presenter's request: loading, then its content and the answer; an
 * expired login ends the session instead; a failed request shows why.
 */
public class LoadingSubscriberTest {

    /** A screen that writes down what it is told. */
    static class Screen implements BaseView {
        final List<String> calls = new ArrayList<>();

        @Override public void showLoading() { calls.add("loading"); }
        @Override public void showContent() { calls.add("content"); }
        @Override public void showNoNetwork() { calls.add("no network"); }
        @Override public void showTimeOut() { calls.add("timeout"); }
        @Override public void showFailure(String error) { calls.add("failure " + error); }
        @Override public void errorToken(BaseView baseView) { calls.add("token"); }
    }

    /** A module's answer bean: the status and message the server sends. */
    public static class Answer {
        private final int status;

        Answer(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }

    private static List<String> run(Observable<Answer> request) {
        Screen screen = new Screen();
        request.subscribe(new LoadingSubscriber<Answer>(screen) {
            @Override
            public void onSuccess(Answer answer) {
                screen.calls.add("answer " + answer.getStatus());
            }
        });
        return screen.calls;
    }

    @Test
    public void answerReachesThePresenterAfterTheContentShows() {
        assertEquals(List.of("loading", "content", "answer 200"), run(Observable.just(new Answer(200))));
        // other statuses are the presenter's to read
        assertEquals(List.of("loading", "content", "answer 500"), run(Observable.just(new Answer(500))));
    }

    @Test
    public void expiredLoginEndsTheSessionInsteadOfAnswering() {
        assertEquals(List.of("loading", "token"), run(Observable.just(new Answer(20011))));
    }

    @Test
    public void failedRequestShowsWhy() {
        assertEquals(List.of("loading", "no network"), run(Observable.error(new UnknownHostException("school.example"))));
        assertEquals(List.of("loading", "timeout"), run(Observable.error(new SocketTimeoutException())));
        assertEquals(List.of("loading", "failure disk full"), run(Observable.error(new IOException("disk full"))));
    }
}
