package contacts;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;

import com.dalderen.family.R;
import com.dalderen.family.bean.LinkmanDataBean;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;

import java.util.List;

/**
 * The parent's contacts: the current child's class with its teachers; a teacher opens
 * TeacherLinkmanActivity.
 */
public class LinkmanFragment extends BaseFragmentNew<LinkmanPresenter> implements LinkmanView {
    public RecyclerView recyclerView;
    public LinkmanPresenter presenter;
    public LinkmanAdapter adapter;

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_frg_linkman;
    }

    @Override
    public void initPrepare() {
        presenter = new LinkmanPresenter(this);
    }

    @Override
    public void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Before a child is chosen its class is 0, and the server answers every class of the parent's children.
        presenter.loadLinkman(MainApplication.Companion.getInstance().getAppBean().getBaby().getClassId());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }

    @Override
    public void onLinkmanLoaded(List<LinkmanDataBean.DataBean> classes) {
        adapter = new LinkmanAdapter(getContext(), classes);
        recyclerView.setAdapter(adapter);
    }
}
