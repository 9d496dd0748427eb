package adapter;

import java.util.List;

/**
 * One row of the salary sheet's right column: an item's value, row i beside row i of the other column. The
 * rows are drawn as the left column's are.
 */
public class SalaryValueAdapter extends SalaryKeyAdapter {

    public SalaryValueAdapter(List<String> items) {
        super(items);
    }
}
