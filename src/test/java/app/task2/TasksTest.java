/*
 * Checks the task helpers: Tasks.call wraps work into a task, Tasks.await blocks for its outcome,
 * and a TaskCompletionSource settles a task by hand. Awaiting goes through onWorker on the IO
 * executor, because the test's own thread counts as the main thread and await throws there.
 */
package app.task2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TasksTest {

    /**
     * Submits work to the IO executor and blocks on the future, so whatever work returns or throws
     * reaches the test.
     */
    private static Object onWorker(Callable<Object> work) throws Exception {
        Future<Object> future = TaskExecutors.getIoExecutor().submit(work);
        return future.get();
    }

    @Test
    public void awaitReturnsTheValueOfAWorkerTask() throws Exception {
        assertEquals("done", onWorker(() -> Tasks.await(Tasks.call(() -> "done"))));
    }

    @Test
    public void awaitRethrowsAFailureAndRefusesTheMainThread() throws Exception {
        // The exception is returned instead of thrown, so the test can inspect its type and cause.
        Object thrown = onWorker(() -> {
            try {
                Tasks.await(Tasks.call(() -> {
                    throw new IOException("offline");
                }));
                return null;
            } catch (Exception e) {
                return e;
            }
        });
        // await wraps the work's failure in an ExecutionException whose cause is the original
        // IOException.
        assertTrue(thrown instanceof ExecutionException);
        assertEquals("offline", ((Exception) thrown).getCause().getMessage());

        // Even a task that is already settled can't be awaited on this thread: await throws
        // IllegalStateException.
        TaskCompletionSource source = new TaskCompletionSource();
        source.setResult(1);
        try {
            Tasks.await(source.getTask());
            fail();
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void aSourceSettlesItsTaskOnceAndListenersSeeIt() {
        TaskCompletionSource source = new TaskCompletionSource();
        List<Object> seen = new ArrayList<>();
        source.getTask().addOnSuccessListener(seen::add).addOnFailureListener(seen::add);
        // One pair of listeners is added before settling and one after; both success listeners get
        // 7 and no failure listener runs, giving [7, 7].
        source.setResult(7);
        source.getTask().addOnSuccessListener(seen::add).addOnFailureListener(seen::add);
        assertEquals(List.of(7, 7), seen);
        try {
            // A second settle is refused, and the task stays successful with no exception.
            source.setException(new IOException("late"));
            fail();
        } catch (IllegalStateException expected) {
        }
        assertTrue(source.getTask().isSuccessful());
        assertSame(null, source.getTask().getException());
    }
}
