/*
 * Robolectric tests drive the semester evaluation flow against a local SchoolServer that is
 * started fresh for each test. Every EvaluatePresenter callback appends its result to one shared
 * list. answer() runs a request and returns the newest entry, so each presenter call reads as a
 * plain call that returns a value. Requests run as the teacher until a test stores the parent's
 * token. The tests cover four things: the table's state after one of two children is rated, the
 * index and details pages, a refused child from outside the class, and EvaluateAdapter2 adding an
 * entry for the page's own child.
 */
package com.demo.module_yyt_public.semester;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dalderen.app.AppRunner;
import com.dalderen.lib_yyt_commonRes.base.BaseView;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.SaveEvaluatePost;
import com.demo.module_yyt_public.bean.SemesterBean;
import com.demo.module_yyt_public.bean.StudentTempBean;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.email.EmailJobTest;
import com.google.gson.Gson;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import app.api2.ApiClient;
import app.evaluate.EvaluatePresenter;
import app.evaluate.EvaluateView;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** A teacher rates the class's children on the semester table; the parent sees the rated child's table. */
@RunWith(RobolectricTestRunner.class)
public class SemesterEvaluationJobTest {

    private SchoolServer server;
    /**
     * Every callback appends to this list, beans and messages alike. answer() only watches it
     * grow, so the caller's cast decides which kind it expects.
     */
    private final List<Object> answers = new ArrayList<>();
    /**
     * JUnit 4 builds a new test instance for each test method, so each test gets its own presenter
     * and answer list.
     */
    private final EvaluatePresenter presenter = new EvaluatePresenter(new EvaluateView() {
        @Override public void onEvaluateLoaded(EvaluateBean bean) { answers.add(bean); }
        @Override public void onStudentTempLoaded(StudentTempBean bean) { answers.add(bean); }
        @Override public void onSemesterLoaded(SemesterBean bean) { answers.add(bean); }
        @Override public void onResultSubmitted(ResultBean bean) { answers.add(bean); }
        // A message arrives here as a String. When a load finds nothing, answer() hands that
        // String back in place of a bean.
        @Override public void showMessage4(String msg) { answers.add(msg); }
        // Adds nothing to answers, so a token error would leave answer() waiting without ever
        // returning.
        @Override public void errorToken(BaseView baseView) { }
    });

    @Before
    public void startServer() {
        // Order matters here: the server starts first, then the client is reset, then the
        // teacher's token is stored, so the first request of the test runs as the teacher.
        server = AppRunner.startServer();
        ApiClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.TEACHER_ID)));
    }

    @After
    public void stopServer() {
        // Clears the server property and resets the client before stopping the server, so the next
        // test builds its client from scratch.
        System.clearProperty("xbkz.server");
        ApiClient.resetClient();
        server.stop();
    }

    /**
     * Records the list size before the request, waits until it grows, and returns the last entry.
     * If two callbacks land, only the latest is returned.
     */
    private Object answer(Runnable request) {
        int before = answers.size();
        request.run();
        AppRunner.awaitAnswer(() -> answers.size() > before);
        return answers.get(answers.size() - 1);
    }

    /** As EvaluateFragment's confirm builds it: one post per item, state 0 when something was entered. */
    private static SaveEvaluatePost post(int stuId, int itemId, int rating) {
        // Every post targets the same class and title 801. The item goes in typeId.
        SaveEvaluatePost post = new SaveEvaluatePost();
        post.setStuId(stuId);
        post.setClassId(SchoolData.CLASS_ID);
        post.setTitleId(801);
        post.setTypeId(itemId);
        post.setRating(rating);
        // A rating of 0 marks the post as state 1. For example, post(5002, 8011, 0) sends rating 0
        // with state 1, so it counts as nothing entered.
        post.setState(rating > 0 ? 0 : 1);
        return post;
    }

    @Test
    public void ratingOneOfTwoChildrenLeavesTheTableUnfinished() {
        EvaluateBean.DataBean table = ((EvaluateBean) answer(presenter::loadEvaluate)).getData().get(0);
        // Before any rating, the first table reads state 2.
        assertEquals(2, table.getState());
        List<StudentTempBean.DataBeanX.DataBean> pupils = ((StudentTempBean) answer(() ->
                presenter.loadStudentTemp(SchoolData.CLASS_ID, table.getId()))).getData().getData();
        // The seeded class holds two children, 5001 and 5002.
        assertEquals(2, pupils.size());

        // Child 5001 gets three rated items. Child 5002's only post is empty, so one of the two
        // children is rated.
        List<SaveEvaluatePost> posts = List.of(post(5001, 8011, 3), post(5001, 8012, 2), post(5001, 8021, 1), post(5002, 8011, 0));
        assertEquals(200, ((ResultBean) answer(() -> presenter.submitResult(new Gson().toJson(posts)))).getStatus());
        EvaluateBean.DataBean after = ((EvaluateBean) answer(presenter::loadEvaluate)).getData().get(0);
        // One rated child out of two moves the state from 2 to 1, and marking reads "1".
        assertEquals(1, after.getState());
        assertEquals("1", after.getMarking());
        // The first entry of the first category's first item keeps a rating of 3, matching
        // post(5001, 8011, 3).
        assertEquals(3, after.getList().get(0).getList2().get(0).getList().get(0).getRating());

        // From here on, the same presenter runs as the parent, because requests pick up the newly
        // stored token.
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
        SemesterBean rated = (SemesterBean) answer(() -> presenter.loadSemester(5001));
        assertEquals("2026学年第一学期发展评价", rated.getData().getData().get(0).getTableName());
        // Child 5002 has no rated table, so the answer is the message String from showMessage4,
        // not a SemesterBean.
        assertEquals("暂无数据", answer(() -> presenter.loadSemester(5002)));
    }

    @Test
    public void theTableOpensWithAPageForEachChild() {
        EvaluateIndexActivity index = Robolectric.buildActivity(EvaluateIndexActivity.class).setup().get();
        // The adapter is set only after the table list comes back, so waiting on it means the list
        // has loaded.
        AppRunner.awaitAnswer(() -> index.adapter != null);
        // The row as the list binds it (the shared list layout leaves the list no height at the test's size).
        RecyclerView rows = index.findViewById(R.id.rect_view);
        // Position 0 is the seeded table. The holder is created and bound directly on the list's
        // adapter.
        EvaluateAdapter.EvaluateViewHolder row = index.adapter.onCreateViewHolder(rows, 0);
        index.adapter.onBindViewHolder(row, 0);
        assertTrue(EmailJobTest.texts(row.itemView).containsAll(List.of("2026学年第一学期发展评价-向日葵班", "未评价")));
        row.itemView.performClick();
        // The row click starts the details page, and the shadow keeps that intent so the details
        // activity can be built from it.
        Intent open = Shadows.shadowOf(index).getNextStartedActivity();
        EvaluateDetailsActivity details = Robolectric.buildActivity(EvaluateDetailsActivity.class, open).setup().get();
        View pages = details.getWindow().getDecorView();
        // Waits for the second child's name, then checks that both children are shown.
        AppRunner.awaitAnswer(() -> EmailJobTest.texts(pages).contains("王小乐"));
        assertTrue(EmailJobTest.texts(pages).containsAll(List.of("王小雨", "王小乐")));
        // One page per child, each listing the table's two categories.
        for (androidx.fragment.app.Fragment page : details.getSupportFragmentManager().getFragments()) {
            // Every fragment in the manager is cast to EvaluateFragment, so any other fragment
            // kind there would fail the cast.
            assertEquals(2, ((app.evaluate.EvaluateFragment) page).adapter.getItemCount());
        }
    }

    @Test
    public void aChildOfAnotherClassIsRefused() {
        // Child 9999 is not in the teacher's class, so the server answers with status 500.
        ResultBean refused = (ResultBean) answer(() -> presenter.submitResult(new Gson().toJson(List.of(post(9999, 8011, 3)))));
        assertEquals(500, refused.getStatus());
        // Nothing is stored for the refused post: the first item's entry list stays empty.
        assertTrue(((EvaluateBean) answer(presenter::loadEvaluate)).getData().get(0).getList().get(0).getList2().get(0).getList().isEmpty());
    }

    @Test
    public void anItemRatedOnlyForAnotherChildOpensForThisChildAndKeepsTheOther() {
        // Mode 2 (stars, text and photos): the item holds only 5002's entry; the page is 5001's.
        EvaluateBean.DataBean.ListBeanX.List2Bean item = new EvaluateBean.DataBean.ListBeanX.List2Bean();
        EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean other = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
        other.setStuId(5002);
        item.setList(new ArrayList<>(List.of(other)));
        // The item, mode 2, page child 5001, and 5 go to the adapter. The item starts with only
        // 5002's entry.
        app.evaluate.EvaluateAdapter2 adapter = new app.evaluate.EvaluateAdapter2(
                androidx.test.core.app.ApplicationProvider.getApplicationContext(), new ArrayList<>(List.of(item)), 2, 5001, 5);
        RecyclerView parent = new RecyclerView(androidx.test.core.app.ApplicationProvider.getApplicationContext());
        parent.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(parent.getContext()));
        // Binding position 0 by hand runs the adapter's bind for the single item.
        adapter.onBindViewHolder(adapter.onCreateViewHolder(parent, 0), 0);
        // The bind keeps 5002's entry first and appends a new one for 5001, giving two entries.
        assertEquals(2, item.getList().size());
        assertEquals(5002, item.getList().get(0).getStuId());
        assertEquals(5001, item.getList().get(1).getStuId());
    }
}
