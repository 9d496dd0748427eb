/*
 * Defines five fixed flag sets, each with an index, an active flag and an exclusive flag, and
 * lists them in CONFIGS so that CONFIGS[i].index equals i. Only CONFIG_2 is inactive and only
 * CONFIG_1 is exclusive.
 */
package app.state;

public class StateFlags {

    public static final StateFlags
            CONFIG_0 = new StateFlags(0, true, false),
            CONFIG_1 = new StateFlags(1, true, true),
            CONFIG_2 = new StateFlags(2, false, false),
            CONFIG_3 = new StateFlags(3, true, false),
            CONFIG_4 = new StateFlags(4, true, false);

    public static final StateFlags[] CONFIGS = new StateFlags[]{
            CONFIG_0, CONFIG_1, CONFIG_2, CONFIG_3, CONFIG_4,
    };

    public final int index;
    public final boolean active;
    public final boolean exclusive;

    public StateFlags(int index, boolean active, boolean exclusive) {
        this.index = index;
        this.active = active;
        this.exclusive = exclusive;
    }

}
