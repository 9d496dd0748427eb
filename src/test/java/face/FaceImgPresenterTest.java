/*
 * Drives FaceImgPresenter against a local SchoolServer, signed in with the token of the PARENT_ID
 * account. It loads child 5001's face image, which starts with an empty path. A save with an empty
 * photo path is refused through showError, a save with a URL answers status 200, and a second load
 * returns that URL. Every view callback stores its argument and raises answered, which await polls
 * while idling the main looper. Setup and teardown set and clear the server property and reset the
 * Retrofit client.
 */
package face;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.bean.getFaceImgBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import api.client.RetrofitClient;
import schoolserver.SchoolData;
import schoolserver.SchoolServer;

/** Face collection for riders: a child's photo saved, then shown; a save without a photo refused. */
@RunWith(RobolectricTestRunner.class)
public class FaceImgPresenterTest {

    private SchoolServer server;
    private getFaceImgBean face;
    private ResultBean saved;
    private String error;
    /**
     * Raised by every callback, errorToken included, so a token failure also ends a wait; await
     * lowers it again so each request waits for its own answer.
     */
    private boolean answered;

    private final FaceImgView view = new FaceImgView() {
        @Override
        public void showFaceImage(getFaceImgBean bean) {
            face = bean;
            answered = true;
        }

        @Override
        public void onSuccess(ResultBean resultBean) {
            saved = resultBean;
            answered = true;
        }

        @Override
        public void showError(String msg) {
            error = msg;
            answered = true;
        }

        @Override
        public void errorToken(com.dalderen.lib_yyt_commonRes.base.BaseView baseView) {
            answered = true;
        }
    };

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

    private void await() throws InterruptedException {
        // At most 200 rounds of 20 ms, about 4 seconds, idling the main looper each round so
        // callbacks posted to it run. A timeout does not fail here; the next assertion fails
        // instead, for example face stays null.
        for (int i = 0; i < 200 && !answered; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        answered = false;
    }

    @Test
    public void aChildsFaceIsSavedAndThenShown() throws Exception {
        FaceImgPresenter presenter = new FaceImgPresenter(view);
        presenter.loadFaceImage(SchoolData.SCHOOL_ID, 0, 5001);
        await();
        assertEquals("", face.getData().getImagePath());

        // The same child with an empty photo path; the expected answer arrives through showError,
        // not onSuccess.
        presenter.saveFaceInfo(SchoolData.PARENT_ID, "13900000002", "", null, "妈妈", 1, 5001);
        await();
        assertEquals("请先拍摄人脸照片", error);

        presenter.saveFaceInfo(SchoolData.PARENT_ID, "13900000002", "https://files.school.example/face-5001.jpg", null, "妈妈", 1, 5001);
        await();
        assertEquals(200, saved.getStatus());

        presenter.loadFaceImage(SchoolData.SCHOOL_ID, 0, 5001);
        await();
        assertEquals("https://files.school.example/face-5001.jpg", face.getData().getImagePath());
    }
}
