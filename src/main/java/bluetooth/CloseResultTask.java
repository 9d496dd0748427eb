/*
 * Posted after a GATT close; returns the printer to 16777216 and reports the closed device as
 * Disconnected.
 */
package bluetooth;

import app.printer.Printer;

public final class CloseResultTask implements Runnable {

    public CloseTask closeTask;

    public CloseResultTask(CloseTask closeTask) {
        this.closeTask = closeTask;
    }

    @Override
    public final void run() {
        closeTask.printer.setState(16777216);
        closeTask.printer.onConnectionStateChanged(closeTask.device, Printer.ConnectionState.Disconnected);
    }

}
