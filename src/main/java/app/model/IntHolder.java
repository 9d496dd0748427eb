/*
 * Mutable box for one int: anyone can reassign the public value field, and getValue reads whatever
 * value it holds at that moment.
 */
package app.model;

public class IntHolder {
    public int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
