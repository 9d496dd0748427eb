/*
 * Models six steps, each with an open state and a closed (halfStep) state, ordered by index and
 * listed in STATES. Steps 0 to 4 use indexes 0 to 9, while step 5 uses index 10 for both of its
 * states, so STATES[11] is STEP_5_CLOSED. next() moves an open state to its closed partner and
 * previous() moves a closed one back.
 */
package app.state;

public class StepState {

    public static final StepState
            STEP_0_OPEN = new StepState(0, false),
            STEP_0_CLOSED = new StepState(1, true),
            STEP_1_OPEN = new StepState(2, false),
            STEP_1_CLOSED = new StepState(3, true),
            STEP_2_OPEN = new StepState(4, false),
            STEP_2_CLOSED = new StepState(5, true),
            STEP_3_OPEN = new StepState(6, false),
            STEP_3_CLOSED = new StepState(7, true),
            STEP_4_OPEN = new StepState(8, false),
            STEP_4_CLOSED = new StepState(9, true),
            STEP_5_OPEN = new StepState(10, false),
            STEP_5_CLOSED = new StepState(10, true);

    public static final StepState[] STATES = new StepState[]{
            STEP_0_OPEN, STEP_0_CLOSED,
            STEP_1_OPEN, STEP_1_CLOSED,
            STEP_2_OPEN, STEP_2_CLOSED,
            STEP_3_OPEN, STEP_3_CLOSED,
            STEP_4_OPEN, STEP_4_CLOSED,
            STEP_5_OPEN, STEP_5_CLOSED,
    };

    public final int index;
    public final boolean halfStep;

    public StepState(int index, boolean halfStep) {
        this.index = index;
        this.halfStep = halfStep;
    }

    /**
     * A lower index than the other's counts as before; at an equal index, only an open state or
     * STEP_4_CLOSED does. Example: STEP_5_OPEN.isBefore(STEP_5_CLOSED) is true and the reverse is
     * false, and an open state counts as before itself.
     */
    public boolean isBefore(StepState state) {
        return index < state.index || (!halfStep || STEP_4_CLOSED == this) && index == state.index;
    }

    public StepState next() {
        // An open state at index i gives STATES[i + 1], its closed partner, which for STEP_5_OPEN
        // is STATES[11]; a closed state returns itself.
        return halfStep ? this : STATES[index + 1];
    }

    public StepState previous() {

        if (!halfStep) {
            return this;
        }

        // Closed steps sit at odd indexes, so the entry before one is its open step, e.g.
        // STEP_2_CLOSED (5) gives STATES[4]. STEP_5_CLOSED, which shares index 10, gives
        // STEP_5_OPEN. If that entry is also closed, the method returns STEP_0_OPEN.
        StepState state = this == STEP_5_CLOSED ? STEP_5_OPEN : STATES[index - 1];

        if (state.halfStep) {
            return STEP_0_OPEN;
        } else {
            return state;
        }
    }

}
