/*
 * Shows one of three paged lists in an XRecyclerView, picked by the type argument: dynamics,
 * placards or members. newInstance stores type and url in the arguments, onCreate reads them back,
 * onViewCreated finds the views, and initData wires the refresh and load-more listener and starts
 * the first load. Pull-to-refresh sets page to 1 and load-more increments it; each load goes to
 * PartyPresenter, which answers through one of the show methods or showError. The show methods end
 * both loading indicators, merge the page into the matching list, and install a new adapter over
 * it.
 */
package party.tissue;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.core.MainApplication;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.family.R;
import com.dalderen.family.bean.PartyDynamicBean;
import com.dalderen.teacher.bean.PartyMemberBean;
import com.dalderen.teacher.bean.PartyPlacardBean;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 资讯主列表
 */

public class PartyListFragment extends BaseFragment <PartyPresenter> implements PartyView{



    /**
     * Created in initPrepare; the loading listener dereferences it, so it has to be set before the
     * first refresh fires.
     */
    public PartyPresenter presenter;

    /**
     * These values match the type argument; any other type leaves the listener's switches without
     * a case, so no request is ever made.
     */
    public static final int PLACARD = 1;
    public static final int MEMBER = 2;
    public static final int DYNAMIC = 0;

    public int schoolId;
    public int type;
    public XRecyclerView recyclerView;
    public LinearLayout titleLayout;
    /**
     * An int passed to the presenter as its type parameter on every load.
     */
    public int url;

    /**
     * 1-based page of the current list; the show methods treat page 1 as a refresh that replaces
     * the list and any higher value as an append.
     */
    public int page;

    public List dynamics;
    public List placards;
    public List members;
    public DynamicAdapter dynamicAdapter;


    public static final PartyListFragment newInstance(int type, int url)
    {
        PartyListFragment frg = new PartyListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("url",url);

        frg.setArguments(bundle);
        return frg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is dereferenced without a check, so the fragment must be created through
        // newInstance or be given arguments.
        type = getArguments().getInt("type");
        url = getArguments().getInt("url");

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.yyt_fami_frg_tissue, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (XRecyclerView) view.findViewById(R.id.rect_view);
        titleLayout = (LinearLayout) view.findViewById(R.id.title_ll);
    }

    @Override
    public void initData() {

        // The title row is only made visible for the member list.
        if(type == MEMBER)
        {
            titleLayout.setVisibility(View.VISIBLE);
        }

        dynamics = new ArrayList();
        placards = new ArrayList();
        members = new ArrayList();

        // Read once when initData runs; later loads reuse this value.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                switch (type)
                {
                    case PLACARD:
                        presenter.loadPlacards(schoolId, url, page);
                        break;
                    case MEMBER:
                        presenter.loadMembers(schoolId, url, page);
                        break;
                    case DYNAMIC:
                        presenter.loadDynamics(schoolId, url, page);
                        break;
                }
            }

            @Override
            public void onLoadMore() {
                // Incremented before the request so it asks for the next page; showError undoes
                // this if the request fails.
                page++;
                switch (type)
                {
                    case PLACARD:
                        presenter.loadPlacards(schoolId, url, page);
                        break;
                    case MEMBER:
                        presenter.loadMembers(schoolId, url, page);
                        break;
                    case DYNAMIC:
                        presenter.loadDynamics(schoolId, url, page);
                        break;
                }
            }
        });

        // Starts the first load through the listener's onRefresh, which is why the listener is set
        // before this call.
        recyclerView.refresh();

    }


    @Override
    public void initPrepare()
    {
        presenter = new PartyPresenter(this);
    }




    @Override
    public void showError(String msg) {
        // Example: load-more moves page from 2 to 3, the request fails, and page returns to 2, so
        // the next load-more asks for page 3 again; a failed refresh leaves page at 1.
        if (page > 1) {
            page--;
        }
        // Both indicators are ended because the fragment does not record which kind of load was
        // running.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        ToastUtil.show(msg);
    }

    @Override
    public void showDynamics(PartyDynamicBean data) {

        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();

        // getData is dereferenced without a check; only the list inside may be null or empty.
        List<PartyDynamicBean.DataBean.ListBean> pageItems = data.getData().getList();
        int position = 0;
        if (page==1){
            //refresh
            dynamics.clear();
            // An empty first page leaves the list cleared, shows the no-data toast and returns
            // before any new adapter is set.
            if(pageItems == null || pageItems.size()==0)
            {
                // An existing adapter still holds the cleared dynamics list, so notifying it
                // empties the rows on screen.
                if (dynamicAdapter != null) {
                    dynamicAdapter.notifyDataSetChanged();
                }
                ToastUtil.show(getString(R.string.string_NoData));
                return;
            }
            dynamics.addAll(pageItems);
        }else {
            //load more
            position = dynamics.size();

            if(pageItems == null || pageItems.size()==0)
            {
                ToastUtil.show(getString(R.string.list_NoMoreData));
                return;
            }
            // Only on load-more is a page of fewer than 10 items treated as the last: with 7
            // items, setNoMore(true) stops further loads; a refresh never calls setNoMore.
            if(pageItems.size()<10) {
                recyclerView.setNoMore(true);
                ToastUtil.show(getString(R.string.list_NoMoreData));
            }else{
                recyclerView.setNoMore(false);
            }
            dynamics.addAll(pageItems);
        }
        // A new adapter is built over the same list each time; position is 0 after a refresh and
        // the old size after an append, so with 20 rows and 10 new ones the view scrolls to row
        // 20, the first new item.
        dynamicAdapter = new DynamicAdapter(getContext(),dynamics);
        recyclerView.setAdapter(dynamicAdapter);
        dynamicAdapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);
    }


    @Override
    public void showMembers(PartyMemberBean data) {

        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();


        List<PartyMemberBean.DataBean.ListBean> pageItems = data.getData().getList();

        int position = 0;
        if (page==1){
            //refresh
            members.clear();
            if(pageItems == null || pageItems.size()==0)
            {
                // An adapter over the cleared list is installed so rows from an earlier refresh
                // disappear.
                recyclerView.setAdapter(new MemberAdapter(getContext(),members));
                ToastUtil.show(getString(R.string.string_NoData));
                return;
            }
            members.addAll(pageItems);
        }else {
            //load more
            position = members.size();

            if(pageItems == null || pageItems.size()==0)
            {
                ToastUtil.show(getString(R.string.list_NoMoreData));
                return;
            }
            if(pageItems.size()<10) {
                recyclerView.setNoMore(true);
                ToastUtil.show(getString(R.string.list_NoMoreData));
            }else{
                recyclerView.setNoMore(false);
            }
            members.addAll(pageItems);
        }

        MemberAdapter adapter = new MemberAdapter(getContext(),members);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        recyclerView.scrollToPosition(position);

    }

    @Override
    public void showPlacards(PartyPlacardBean data) {
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        List<PartyPlacardBean.DataBean.ListBean> pageItems = data.getData().getList();
        int position = 0;

        if (page==1){
            //refresh
            placards.clear();
            if(pageItems == null || pageItems.size()==0)
            {
                // As with members, the emptied placard list is shown through a fresh adapter
                // before returning.
                recyclerView.setAdapter(new PlacardAdapter(getContext(),placards));
                ToastUtil.show(getString(R.string.string_NoData));
                return;
            }
            placards.addAll(pageItems);
        }else {
            //load more
            position = placards.size();

            if(pageItems == null || pageItems.size()==0)
            {
                ToastUtil.show(getString(R.string.list_NoMoreData));
                return;
            }
            if(pageItems.size()<10) {
                recyclerView.setNoMore(true);
                ToastUtil.show(getString(R.string.list_NoMoreData));
            }else{
                recyclerView.setNoMore(false);
            }
            placards.addAll(pageItems);
        }


        PlacardAdapter adapter = new PlacardAdapter(getContext(),placards);
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(position);

    }
}
