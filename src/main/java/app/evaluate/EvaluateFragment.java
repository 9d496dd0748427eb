/*
 * Shows one student's evaluation sheet as a list and lets the teacher rate items, add or delete
 * photos, and submit the sheet. onCreate reads the arguments written by newInstance, onViewCreated
 * finds the list and the confirm button, and initData then registers for EventBus and builds an
 * EvaluateAdapter over evaluateList, which every handler edits in place. Rating changes recompute
 * the automatic grades of synthesized rows. Photo actions go out and come back as EventMessage
 * objects that carry the category, row and entry indices. The confirm button turns evaluateList
 * into SaveEvaluatePost objects and sends them as JSON through the presenter, whose success is
 * rebroadcast as a "submitTest" event.
 */
package app.evaluate;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.DescriptionBean;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.demo.module_yyt_public.bean.SaveEvaluatePost;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.LoadingDialogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import app.core.MainApplication;
import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class EvaluateFragment extends BaseFragment<EvaluatePresenter> implements EvaluateView {

    public EvaluateAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Sheet passed under "OBJ"; its getCount() is the highest rating and is used as the
     * "excellent" grade in every calculation below.
     */
    public EvaluateBean.DataBean dataBean;
    /**
     * Taken from dataBean in initAdapter; the adapter receives this same reference, so handlers
     * change entries here and then call notifyDataSetChanged.
     */
    public List<EvaluateBean.DataBean.ListBeanX> evaluateList;
    /**
     * Set while onRatingChanged runs, so a rating call that arrives during one is ignored instead
     * of recomputing grades twice.
     */
    public boolean isRating = false;
    /**
     * Reused between confirm taps; it is cleared and refilled each time rather than reallocated.
     */
    public List<SaveEvaluatePost> posts;
    public EvaluatePresenter mPresenter;

    public int stuId;
    public int tabPosition;
    public String stuName;

    /**
     * The bundle keys written here must match the ones read back in onCreate.
     */
    public static EvaluateFragment newInstance(int stuid, EvaluateBean.DataBean bean, String stuName, int position) {
        EvaluateFragment fragment = new EvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("OBJ", bean);
        bundle.putInt("stuId", stuid);
        bundle.putString("stuName", stuName);
        bundle.putInt("tabPosition", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Set by a confirm tap and cleared only in showErrorMessage; while it is true, further confirm
     * taps return at once.
     */
    public boolean submit = false;

    @Override
    public void showErrorMessage(String message) {
        LoadingDialogUtils.dismissLoading();
        ConsoleLogUtils.logDebug(message);
        // Clearing the flag after a failure lets the user press confirm again.
        submit = false;
    }

    @Override
    public void initData() {
        // Registration pairs with the unregister in onDestroy; statusEventBus receives events only
        // between the two.
        EventBusHelper.getDefault().register(this);
        initAdapter();
    }

    /**
     * Needs dataBean from onCreate and recyclerView from onViewCreated to be set already.
     */
    public final void initAdapter() {
        evaluateList = dataBean.getList();
        adapter = new EvaluateAdapter(mContext, evaluateList, dataBean.getEvaluationMethod(), stuId, dataBean.getCount());
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager1);
        recyclerView.setAdapter(adapter);
        adapter.setOnEvaluateActionListener(new EvaluateAdapter.OnEvaluateActionListener() {
            @Override
            public void onPicDelete(int ffPosition, int fPosition, int sPosition, int xPosition) {
                // The indices are category, row within the category, entry within the row, and
                // picture within that entry's comma-separated list.
                String description = evaluateList.get(ffPosition).getList2().get(fPosition).getList().get(sPosition).getDescription();
                DescriptionBean descriptionBean = new Gson().fromJson(description, DescriptionBean.class);
                // Rebuilds the list without index xPosition; for example "a,b,c" with xPosition 1
                // becomes "a,c".
                String[] strings = descriptionBean.getPic().split(",");
                StringBuffer s = new StringBuffer();
                for (int i = 0; i < strings.length; i++) {
                    if (i != xPosition) {
                        if ("".equals(s.toString())) {
                            s.append(strings[i]);
                        } else {
                            s.append(",").append(strings[i]);
                        }
                    }
                }
                descriptionBean.setPic(s.toString());
                evaluateList.get(ffPosition).getList2().get(fPosition).getList().get(sPosition).setDescription(new Gson().toJson(descriptionBean));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRatingChanged(int ffPosition, int fPosition, int sPosition, int rating) {
                if (!isRating) {
                    isRating = true;
                    LoadingDialogUtils.showLoading(mContext, null);
                    // The listener reports a zero-based star index, and the stored rating is
                    // one-based.
                    evaluateList.get(ffPosition).getList2().get(fPosition).getList().get(sPosition).setRating(rating + 1);

                    // cot counts the non-synthesized rows in this category whose entry at
                    // sPosition holds the top rating; it counts only rows reached before the loop
                    // breaks.
                    int cot = 0;
                    for (int z = 0; z < evaluateList.get(ffPosition).getList2().size(); z++) {
                        //统计已经评优秀总数  评级指标不算优秀
                        EvaluateBean.DataBean.ListBeanX.List2Bean list2Bean = evaluateList.get(ffPosition).getList2().get(z);
                        if (list2Bean.getIsSynthesize() == 0 && list2Bean.getList().get(sPosition).getRating() == dataBean.getCount()) {
                            cot += 1;
                        }
                        //评分之后自动评级
                        if ("1".equals(list2Bean.getSetting())) {
                            if (list2Bean.getIsSynthesize() == 1) {
                                //自动评级
                                int count = 0;
                                String[] splitArr = list2Bean.getRegulation().split(",");
                                // Example with count 4 and regulation "5,4,3,2,1": cot 3 falls in
                                // 4..3 and gives rating 4-1=3; cot 1 falls in 2..1 and gives
                                // 4-2=2.
                                for (int i = 1; i < splitArr.length - 1; i += 2) {
                                    count += 1;
                                    //判断是否是优秀或者是否合格
                                    int max = Integer.parseInt(splitArr[i]);
                                    int min = Integer.parseInt(splitArr[i + 1]);
                                    if (max >= cot && cot >= min) {
                                        list2Bean.getList().get(sPosition).setRating(dataBean.getCount() - count);
                                    }
                                }
                                // This runs after the range loop, so reaching the first threshold
                                // overrides any range grade with the top rating.
                                if (cot >= Integer.parseInt(splitArr[0])) {
                                    //优秀
                                    list2Bean.getList().get(sPosition).setRating(dataBean.getCount());
                                }
                                // This runs last, so being below the final threshold always ends
                                // as rating 1.
                                if (cot < Integer.parseInt(splitArr[splitArr.length - 1])) {
                                    //不合格
                                    list2Bean.getList().get(sPosition).setRating(1);
                                }
                                // Only the first synthesized row with setting "1" in this category
                                // is graded.
                                break;
                            }
                        }
                    }
                    //统计全部分类的优秀总数，对综合指标自动评级
                    int total = 0;
                    for (int i = 0; i < evaluateList.size(); i++) {
                        for (int j = 0; j < evaluateList.get(i).getList2().size(); j++) {
                            EvaluateBean.DataBean.ListBeanX.List2Bean List2Bean2 = evaluateList.get(i).getList2().get(j);
                            // Rows with no entry at sPosition are skipped, so the index below
                            // cannot go past the end of the list.
                            if (List2Bean2.getList().size() > sPosition) {
                                if (List2Bean2.getIsSynthesize() == 0 && List2Bean2.getList().size() > 0 && List2Bean2.getList().get(sPosition).getRating() == dataBean.getCount()) {
                                    total += 1;
                                }
                                // The same regulation format and grade order as above, applied to
                                // the running total. Because total grows as the loops advance, the
                                // row sees only the counts from rows visited before it.
                                if ("1".equals(List2Bean2.getSetting()) && List2Bean2.getIsSynthesize() == 2) {
                                    int level = 0;
                                    String[] rules = List2Bean2.getRegulation().split(",");
                                    for (int r = 1; r < rules.length - 1; r += 2) {
                                        level += 1;
                                        int max = Integer.parseInt(rules[r]);
                                        int min = Integer.parseInt(rules[r + 1]);
                                        if (max >= total && total >= min) {
                                            List2Bean2.getList().get(sPosition).setRating(dataBean.getCount() - level);
                                        }
                                    }
                                    if (total >= Integer.parseInt(rules[0])) {
                                        //优秀
                                        List2Bean2.getList().get(sPosition).setRating(dataBean.getCount());
                                    }
                                    if (total < Integer.parseInt(rules[rules.length - 1])) {
                                        //不合格
                                        if (List2Bean2.getList().size() == 0) {
                                            EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean ListBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                                            ListBean.setStuId(stuId);
                                            ListBean.setRating(1);
                                        }
                                        List2Bean2.getList().get(sPosition).setRating(1);
                                    }
                                    // This break leaves only the row loop for this category; the
                                    // loop over categories continues.
                                    break;
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // Everything above runs in a single call, so the loading dialog is dismissed
                    // and the guard cleared before any other rating is handled.
                    LoadingDialogUtils.dismissLoading();
                    isRating = false;
                }
            }

            @Override
            public void onPhotoClick(int ffPosition, int fPosition, int sPosition, int fiPosition) {
                // The photo request goes out as a "cramer" event; the result comes back as
                // "showPhoto" with the same indices, handled in statusEventBus.
                EventMessage eventMessage = new EventMessage();
                eventMessage.setAction("cramer");
                eventMessage.setOuterIndex(ffPosition);
                eventMessage.setMiddleIndex(fPosition);
                eventMessage.setPicIndex(fiPosition);
                eventMessage.setItemIndex(sPosition);
                EventBusHelper.getDefault().post(eventMessage);
            }
        });
    }


    @Override
    public void initPrepare() {
        mPresenter = new EvaluatePresenter(this);
    }


    @Override
    public void onResultSubmitted(ResultBean bean) {
        EventMessage eventMessage = new EventMessage();
        eventMessage.setAction("submitTest");
        // picIndex carries the tab position in this event, not a picture index.
        eventMessage.setPicIndex(tabPosition);
        EventBusHelper.getDefault().post(eventMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read in onCreate so that they are available before initAdapter uses them.
        dataBean = (EvaluateBean.DataBean) getArguments().getSerializable("OBJ");
        stuId = getArguments().getInt("stuId");
        stuName = getArguments().getString("stuName");
        tabPosition = getArguments().getInt("tabPosition");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_evaluate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.evaluate_rv1);
        View btn_confirm = view.findViewById(R.id.btn_confirm);
        // A method reference routes the click to onConfirmClick, which checks the view id again.
        btn_confirm.setOnClickListener(this::onConfirmClick);
    }

    public void onConfirmClick(View v) {
        if (v.getId() == R.id.btn_confirm) {
            if (submit) {
                return;
            }
            submit = true;
            LoadingDialogUtils.showLoading(mContext, null);


            if (posts == null) {
                posts = new ArrayList<>();
            }
            posts.clear();
            // One post is built for every row of every category, including synthesized rows.
            for (int i = 0; i < evaluateList.size(); i++) {
                for (int j = 0; j < evaluateList.get(i).getList2().size(); j++) {
                    EvaluateBean.DataBean.ListBeanX.List2Bean List2Bean = evaluateList.get(i).getList2().get(j);
                    SaveEvaluatePost post = new SaveEvaluatePost();
                    // Appraiser, company and school come from the application's login data, so a
                    // logged-in user must exist before submitting.
                    post.setAppraiser(MainApplication.Companion.requireInstance().getAppBean().getLogin_name());
                    post.setCompId(MainApplication.Companion.requireInstance().getAppBean().getCompId());
                    post.setSchoolId(MainApplication.Companion.requireInstance().getAppBean().getSchoolId());
                    post.setStuId(stuId);
                    post.setClassId(dataBean.getClassId());
                    post.setStuName(stuName);
                    post.setParentId(dataBean.getParentId());
                    post.setGrades(dataBean.getGrade());
                    post.setTitleId(dataBean.getId());
                    post.setTypeId(List2Bean.getId());
                    // Only the entry whose stuId matches this student fills rating, description,
                    // id and state. If none matches, the post is still added with those fields
                    // unset.
                    for (int a = 0; a < List2Bean.getList().size(); a++) {
                        if (stuId == List2Bean.getList().get(a).getStuId()) {
                            // An id of 0 leaves the post's id unset.
                            if (evaluateList.get(i).getList2().get(j).getList().get(a).getId() != 0) {
                                post.setId(evaluateList.get(i).getList2().get(j).getList().get(a).getId() + "");
                            }
                            post.setRating(evaluateList.get(i).getList2().get(j).getList().get(a).getRating());
                            post.setDescription(evaluateList.get(i).getList2().get(j).getList().get(a).getDescription());
                            DescriptionBean descriptionBean = new Gson().fromJson(post.getDescription(), DescriptionBean.class);
                            // State 0 marks an item with some input: a rating, a non-null picture
                            // value or non-empty text. State 1 marks an item with none.
                            if (post.getRating() > 0 || (descriptionBean != null && descriptionBean.getPic() != null) || (descriptionBean != null && !TextUtils.isEmpty(descriptionBean.getContent()))) {
                                post.setState(0);
                            } else {
                                post.setState(1);
                            }
                            break;
                        }
                    }
                    posts.add(post);
                }
            }
            LogUtils.e("XYZ-----" + new Gson().toJson(posts));
            // The loading dialog stays open; it is closed by showErrorMessage or by an
            // "updateOver" event.
            mPresenter.submitResult(new Gson().toJson(posts));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void statusEventBus(EventMessage eventMessage) {
        // A taken photo is appended to the picture list of the entry named by the event's indices.
        if ("showPhoto".equals(eventMessage.getAction())) {
            String description = evaluateList.get(eventMessage.getOuterIndex()).getList2().get(eventMessage.getMiddleIndex()).getList().get(eventMessage.getItemIndex()).getDescription();
            DescriptionBean descriptionBean = new Gson().fromJson(description, DescriptionBean.class);
            LogUtils.e("拍照前存的数据-----" + new Gson().toJson(descriptionBean));
            // An empty list becomes just the new path; otherwise "a" plus path "b" becomes "a,b".
            if ("".equals(descriptionBean.getPic())) {
                descriptionBean.setPic(eventMessage.getPhotoPath());
            } else {
                descriptionBean.setPic(descriptionBean.getPic() + "," + eventMessage.getPhotoPath());
            }
            evaluateList.get(eventMessage.getOuterIndex()).getList2().get(eventMessage.getMiddleIndex()).getList().get(eventMessage.getItemIndex()).setDescription(new Gson().toJson(descriptionBean));
            LogUtils.e("拍照后存的数据-----" + new Gson().toJson(descriptionBean));
            adapter.notifyDataSetChanged();
        } else if ("star".equals(eventMessage.getAction())) {
            for (int i = 0; i < evaluateList.size(); i++) {
                for (int j = 0; j < evaluateList.get(i).getList2().size(); j++) {
                    boolean b = false;
                    for (int k = 0; k < evaluateList.get(i).getList2().get(j).getList().size(); k++) {
                        if (stuId == evaluateList.get(i).getList2().get(j).getList().get(k).getStuId()) {
                            evaluateList.get(i).getList2().get(j).getList().get(k).setRating(dataBean.getCount());
                            b = true;
                        }

                    }
                    EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean;
                    if (!b) {
                        listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                        listBean.setStuId(stuId);
                        listBean.setRating(dataBean.getCount());
                        evaluateList.get(i).getList2().get(j).getList().add(listBean);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        } else if ("updateOver".equals(eventMessage.getAction())) {
            LoadingDialogUtils.dismissLoading();
        }
    }
}
