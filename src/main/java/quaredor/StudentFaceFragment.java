/*
 * Shows one page of student face tiles, either for one class or, with class id 0, for the whole
 * school. Its students arrive through the arguments from newInstance and are read back in
 * onCreate. initData measures the screen width, builds the adapter through setFaceMode and wires
 * pull-to-refresh to the page's own presenter, whose reply comes back through showClassData.
 * setFaceMode decides whether the full list or a filtered copy of students without a face path is
 * shown, and a tap opens QuareDorSelectActivity with that same list.
 */
package quaredor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.QuareDorClassAndStudentBean;
import com.demo.module_yyt_public.bean.StuInfsBean;
import com.demo.module_yyt_public.quaredor.QuareDorSelectActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.bean.EventStatusBean;
import app.core.MainApplication;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import eventbus.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

public class StudentFaceFragment extends BaseFragmentNew<FacePresenter> implements FaceView {
    private XRecyclerView recyclerView;

    private FacePresenter presenter;
    private ArrayList students;
    private ArrayList noFaceStudents;
    private StuFaceAdapter adapter;
    private int classId;
    private int screenWidth;
    private boolean faceMode = true;  //false 时只显示未录入人脸的学生


    /**
     * Copies the given list into an ArrayList of StuInfsBean because the bundle stores a
     * parcelable array list; classId 0 marks the whole-school page.
     */
    public static final StudentFaceFragment newInstance(List list, int classId) {
        StudentFaceFragment fragment = new StudentFaceFragment();
        Bundle bundle = new Bundle();
        ArrayList temp = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            temp.add((StuInfsBean) list.get(i));
        }
        bundle.putParcelableArrayList("stuList", temp);
        bundle.putInt("classId", classId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_function_frg_student_face;
    }

    @Override
    public void initData() {
        // Registered here and unregistered in onDestroy, so updates are received from the first
        // load until the fragment is destroyed.
        EventBusHelper.getInstance().register(this);
        showContent();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Measured before setFaceMode so the adapter gets the real width for its label corners.
        screenWidth = displayMetrics.widthPixels;
        // With no students the adapter is not created here; it is built later by showClassData
        // after a refresh.
        if (students != null && students.size() > 0) {
            setFaceMode(faceMode);
        }
        final int schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();

        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads the whole school; showClassData then keeps only this page's
                // class.
                presenter.loadClasses(schoolId);
            }

            @Override
            public void onLoadMore() {
            }
        });
    }

    @Override
    public void initPrepare() {
        presenter = new FacePresenter(this);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads back what newInstance stored; getArguments is non-null for instances created
        // through newInstance.
        students = getArguments().getParcelableArrayList("stuList");
        classId = getArguments().getInt("classId");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.getInstance().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.rect_view);
    }


    /**
     * POSTING runs the handler on the thread that posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void statusEventBus(EventStatusBean status) {
        if ("updateClassFragment".equals(status.getType())) {
            // The student is looked up by stuId in the full list, since the posted index may come
            // from another page or from the filtered list.
            for (int i = 0; i < students.size(); i++) {
                StuInfsBean stu = (StuInfsBean) students.get(i);
                // Every student with that id gets the new path, and the adapter is redrawn for
                // each match. noFaceStudents holds the same objects, so a filtered page also shows
                // the new path, though the student stays listed until the mode is set again.
                if (stu.getStuId() == status.getItemId()) {
                    stu.setFacePath(status.getMsg());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void showClassData(QuareDorClassAndStudentBean data) {
        recyclerView.refreshComplete();
        // The list is cleared and refilled in place, then the adapter for the current mode is
        // rebuilt over it.
        students.clear();
        for (int i = 0; i < data.getData().getStuInfs().size(); i++) {
            // Class id 0 keeps every student; otherwise only students whose class id equals this
            // page's are kept.
            if (classId == 0) {
                students.add(data.getData().getStuInfs().get(i));
            } else if (classId != 0 && data.getData().getStuInfs().get(i).getClassId() == classId) {
                students.add(data.getData().getStuInfs().get(i));
            }
        }
        // Rebuilding through setFaceMode also recomputes the filtered list from the refreshed
        // students.
        setFaceMode(faceMode);
    }

    public void setFaceMode(boolean faceMode) {
        this.faceMode = faceMode;
        if (faceMode) {
            // A new adapter is built on every call; full mode hands it the students list itself,
            // so later in-place changes to that list are seen by the adapter.
            adapter = new StuFaceAdapter(mContext, students, screenWidth);
            recyclerView.setAdapter(adapter);
        } else {
            // The filtered list is reused across calls, so the click listener always reads the
            // current filter result.
            if (noFaceStudents == null) {
                noFaceStudents = new ArrayList();
            } else {
                noFaceStudents.clear();
            }

            for (int i = 0; i < students.size(); i++) {
                // Same empty-or-null test the adapter uses for its status label, so every filtered
                // student shows that label.
                if (TextUtils.isEmpty(((StuInfsBean) students.get(i)).getFacePath())) {
                    noFaceStudents.add((StuInfsBean) students.get(i));
                }
            }
            adapter = new StuFaceAdapter(mContext, noFaceStudents, screenWidth);
            recyclerView.setAdapter(adapter);
        }
        adapter.setListener(new StuFaceAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(getActivity(), QuareDorSelectActivity.class);
                // The mode captured here matches the list handed to the adapter, so the tapped
                // position indexes into the list that is sent.
                if (faceMode) {
                    intent.putParcelableArrayListExtra("list", students);
                } else {
                    intent.putParcelableArrayListExtra("list", noFaceStudents);
                }
                intent.putExtra("position", position);
                jump(intent, false);
            }
        });
    }
}
