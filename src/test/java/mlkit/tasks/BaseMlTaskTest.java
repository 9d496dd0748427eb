/*
 * Exercises BaseMlTask's lifecycle with a subclass that logs its initialize and teardown calls. A
 * direct executor makes each scheduled job finish before schedule returns, so results and logs can
 * be read straight away. retain, schedule and releaseAsync behave as a counted lifetime: the first
 * job after a retain initializes, later jobs reuse that, and a balancing release tears down. The
 * tests also cover how init failures, crashes, cancellation and executor rejection surface on the
 * returned Task, the order SerialExecutor keeps, and ResourceCleaner's run-once cleanup.
 */
package mlkit.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseMlTaskTest {

    /**
     * Runs each Runnable on the calling thread, which is why no test here waits for a Task.
     */
    private static final Executor DIRECT = Runnable::run;

    private static final class CountingTask extends BaseMlTask {
        final List<String> log = new ArrayList<>();
        /**
         * Number of initialize calls still to fail; getAndDecrement makes each call use up one, so
         * set(1) fails only the first call.
         */
        final AtomicInteger failInits = new AtomicInteger();

        @Override
        public void initialize() throws MlKitException {
            log.add("init");
            if (failInits.getAndDecrement() > 0) {
                throw new MlKitException("model missing", 14);
            }
        }

        @Override
        public void teardown() {
            log.add("teardown");
        }
    }

    @Test
    public void tasksRunAfterOneInitializeAndReleaseTearsDown() throws Exception {
        CountingTask task = new CountingTask();
        task.retain();
        Task first = task.schedule(DIRECT, () -> "a", new CancellationTokenSource().getToken());
        Task second = task.schedule(DIRECT, () -> "b", new CancellationTokenSource().getToken());
        assertEquals("a", first.getResult());
        assertEquals("b", second.getResult());
        // Two jobs but a single init: initialization runs once per retained lifetime.
        assertEquals(List.of("init"), task.log);

        task.releaseAsync(DIRECT);
        assertEquals(List.of("init", "teardown"), task.log);
        // Releasing more than was retained is refused.
        try {
            // The one retain was already balanced, so this second release must throw
            // IllegalStateException.
            task.releaseAsync(DIRECT);
            fail();
        } catch (IllegalStateException expected) {
        }
        // After teardown, a fresh retain plus schedule initializes again, adding a second "init"
        // to the log.
        task.retain();
        task.schedule(DIRECT, () -> "c", new CancellationTokenSource().getToken());
        assertEquals(List.of("init", "teardown", "init"), task.log);
    }

    @Test
    public void failuresAndCancellationReachTheTask() {
        CountingTask task = new CountingTask();
        task.failInits.set(1);
        task.retain();

        Task failedInit = task.schedule(DIRECT, () -> "never", new CancellationTokenSource().getToken());
        // The Task fails with the MlKitException initialize threw, so its code is the 14 thrown
        // there.
        assertEquals(14, ((MlKitException) failedInit.getException()).getErrorCode());
        Task crashed = task.schedule(DIRECT, () -> {
            throw new IllegalArgumentException("bad frame");
        }, new CancellationTokenSource().getToken());
        // A callable that throws fails the Task with an MlKitException of code 13 whose cause is
        // the thrown exception.
        MlKitException wrapped = (MlKitException) crashed.getException();
        assertEquals(13, wrapped.getErrorCode());
        assertTrue(wrapped.getCause() instanceof IllegalArgumentException);
        // Two inits: the failed initialize is tried again on the next schedule instead of being
        // remembered.
        assertEquals(List.of("init", "init"), task.log);

        CancellationTokenSource cancelled = new CancellationTokenSource();
        cancelled.cancel();
        List<String> ran = new ArrayList<>();
        Task skipped = task.schedule(DIRECT, () -> ran.add("ran"), cancelled.getToken());
        // A token cancelled before schedule cancels the Task, and the callable never runs.
        assertTrue(skipped.isCanceled());
        assertTrue(ran.isEmpty());

        Task rejected = task.schedule(runnable -> {
            throw new RejectedExecutionException("pool closed");
        }, () -> "x", new CancellationTokenSource().getToken());
        // An executor that refuses the work fails the Task with its own exception, not an
        // MlKitException.
        assertTrue(rejected.getException() instanceof RejectedExecutionException);
    }

    @Test
    public void serialExecutorRunsOneTaskAtATimeInOrder() {
        SerialExecutor serial = new SerialExecutor();
        List<Runnable> queued = new ArrayList<>();
        List<String> ran = new ArrayList<>();
        // The first job goes to an executor that only queues it, so nothing runs until the test
        // runs that Runnable; the next two wait behind it even though their executor is direct.
        serial.submit(queued::add, () -> ran.add("first"));
        serial.submit(DIRECT, () -> ran.add("second"));
        serial.submit(DIRECT, () -> ran.add("third"));
        assertTrue(ran.isEmpty());
        queued.get(0).run();
        // Running the queued first job drains the other two in submit order and leaves running
        // false.
        assertEquals(List.of("first", "second", "third"), ran);
        assertTrue(!serial.running);
    }

    @Test
    public void aCleanerRunsEachCleanupOnce() {
        ResourceCleaner cleaner = new ResourceCleaner();
        AtomicInteger cleaned = new AtomicInteger();
        Object resource = new Object();
        ResourceCleaner.Cleanable cleanable = cleaner.register(resource, cleaned::incrementAndGet);
        // The second clean does nothing: the count stays 1, and the registration is gone from
        // trackedRefs after the first.
        cleanable.clean();
        cleanable.clean();
        assertEquals(1, cleaned.get());
        assertTrue(cleaner.trackedRefs.isEmpty());
    }
}
