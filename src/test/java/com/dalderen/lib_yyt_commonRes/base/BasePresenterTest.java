/*
 * Unit-tests the base presenter's view and subscription handling without Android. A recording view
 * keeps every view passed to errorToken, so each test can see which view a refused token reached.
 * The tests cover detach cancelling subscriptions added earlier, onTokenFail going to the given
 * view or else to the attached one, and a token failure after detach reaching no view.
 */
package com.dalderen.lib_yyt_commonRes.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.subjects.PublishSubject;

public class BasePresenterTest {

    private static class RecordingView implements BaseView {
        /**
         * Each call appends its argument, so the list size counts how often this view was told.
         */
        final List<BaseView> tokenErrors = new ArrayList<>();

        @Override
        public void errorToken(BaseView baseView) {
            tokenErrors.add(baseView);
        }
    }

    @Test
    public void detachCancelsTheRequestsStillRunning() {
        BasePresenter presenter = new BasePresenter();
        presenter.attachView(new RecordingView());
        // A subscription to a PublishSubject never completes by itself, so it is still running
        // when detach comes.
        Subscription running = PublishSubject.create().subscribe();
        presenter.addSubscrebe(running);

        presenter.detachView();

        assertTrue(running.isUnsubscribed());
    }

    @Test
    public void refusedTokenEndsTheSessionOfTheScreenGivenOrTheAttachedOne() {
        BasePresenter presenter = new BasePresenter();
        RecordingView attached = new RecordingView();
        RecordingView given = new RecordingView();
        presenter.attachView(attached);

        presenter.onTokenFail(given);
        // An argument that is not a BaseView falls back to the attached view; each view ends with
        // exactly one call.
        presenter.onTokenFail(new Object());

        assertSame(given, given.tokenErrors.get(0));
        assertSame(attached, attached.tokenErrors.get(0));
        assertEquals(1, attached.tokenErrors.size());
        assertEquals(1, given.tokenErrors.size());
    }

    @Test
    public void refusedTokenAfterDetachReachesNoScreen() {
        BasePresenter presenter = new BasePresenter();
        RecordingView attached = new RecordingView();
        presenter.attachView(attached);
        presenter.detachView();

        presenter.onTokenFail(new Object());

        assertTrue(attached.tokenErrors.isEmpty());
    }
}
