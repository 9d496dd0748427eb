/*
 * Drives B21PrintTask end to end: a page is drawn on a Canvas, and commitJob sends it over the
 * shadowed Bluetooth socket to LabelPrinterDevice while the print runs off the test thread and
 * reports through the PrintCallback. Each test waits on a latch that the callback releases on
 * completion or on the first abnormal response. It then checks the error codes, the pages reported
 * as progress and the frames the printer counted by command byte. Some tests script the printer
 * first, with a held, replaced or resend reply, to steer the task into its cancel, busy, refusal
 * and fault paths.
 */
package com.melbebex.www.jcprintersdk.printer.b21spp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.graphics.Canvas;

import androidx.test.core.app.ApplicationProvider;

import com.melbebex.www.jcprintersdk.Constant;
import com.melbebex.www.jcprintersdk.LabelPrinterDevice;
import com.melbebex.www.jcprintersdk.ShadowLabelPrinterSocket;
import com.melbebex.www.jcprintersdk.callback.PrintCallback;
import com.melbebex.www.jcprintersdk.data.DataSend;
import com.melbebex.www.jcprintersdk.factory.connecttype.BluetoothDeviceAttributes;
import com.melbebex.www.jcprintersdk.util.BarCodeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A label with a barcode printed on a B21 printer over Bluetooth, through the SDK's own
 * print task, page rendering, row packets and print-task replies, with a printer at the socket.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowLabelPrinterSocket.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class B21PrintTaskTest {

    /**
     * The address only names the device; the shadowed socket links it to the in-memory printer.
     */
    private static final String PRINTER = "00:15:83:0A:12:34";

    private BluetoothDeviceAttributes connection;
    private LabelPrinterDevice printer;
    /**
     * Written by the print thread and read by the test thread, hence the synchronized lists.
     */
    private final List<Integer> progress = Collections.synchronizedList(new ArrayList<>());
    private final List<Integer> errors = Collections.synchronizedList(new ArrayList<>());
    /**
     * Released either on completion or on the first error, so a failing print also ends the wait
     * instead of running into the timeout.
     */
    private final CountDownLatch finished = new CountDownLatch(1);
    /**
     * Released on the first progress report, so a test can act once one copy is under way.
     */
    private final CountDownLatch firstCopy = new CountDownLatch(1);

    private final PrintCallback callback = new PrintCallback() {
        @Override
        public void onPrintProgress(int page) {
            progress.add(page);
            firstCopy.countDown();
        }

        @Override
        public void onPrintPageCompleted() {
            finished.countDown();
        }

        @Override
        public void onPageNumberReceivingTimeout() {
        }

        @Override
        public void onRibbonUsed(double ribbon) {
        }

        @Override
        public void onAbnormalResponse(int responseCode) {
            errors.add(responseCode);
            // Counting down here too means one event of either kind ends the wait; later events
            // have no effect.
            finished.countDown();
        }
    };

    @Before
    public void connect() throws Exception {
        Application application = ApplicationProvider.getApplicationContext();
        shadowOf(application).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        printer = new LabelPrinterDevice();
        // Set before the socket is created, since the shadow socket picks up the current printer
        // when it is built.
        LabelPrinterDevice.current = printer;
        connection = new BluetoothDeviceAttributes(PRINTER);
        assertTrue(connection.createSocket());
        assertTrue(connection.hasSocket());
        // A static flag that outlives each test, reset so every job starts from the same state.
        Constant.isExceptionExitPrint = false;
    }

    @After
    public void close() {
        // Runs after every test, whether it passes or fails.
        connection.closeSocket();
    }

    @Test
    public void printsTwoCopiesOfABarcodeLabel() throws Exception {
        B21PrintTask task = new B21PrintTask();
        // A label of 40 × 20 mm; the remaining arguments are left at 0.
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawBarCode(canvas, "2026121401", BarCodeUtil.BARCODE_TYPE_CODE128, 2, 2, 36, 14, 0.25, 3, 0, 0);
        task.endPage(0);

        // Two copies of the one page; commitJob returns while the print carries on, hence the
        // latch.
        task.commitJob(true, 2, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        // One progress report per copy, in order.
        assertEquals(Arrays.asList(1, 2), progress);
        assertTrue(task.endJob(connection.getOutputStream(), connection.getInputStream(), callback));
        // One print task, two pages of 20 mm at 8 dots a millimetre, each with the barcode's bars.
        assertEquals(1, printer.count(0x01));
        // 20 mm × 8 dots = 160 rows for each page.
        assertEquals(Arrays.asList(160, 160), printer.pageHeights());
        assertEquals(2, printer.count(0xE3));
        // The single 0xF3 frame ends the task on the printer; it is counted after endJob.
        assertEquals(1, printer.count(0xF3));
        assertEquals(0, printer.badFrames());
        List<Integer> dots = printer.blackDotsPerPage();
        // More than 1000 black dots shows the barcode really was rendered, and equal counts show
        // that both copies carried the same page.
        assertTrue(dots.get(0) > 1000);
        assertEquals(dots.get(0), dots.get(1));
    }

    @Test
    public void tallLabelIsSentInCheckedBlocksOf200Rows() throws Exception {
        // 30 mm is 240 rows: the first 200 are confirmed by the printer before the rest; here the
        // printer first asks for the block again, and the SDK re-requests the check.
        printer.askResendOnce();
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 30, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawLine(canvas, 1, 1, 39, 29, 1, 0);
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        assertEquals(Collections.singletonList(1), progress);
        // 30 mm × 8 = 240 rows, all received in spite of the resend.
        assertEquals(Collections.singletonList(240), printer.pageHeights());
        // Exactly one 0x86 frame, the re-request that DataGenerator.generateCheckData200 builds in
        // its third mode.
        assertEquals(1, printer.count(0x86));
        assertEquals(0, printer.badFrames());
    }

    @Test
    public void labelOf201RowsIsPrintedToItsLastRow() throws Exception {
        // 25.1 mm is 201 rows: the last row opens a second block of its own.
        B21PrintTask task = new B21PrintTask();
        // 25.1 × 8 = 200.8 dots, which come out as 201 rows.
        task.startJob(40, 25.1, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawRectangle(canvas, 1, 1, 38, 23, 0.5, 0, 0);
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        assertEquals(Collections.emptyList(), errors);
        // All 201 rows arrive, with the last one sent as a block of its own after the first 200.
        assertEquals(Collections.singletonList(201), printer.pageHeights());
        // It is still a single page.
        assertEquals(1, printer.count(0xE3));
    }

    @Test
    public void cancelEndsTheTaskOnThePrinter() throws Exception {
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawText(canvas, "Lunch box", 2, 2, 36, 8, 0, 0, 24f, (byte) 1, 1, 0, false, "");
        task.endPage(0);
        // Three copies, so the cancel arrives while copies are still left to print.
        task.commitJob(true, 3, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);
        assertTrue(firstCopy.await(20, TimeUnit.SECONDS));

        // Cancelled after the first copy: the task stops at the next copy and is ended on the printer.
        assertTrue(task.cancelJob(connection.getOutputStream(), connection.getInputStream(), callback));
        assertEquals(1, printer.count(0xF3));
        // A cancelled task prints nothing more and a new commit starts no work.
        int frames = printer.frames().size();
        task.commitJob(false, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);
        // Gives any work the commit might start time to reach the printer before the count is
        // taken.
        Thread.sleep(300);
        assertEquals(frames, printer.frames().size());
        // At most two of the three copies reported progress.
        assertTrue(progress.size() < 3);
    }

    @Test
    public void cancelWhileTheStartCommandIsAnsweredEndsTheTask() throws Exception {
        // A static cancel flag shared across tests, cleared before this job.
        DataSend.sCancelJob = false;
        CountDownLatch startArrived = new CountDownLatch(1);
        CountDownLatch release = new CountDownLatch(1);
        // The printer releases startArrived when the 0x01 start frame comes in, and holds its
        // reply until release is counted down.
        printer.holdReply(0x01, startArrived, release);
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawText(canvas, "Reading room", 2, 2, 36, 8, 0, 0, 24f, (byte) 0, 0, 0, false, "");
        task.endPage(0);
        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);
        assertTrue(startArrived.await(10, TimeUnit.SECONDS));

        // The cancel comes while the printer is still answering the start: no page is sent, the
        // task is ended on the printer and the cancel succeeds.
        AtomicBoolean cancelled = new AtomicBoolean();
        // cancelJob runs on its own thread because the start reply is still being held; its result
        // is kept for the test thread.
        Thread cancel = new Thread(() -> cancelled.set(task.cancelJob(connection.getOutputStream(), connection.getInputStream(), callback)));
        cancel.start();
        // Gives the cancel time to begin before the printer answers the start.
        Thread.sleep(100);
        release.countDown();
        // The 10 s limit keeps a hung cancel from stalling the test, and cancelled then stays
        // false, so the next assert fails.
        cancel.join(10000);
        assertTrue(cancelled.get());
        // No 0x03 frame and one 0xF3 frame: the task ended without sending its page.
        assertEquals(0, printer.count(0x03));
        assertEquals(1, printer.count(0xF3));
        assertTrue(progress.isEmpty());
    }

    @Test
    public void busyPrinterEndsTheJobBeforeItStarts() throws Exception {
        // The printer answers the 0xA5 frame with the busy reply.
        printer.answer(0xA5, Constant.PRINTER_IS_BUSY);
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawQrCode(canvas, "ABC-QR", 2, 2, 16, 0);
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        // Busy is reported as code 22 and the 0x01 start is never sent, so this check comes before
        // the start.
        assertEquals(Collections.singletonList(22), errors);
        assertEquals(0, printer.count(0x01));
        assertTrue(progress.isEmpty());
    }

    @Test
    public void refusedStartIsReportedAsOutOfPaper() throws Exception {
        // The start command itself is refused.
        printer.answer(0x01, Constant.REFUSE_START_PRINT);
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawText(canvas, "Class 3", 2, 2, 36, 8, 0, 0, 24f, (byte) 0, 0, 0, false, "");
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(20, TimeUnit.SECONDS));
        // Code 8 is reported and no 0x03 frame follows the refusal.
        assertEquals(Collections.singletonList(8), errors);
        assertEquals(0, printer.count(0x03));
    }

    @Test
    public void coverOpenedDuringThePageIsReportedWithItsCode() throws Exception {
        // The printer answers the page start with its fault frame (0xDB, value 2: cover open).
        printer.answer(0x13, LabelPrinterDevice.frame(0xDB, 2));
        B21PrintTask task = new B21PrintTask();
        task.startJob(40, 20, 0, 0, 0, 0, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.drawRectangle(canvas, 1, 1, 38, 18, 0.5, 0, 0);
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        // Only the first reported code is checked: value 2 in the fault frame gives code 1.
        assertTrue(finished.await(30, TimeUnit.SECONDS));
        assertFalse(errors.isEmpty());
        assertEquals(Integer.valueOf(1), errors.get(0));
        assertTrue(progress.isEmpty());
    }

    @Test
    public void marginsWiderThanTheLabelAreRejectedBeforeSending() throws Exception {
        B21PrintTask task = new B21PrintTask();
        // Margins of 12 and 10 mm on a 40 × 20 mm label.
        task.startJob(40, 20, 0, 12, 0, 10, 0);
        Canvas canvas = new Canvas();
        task.startPage(canvas, 0);
        task.endPage(0);

        task.commitJob(true, 1, 0, "", connection.getOutputStream(), connection.getInputStream(), callback);

        assertTrue(finished.await(10, TimeUnit.SECONDS));
        // Code 24 and an empty frame list show that the size check runs before anything is written
        // to the socket.
        assertEquals(Collections.singletonList(24), errors);
        assertTrue(printer.frames().isEmpty());
    }
}
