/*
 * Tests the school circle against a local server. It covers posting from the add screen and
 * finding the post among the teacher's own, the presenter's comment, like and delete answers, and
 * the experience-sharing page. Setup signs in as the teacher and fills the app bean with user id,
 * login name, school id and a one-class list. The presenter test drives SchoolCirclePresenter
 * through an anonymous SchoolCircleView that appends a label per callback. The order of the
 * server's answers can then be checked as one list.
 */
package com.demo.module_yyt_public.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.bean.AppBean;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.bean.SchoolClassBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.circle.MySchoolcircleBean;
import com.demo.module_yyt_public.circle.add.AddCommunityActivity;
import com.demo.module_yyt_public.circle.myschoolcircle.MySchoolCircleActivity;
import com.demo.module_yyt_public.email.EmailJobTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import app.circle.SchoolCirclePresenter;
import app.circle.SchoolCircleView;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher posts to the school circle and finds the post among their own; likes, comments and deletes. */
@RunWith(RobolectricTestRunner.class)
public class SchoolCircleJobTest {

    private SchoolServer server;

    @Before
    public void startServer() {
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
        AppBean me = MainApplication.Companion.requireInstance().getAppBean();
        me.setUser_id(SchoolData.TEACHER_ID);
        me.setLogin_name("李明");
        me.setSchoolId(SchoolData.SCHOOL_ID);
        // One class, carrying the server's class id, forms the teacher's class list.
        SchoolClassBean.DataBean sunflower = new SchoolClassBean.DataBean();
        sunflower.setId(SchoolData.CLASS_ID);
        List<SchoolClassBean.DataBean> classes = new ArrayList<>();
        classes.add(sunflower);
        me.setSchoolClassList(classes);
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    @Test
    public void aPostWithoutTextIsRefusedAndAPostedOneIsListed() {
        Intent add = new Intent(RuntimeEnvironment.getApplication(), AddCommunityActivity.class).putExtra("type", 1);
        AddCommunityActivity adding = Robolectric.buildActivity(AddCommunityActivity.class, add).setup().get();
        adding.findViewById(R.id.right_tv).performClick();
        // Runs the main looper so the refusal toast is posted before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("请填写内容"), EmailJobTest.texts(ShadowToast.getLatestToast().getView()));
        ((EditText) adding.findViewById(R.id.community_tv)).setText("元旦联欢会");
        adding.findViewById(R.id.right_tv).performClick();
        // The add screen finishes once the post is accepted.
        AppRunner.awaitAnswer(adding::isFinishing);
        assertTrue(adding.isFinishing());

        Intent mine = new Intent(RuntimeEnvironment.getApplication(), MySchoolCircleActivity.class).putExtra("type", 1);
        MySchoolCircleActivity circle = Robolectric.buildActivity(MySchoolCircleActivity.class, mine).setup().get();
        View content = circle.getWindow().getDecorView();
        // The list loads asynchronously; the header count reaching 3 shows the new post is
        // included.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(content).contains("全部帖子(3)"));
        List<String> shown = EmailJobTest.texts(content);
        assertTrue(shown.toString(), shown.contains("全部帖子(3)") && shown.contains("元旦联欢会") && shown.contains("秋游去植物园"));
        // A post from the experience-sharing feed must not appear in the teacher's own circle.
        assertTrue(!shown.contains("区角活动的经验"));
    }

    @Test
    public void likesCommentsAndOnlyTheAuthorDeletes() {
        List<String> said = new ArrayList<>();
        List<MySchoolcircleBean> loaded = new ArrayList<>();
        // Each callback appends a label for what it answers in this presenter, which differs from
        // its name. onUpdateResult records a like, onDeleteResult a comment and onSuccess a
        // delete. showFailure2 and showError record the refused comment and the refused delete.
        SchoolCircleView view = new SchoolCircleView() {
            @Override public void onCircleListLoaded(MySchoolcircleBean bean) { loaded.add(bean); }
            @Override public void showError(String msg) { said.add("delete refused: " + msg); }
            @Override public void showFailure2(String msg) { said.add("comment refused: " + msg); }
            @Override public void showWarning(String msg) { said.add(msg); }
            @Override public void onSuccess(ResultBean bean) { said.add("deleted"); }
            @Override public void onLoadError(String msg) { said.add(msg); }
            @Override public void onDeleteResult(ResultBean bean) { said.add("commented"); }
            @Override public void onUpdateResult(ResultBean bean) { said.add("liked"); }
            @Override public void onSaveResult(ResultBean bean) { said.add("unliked"); }
            @Override public void onRefreshError(String msg) { said.add(msg); }
        };
        SchoolCirclePresenter presenter = new SchoolCirclePresenter(view);
        // This call is answered through onUpdateResult, so the first label is "liked".
        presenter.loadCircleDetail(7002);
        AppRunner.awaitAnswer(() -> said.size() == 1);
        // A non-empty comment on post 7002 comes back through onDeleteResult as "commented".
        presenter.sendText("玩得真开心", 7002);
        AppRunner.awaitAnswer(() -> said.size() == 2);
        // An empty comment is refused, and its message arrives through showFailure2.
        presenter.sendText("", 7002);
        AppRunner.awaitAnswer(() -> said.size() == 3);
        // The feed is delivered into the separate loaded list, so said keeps its count of 3.
        presenter.loadCircleFeed(1, 1);
        AppRunner.awaitAnswer(() -> !loaded.isEmpty());
        // The first post of page 1 is the one just liked and commented: one like and the new
        // comment at the head of its comments.
        MySchoolcircleBean.DataBean.ListBean autumn = loaded.get(0).getData().getList().get(0);
        assertEquals("秋游去植物园", autumn.getContent());
        assertEquals(1, autumn.getCirclesLike());
        assertEquals("玩得真开心", autumn.getCommentList().get(0).getContent());

        // With the parent's token, the delete request comes from someone other than the author.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        // Post 7001 with the teacher as author; the refusal arrives through showError.
        presenter.loadCircleComments(7001, SchoolData.TEACHER_ID);
        AppRunner.awaitAnswer(() -> said.size() == 4);
        // Checks both the four answers and the order they came in.
        assertEquals(List.of("liked", "commented", "comment refused: 请输入内容", "delete refused: 只能删除自己的帖子"), said);
    }

    @Test
    public void theExperienceSharingPageOpensWithItsTitleAndPosts() {
        CommunityActivity sharing = Robolectric.buildActivity(CommunityActivity.class).setup().get();
        View content = sharing.getWindow().getDecorView();
        // Idles inside the condition, so pending main-thread work runs before each read of the
        // texts.
        AppRunner.awaitAnswer(() -> { AppRunner.idle(); return EmailJobTest.texts(content).contains("区角活动的经验"); });
        assertTrue(EmailJobTest.texts(content).toString(), EmailJobTest.texts(content).containsAll(List.of("经验分享", "区角活动的经验")));
        sharing.findViewById(R.id.left_img).performClick();
        // The left image button finishes the screen.
        assertTrue(sharing.isFinishing());
    }
}
