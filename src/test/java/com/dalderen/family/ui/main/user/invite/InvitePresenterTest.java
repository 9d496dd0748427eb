/*
 * Exercises the invite presenter against a local server through a stub view that stores each
 * callback's bean or error message and raises one shared flag. Every call goes through await,
 * which clears the flag and the last error, runs the request and waits for any callback, so the
 * asserts after it read only what that one request produced. The first test walks a child's
 * family, faces, a new relation, the unbound list and an SMS send, then checks the server's invite
 * state; the second checks the refusals. Two more open the share page by route and rebind one
 * adapter row to two invites.
 */
package com.dalderen.family.ui.main.user.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;


import com.dalderen.family.bean.AddRelationBean;
import com.dalderen.family.bean.BabyFamilyListBean;
import com.dalderen.family.bean.FamilyFaceListBean;
import com.dalderen.family.bean.SmsInviteListBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;

import com.dalderen.app.AppRunner;
import com.dalderen.app.ScreenText;
import com.dalderen.lib_yyt_commonRes.bean.LoginBabyBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.core.MainApplication;
import schoolserver.FamilyAccountEndpoints;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Inviting family members: the child's family, a new relation, the unbound list, SMS invitations. */
@RunWith(RobolectricTestRunner.class)
public class InvitePresenterTest {

    private SchoolServer server;
    /**
     * Raised by every callback of the stub view and read by the wait in await; cleared before each
     * request.
     */
    private boolean answered;
    /**
     * Message of the latest refusal from either the relation path or the submit path, so a test
     * reads it right after the call that caused it.
     */
    private String error;
    private BabyFamilyListBean family;
    private FamilyFaceListBean faces;
    private AddRelationBean added;
    private SmsInviteListBean unbound;
    /**
     * Stays null unless a submit succeeds; the refusal test asserts it is still null after a bad
     * phone.
     */
    private ResultBean sent;

    /**
     * Stub view: each override stores its argument in the matching field and marks the request
     * answered, so a success and a refusal both end the wait.
     */
    private final InviteView view = new InviteView() {
        @Override
        public void onBabyListLoaded(BabyFamilyListBean bean) {
            family = bean;
            answered = true;
        }

        @Override
        public void onFaceListLoaded(FamilyFaceListBean bean) {
            faces = bean;
            answered = true;
        }

        @Override
        public void onRelationAdded(AddRelationBean bean) {
            added = bean;
            answered = true;
        }

        @Override
        public void showRelationError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void onSmsListLoaded(SmsInviteListBean bean) {
            unbound = bean;
            answered = true;
        }

        @Override
        public void onSubmitSuccess(ResultBean bean) {
            sent = bean;
            answered = true;
        }

        @Override
        public void showSubmitError(String msg) {
            error = msg;
            answered = true;
        }
    };

    @Before
    public void startServer() {
        server = AppRunner.startFamilyServer(SchoolData.PARENT_ID);
    }

    @After
    public void stopServer() {
        // Puts an empty baby bean back into the app bean, because the share page test stores a
        // baby there that would otherwise reach later tests.
        MainApplication.Companion.getInstance().getAppBean().setBaby(new LoginBabyBean.DataBean());
        AppRunner.stopFamilyServer(server);
    }

    /**
     * Runs one request and waits until the view answers; the wait only ends once some callback
     * raises the flag.
     */
    private void await(Runnable request) {
        answered = false;
        error = null;
        request.run();
        AppRunner.awaitAnswer(() -> answered);
    }

    @Test
    public void aNewRelationJoinsTheUnboundListAndAnSmsInvitesIt() throws Exception {
        InvitePresenter presenter = new InvitePresenter(view);

        await(() -> presenter.loadBabyFamilyList(5001));
        // Two family entries come back while num is 1, so num is not simply the entry count.
        assertEquals(2, family.getData().getFamily().size());
        assertEquals(1, family.getData().getNum());
        assertEquals("妈妈", family.getData().getFamily().get(0).getRelationName());

        await(() -> presenter.loadFamilyFaces(5001));
        assertEquals(2, faces.getData().getPhotos().size());

        // The relation added here is the one the SMS list then shows second, after the existing
        // unbound 爸爸 entry.
        await(() -> presenter.addRelation(5001, "奶奶"));
        assertEquals("奶奶", added.getData().getRelationName());

        await(() -> presenter.loadSmsInviteList(5001, null));
        assertEquals(2, unbound.getData().size());
        assertEquals("爸爸", unbound.getData().get(0).getRelationName());
        assertEquals("奶奶", unbound.getData().get(1).getRelationName());

        List<String> phones = new ArrayList<>();
        phones.add("13900000003");
        // One eleven-digit number; the server must record it as the first invited phone and set
        // isInvalid to 2 on its second stored relation.
        await(() -> presenter.submitSmsInvites(phones));
        assertEquals(200, sent.getStatus());
        assertEquals("13900000003", FamilyAccountEndpoints.current.invitedPhones.get(0));
        assertEquals(2, FamilyAccountEndpoints.current.relations.get(1).isInvalid);
    }

    @Test
    public void anEmptyOrTakenRelationAndABadPhoneAreRefused() throws Exception {
        InvitePresenter presenter = new InvitePresenter(view);

        // A name of a single space is refused as empty with the prompt message.
        await(() -> presenter.addRelation(5001, " "));
        assertEquals("请输入与宝贝的关系", error);

        // 爸爸 already exists for this child, so adding it again is refused with the exists message.
        await(() -> presenter.addRelation(5001, "爸爸"));
        assertEquals("该关系已存在", error);

        List<String> phones = new ArrayList<>();
        // Seven digits: the submit is refused with a message naming the bad number, sent stays
        // null and the server records no invited phone.
        phones.add("1390000");
        await(() -> presenter.submitSmsInvites(phones));
        assertEquals("手机号格式错误：1390000", error);
        assertNull(sent);
        assertEquals(0, FamilyAccountEndpoints.current.invitedPhones.size());
    }

    /** The text as a user sees it: laid out, shown and of some size; null when not. */
    private static TextView shown(Activity activity, String text) {
        // All four checks matter: a view can sit in the tree yet be hidden by an ancestor or have
        // zero size, and such text is not what a user sees.
        TextView view = ScreenText.find(activity, text);
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 ? view : null;
    }

    @Test
    public void theSharePageShowsTheChildsFamily() {
        // The expected page title embeds this child's name and count, so the baby is stored in the
        // app bean before the page opens.
        LoginBabyBean.DataBean baby = new LoginBabyBean.DataBean();
        baby.setId(5001);
        baby.setStuName("王小雨");
        MainApplication.Companion.getInstance().getAppBean().setBaby(baby);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Opened by route path from a plain host activity; the wait is on 爸爸 being shown before
        // the other texts are checked.
        Activity share = AppRunner.openPath(from, "/yyt_parent/function/ShareFamilyActivity");
        AppRunner.awaitAnswer(() -> shown(share, "爸爸") != null);
        assertNotNull(shown(share, "王小雨的家人(1)"));
        assertNotNull(shown(share, "妈妈"));
        assertNotNull(shown(share, "爸爸"));
        assertNotNull(shown(share, "微信邀请"));
    }

    @Test
    public void aRowReboundToAnotherInviteWritesOnlyThatInvite() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SmsInviteListBean.DataBean first = new SmsInviteListBean.DataBean();
        first.setPhone("13900000001");
        SmsInviteListBean.DataBean second = new SmsInviteListBean.DataBean();
        // List.of is immutable, so it is wrapped in an ArrayList before the adapter gets it.
        InviteAdapter adapter = new InviteAdapter(host, new ArrayList<>(List.of(first, second)));
        InviteAdapter.ViewHolder holder = (InviteAdapter.ViewHolder) adapter.onCreateViewHolder(new FrameLayout(host), 0);
        // Binds one holder to row 0 and then to row 1, as a recycled row would be; typing
        // afterwards must change only the second invite, so the first bind must leave nothing that
        // still writes to the first invite.
        adapter.bindItem(holder, 0);
        adapter.bindItem(holder, 1);
        holder.phoneEdit.setText("13900000002");
        assertEquals("13900000001", first.getPhone());
        assertEquals("13900000002", second.getPhone());
    }
}
