package mlkit.tasks;

import java.util.concurrent.Callable;

import async.ResultSource;
import errors.MlException;

public final class CallableRunnable implements Runnable {
  public final Callable callable;
  public final ResultSource completer;

  public CallableRunnable(Callable callable, ResultSource completer) {
    this.callable = callable;
    this.completer = completer;
  }

  @Override
  public final void run() {
    Object call;
    // MlException passes through unchanged. Any other exception is wrapped with code 13.
    try {
      call = callable.call();
    } catch (MlException error) {
      completer.setError(error);
      return;
    } catch (Exception e) {
      completer.setError(new MlException("Internal error has occurred when executing ML Kit tasks", 13, e));
      return;
    }
    completer.setValue(call);
  }
}
