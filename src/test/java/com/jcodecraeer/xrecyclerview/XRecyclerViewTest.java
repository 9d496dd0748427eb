/*
 * Checks when XRecyclerView's pull-to-refresh and load-more call the listener, which only counts
 * calls. setUp gives the list three 50 px rows in an 800 px high layout, so every row fits and the
 * list is already at its end. Each change of scroll state to idle then stands for stopping at the
 * end, and the counts show when the list asks for more.
 */
package com.jcodecraeer.xrecyclerview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class XRecyclerViewTest {
    private XRecyclerView list;
    /**
     * Counts of onRefresh and onLoadMore calls, starting at zero for each test.
     */
    private int refreshes;
    private int loads;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new XRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                TextView row = new TextView(parent.getContext());
                // Fixed 50 px rows: the three of them take 150 of the 800 px.
                row.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
                return new RecyclerView.ViewHolder(row) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 3;
            }
        });
        list.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    @Test
    public void refreshAsksTheListenerUnlessPullRefreshIsOff() {
        list.refresh();
        assertEquals(1, refreshes);
        // Ends the first refresh before pull refresh is turned off.
        list.refreshComplete();

        list.setPullRefreshEnabled(false);
        list.refresh();
        // The count stays at 1: with pull refresh off, refresh() no longer calls the listener.
        assertEquals(1, refreshes);
    }

    @Test
    public void reachingTheEndLoadsMoreOnceUntilCompleteAndNeverAfterNoMore() {
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);
        // Still loading: another stop at the end doesn't ask again.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(1, loads);

        // Ending the load lets the next idle stop at the end ask again, bringing the count to 2.
        list.loadMoreComplete();
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);

        list.setNoMore(true);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);

        // No-more is cleared while loading more is on, and then loading more is turned off; the
        // count stays at 2, so turning loading more off is enough on its own to stop the request.
        list.setLoadingMoreEnabled(true);
        list.setNoMore(false);
        list.setLoadingMoreEnabled(false);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, loads);
    }
}
