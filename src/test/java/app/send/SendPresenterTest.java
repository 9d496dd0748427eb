/*
 * Tests rating the bus service twice over: through SendPresenter against a local SchoolServer, and
 * through the BusCommentsActivity screen. The presenter test sends a rating without a score, then
 * one without words, expecting the two validation messages through onError, then two complete
 * ratings answered with code 200, the second reporting a count of 2. The page tests put one
 * company on the app bean, tap stars and labels, and check the submit button, the layout and that
 * sending finishes the page.
 */
package app.send;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderen.app.AppRunner;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.ui.commnet.BusCommentsActivity;
import com.dalderen.lib_yyt_commonRes.bean.UserInfoMsgBean;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import api.client.RetrofitClient;
import app.core.MainApplication;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Rating the bus service: stars and words are both needed, and each rating is kept. */
@RunWith(RobolectricTestRunner.class)
public class SendPresenterTest {

    private SchoolServer server;
    private ResultBean rated;
    private String error;
    /**
     * Set by either callback and cleared by await, so each wait ends only on an answer to the call
     * made after the last wait.
     */
    private boolean answered;

    private final SendView view = new SendView() {
        @Override
        public void onSuccess(ResultBean response) {
            rated = response;
            answered = true;
        }

        @Override
        public void onError(String msg) {
            error = msg;
            answered = true;
        }
    };

    /**
     * The parent's token is saved for every test, after RetrofitClient is reset against this
     * server's address.
     */
    @Before
    public void startServer() {
        server = SchoolServer.start();
        System.setProperty("xbkz.server", server.baseUrl());
        RetrofitClient.resetClient();
        SpUtils.saveToken(server.data.issueToken(server.data.accounts.get(SchoolData.PARENT_ID)));
    }

    @After
    public void stopServer() {
        System.clearProperty("xbkz.server");
        RetrofitClient.resetClient();
        server.stop();
    }

    /**
     * Up to 200 rounds of 20 ms, about 4 s, idling the main looper each round so the callback
     * runs.
     */
    private void await() throws InterruptedException {
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Cleared after every wait, answered or not, ready for the next call.
        answered = false;
    }

    @Test
    public void aRatingNeedsStarsAndWords() throws Exception {
        SendPresenter presenter = new SendPresenter(view);
        // A score of 0 with words present answers the 请选择评分 error, so the score is checked.
        presenter.submit(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, 2, 0, 0, "张师傅", "准时又安全", "");
        await();
        assertEquals("请选择评分", error);

        // A score of 5 with empty words answers 请填写评价内容.
        presenter.submit(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, 2, 5, 0, "张师傅", "", "");
        await();
        assertEquals("请填写评价内容", error);

        // The same rating with a score and words is accepted with code 200.
        presenter.submit(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, 2, 5, 0, "张师傅", "准时又安全", "");
        await();
        assertEquals(200, rated.getCode());

        // A second rating, score 4 and another value in the fourth argument, is kept beside the
        // first.
        presenter.submit(SchoolData.PARENT_ID, 1, SchoolData.SCHOOL_ID, 3, 4, 0, "张师傅", "司机很耐心", "");
        await();
        assertEquals(200, rated.getCode());
        // The data map's count is compared to 2.0, so it arrives as a Double.
        assertEquals(2.0, ((java.util.Map<?, ?>) rated.getData()).get("count"));
    }

    @Test
    public void theRatingPageSubmitsOnceStarsAndALabelAreChosen() {
        // One company with id 1 goes on the app bean before the page is built; the page is opened
        // with id 2 in its intent.
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        MainApplication.Companion.requireInstance().getAppBean().setCompanyList(Collections.singletonList(company));
        BusCommentsActivity page = Robolectric.buildActivity(BusCommentsActivity.class, new Intent().putExtra("id", 2)).setup().get();
        assertEquals("提交评价", page.submitBtn.getText().toString());
        // Submit starts disabled with nothing chosen.
        assertFalse(page.submitBtn.isEnabled());

        page.findViewById(R.id.star_img5).performClick();
        ViewGroup labels = page.findViewById(R.id.label_view);
        // One tap on the fifth star and one on the first label; the checks below compare star
        // positions and label colours.
        labels.getChildAt(0).performClick();
        // the stars stand in a row, and the chosen label looks other than the rest
        assertTrue(page.findViewById(R.id.star_img5).getLeft() > page.findViewById(R.id.star_img1).getLeft());
        assertEquals(page.findViewById(R.id.star_img1).getTop(), page.findViewById(R.id.star_img5).getTop());
        assertNotEquals(((TextView) labels.getChildAt(1)).getCurrentTextColor(), ((TextView) labels.getChildAt(0)).getCurrentTextColor());
        page.commentEdit.setText("准时又安全");
        page.submitBtn.performClick();
        // With stars, a label and words the send finishes the page once the answer comes back.
        AppRunner.awaitAnswer(page::isFinishing);
        assertTrue(page.isFinishing());
    }

    @Test
    public void theOnlyLabelTappedOffStaysChosenForTheRating() {
        UserInfoMsgBean.DataBean.CompanyListBean company = new UserInfoMsgBean.DataBean.CompanyListBean();
        company.setId(1);
        MainApplication.Companion.requireInstance().getAppBean().setCompanyList(Collections.singletonList(company));
        BusCommentsActivity page = Robolectric.buildActivity(BusCommentsActivity.class, new Intent().putExtra("id", 2)).setup().get();
        ViewGroup labels = page.findViewById(R.id.label_view);
        labels.getChildAt(0).performClick();
        // Tapping the only chosen label a second time doesn't unchoose it.
        labels.getChildAt(0).performClick();
        // the label stays chosen, on screen and in what the rating sends, and a star then allows sending
        assertTrue(labels.getChildAt(0).isSelected());
        // The choice also holds in labelList, the data the rating sends.
        assertTrue(page.labelList.get(0).isSelect());
        page.findViewById(R.id.star_img5).performClick();
        // With a label chosen, one star is enough to enable submit, though no words are typed.
        assertTrue(page.submitBtn.isEnabled());
    }
}
