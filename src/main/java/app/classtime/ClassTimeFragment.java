/*
 * Fetches the grade time entries for one work id through its presenter and lists them in a
 * RecyclerView. The id is written into the fragment arguments by newInstance and read back in
 * onCreate. The lookups in onViewCreated must run before initData, because initData uses
 * recyclerView. Results arrive in showGradeTimes, which builds a fresh adapter for each response.
 */
package app.classtime;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.GradeTimeBean;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;

import java.util.List;

public class ClassTimeFragment extends BaseFragmentNew<ClassTimePresenter> implements ClassTimeView {
    public RecyclerView recyclerView;
    public ImageView addButton;
    public int workId;
    /**
     * Use this factory rather than the constructor, since onCreate reads workId from arguments
     * that this method sets.
     */
    public static final ClassTimeFragment newInstance(int workId) {
        ClassTimeFragment fragment = new ClassTimeFragment();
        Bundle args = new Bundle();
        args.putInt("workId", workId);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getContentView() {
        return R.layout.yyt_base_frg_recycler_layout;
    }

    @Override
    public void initData() {
        presenter.loadGradeTimes(workId);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void initPrepare() {
        presenter=new ClassTimePresenter(this);
    }
    public List<GradeTimeBean.DataBean> gradeTimes;
    public ClassTimeAdapter adapter;
    @Override
    public void showGradeTimes(GradeTimeBean info) {
        gradeTimes=info.getData();
        // Each response gets a new adapter instead of updating the old list.
        adapter=new ClassTimeAdapter(mContext,gradeTimes);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    public ClassTimePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the id stored by newInstance; without arguments, getArguments returns null and
        // this line fails.
        workId = getArguments().getInt("workId");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
        addButton = view.findViewById(R.id.add_btn);
    }
}
