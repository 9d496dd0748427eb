/*
 * Builds a SalaryBabyAdapter over a single child whose status is 7 inside a bare Robolectric
 * activity, creates and binds its one row by hand, and checks that the row's status view is
 * visible and shows the label for that status.
 */
package salary;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dalderen.qltbus.bean.salary.SalaryBabyClassBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The class day's children: a child on leave of the other kind (code 7) shows that leave's badge. */
@RunWith(RobolectricTestRunner.class)
public class SalaryBabyAdapterTest {

    @Test
    public void aChildOnOtherLeaveShowsItsBadge() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SalaryBabyClassBean.DataBean.BabyListBean baby = new SalaryBabyClassBean.DataBean.BabyListBean();
        baby.setStudentName("王小雨");
        baby.setStatus(7);
        SalaryBabyAdapter adapter = new SalaryBabyAdapter(activity, Collections.singletonList(baby), "向日葵班");

        // The parent is a plain FrameLayout and the view type is 0, because the row is made
        // directly rather than through a RecyclerView.
        SalaryBabyAdapter.BabyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 0 is the step that fills statusView from the child's status; before it
        // the view's text and visibility are not yet set from the data.
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.statusView.getVisibility());
        assertEquals("其他假", row.statusView.getText().toString());
    }
}
