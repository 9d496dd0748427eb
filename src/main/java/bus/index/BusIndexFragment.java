/*
 * Shows a student's bus trips in a pull-to-refresh list and opens a detail screen when the user
 * taps a bus that has boarded, is running or has finished. onCreate reads the bus type,
 * onViewCreated finds the views, and initPrepare creates the presenter. initData then fills in the
 * ids and starts a refresh, whose onRefresh asks the presenter for the index. The presenter
 * answers through onIndexLoaded or onIndexError, and history results set the title text. initData
 * needs both the views and the presenter, because the refresh it starts calls
 * presenter.loadBusIndex.
 */
package bus.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.BusIndexDataBean;
import com.dalderen.qltbus.bean.StudentBusHistoryBean;
import com.dalderen.qltbus.ui.parantBus.details.BusDetailsParentActivity;

import app.common.SpCache;
import app.core.MainApplication;

import java.io.Serializable;
import java.util.List;

public class BusIndexFragment extends BaseFragment<BusIndexPresenter> implements BusIndexView {

    public XRecyclerView recyclerView;

    public BusListAdapter adapter;
    /**
     * Filled in once by initData and reused by every refresh and by loadData.
     */
    public int userId, companyId, schoolId, studentId;
    public int busType;
    /**
     * Replaced on each successful load and handed to the adapter, so the adapter's click positions
     * index straight into this list.
     */
    public List<BusIndexDataBean.DataBean> busList;
    public TextView titleMsg;
    public LinearLayout emptyLayout;
    public BusIndexPresenter presenter;

    /**
     * The "type" key must match the key onCreate reads. Arguments are kept when the fragment is
     * recreated.
     */
    public static BusIndexFragment newInstance(int busType) {

        BusIndexFragment fragment = new BusIndexFragment();
        Bundle args = new Bundle();
        args.putInt("type", busType);
        fragment.setArguments(args);
        return fragment;
    }




    @Override
    public void onIndexLoaded(BusIndexDataBean result) {
        // Stops the refresh indicator first, so it ends even when the list is empty.
        recyclerView.refreshComplete();
        busList = result.getData();
        if (busList.size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);

        } else {
            emptyLayout.setVisibility(View.GONE);

        }

        // A new adapter is built on each load, so the click listener is bound again to the current
        // list.
        adapter = new BusListAdapter(getContext(), busList);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setListener( position ->
                onBusItemClick(position));

    }

    @Override
    public void onIndexError(String msg) {
        // On failure the refresh only stops and the message is logged; the list keeps whatever the
        // last successful load showed.
        recyclerView.refreshComplete();
        ConsoleLogUtils.logDebug(msg);
    }

    @Override
    public void onHistoryError(String msg) {
        ConsoleLogUtils.logDebug(msg);

    }

    @Override
    public void initData() {

        // The bound id is stored as a string and defaults to "0". The value 0 means no bound
        // student, so the app's baby id is used; for example, "57" parses to 57 and is used
        // directly.
        String bindStudentIdText = (String) SpUtils.getValue("bindStudentId", "0");
        int bindStudentId = Integer.parseInt(bindStudentIdText);
        if (bindStudentId == 0){
            studentId = MainApplication.Companion.requireInstance().getAppBean().getBaby().getId();
        }else{
            studentId = bindStudentId;
        }
        SpCache.getString("CommonUserType");
        schoolId = MainApplication.Companion.requireInstance().getAppBean().getSchoolId();
        // Takes the first company, so the company list must hold at least one entry.
        companyId = MainApplication.Companion.requireInstance().getAppBean().getCompanyList().get(0).getId();
        userId = MainApplication.Companion.requireInstance().getAppBean().getUser_id();

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Each pull-to-refresh reloads the index with the cached ids and null for the
                // fourth argument. Load-more does nothing.
                presenter.loadBusIndex(userId, companyId, schoolId, null,studentId);
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Starts the first load through the listener's onRefresh. Paging is switched off because
        // only one page is ever requested.
        recyclerView.refresh();
        recyclerView.setLoadingMoreEnabled(false);
    }

    @Override
    public void initPrepare() {
        presenter = new BusIndexPresenter(this);


    }




    public final void onBusItemClick(int position ) {
        // Only statuses 1, 2 and 3 (boarded, running, finished, as the adapter's legend says) open
        // details; every other status is only logged.
        if (busList.get(position).getStatus() == 2|| busList.get(position).getStatus() == 1 || busList.get(position).getStatus() == 3){
            Intent intent = null;
            intent = new Intent(mContext, BusDetailsParentActivity.class);
            // Sets isStart to 1 when some other item is running. For example, with statuses [2,
            // 1], tapping position 1 sets it because item 0 has status 2, but tapping position 0
            // does not.
            for (int i = 0;i< busList.size();i++){
                if (busList.get(i).getStatus() ==2 ){
                    if(i != position)
                        intent.putExtra("isStart",1 );
                }
            }
            // The item is sent as Serializable, so the data bean must implement it.
            intent.putExtra("OBJ", (Serializable) busList.get(position));
            jump(intent,false);

        }
        else{
            ConsoleLogUtils.logDebug("暂未发车");
        }
    }

    public void loadData() {
        presenter.loadBusIndex(userId, companyId, schoolId, null,studentId);
        // Also asks for the first page of attendance history. Its result sets titleMsg through
        // onHistoryLoaded.
        presenter.loadStudentHistory(schoolId, studentId,1);
    }
    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set, as newInstance does.
        busType = this.getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        return inflater.inflate(R.layout.qlt_bus_frg_class_from, container, false);
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated( View view,  Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycl_view);
        titleMsg = view.findViewById(R.id.title_msg);
        emptyLayout = view.findViewById(R.id.empty_ll);

    }


    @Override
    public void onHistoryLoaded(StudentBusHistoryBean result ){
        // Shows the message of the first split of the first history record. When data or splits
        // are empty, the title stays as it was.
        if (result.getData() != null && result.getData().getData().size() > 0){
            if (result.getData().getData().get(0).getSplit().size() > 0){
                StudentBusHistoryBean.DataBean.DataBeanX.SplitBean splitBean = result.getData().getData().get(0).getSplit().get(0);
                titleMsg.setText(splitBean.getMsg());
            }
        }
    }

}
