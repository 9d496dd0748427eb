package datetime;

/** A date and time picked in a picker, as epoch milliseconds. */
public class PickedDateTime {

    private final long time;

    public PickedDateTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return time;
    }
}
