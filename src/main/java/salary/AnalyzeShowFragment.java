/*
 * Displays one period of the attendance analysis as two text blocks, a summary and a day-by-day
 * trend. newInstance stores the period type and teacher flag in the arguments. initPrepare reads
 * them back and builds the presenter, and initData then asks it for either the logged-in
 * employee's figures or the school's. The presenter answers through the AnalyzeView methods, which
 * write into the text views found in onCreateView.
 */
package salary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseFragment;
import com.dalderen.qltbus.R;
import com.dalderen.qltbus.bean.salary.AnalyzeShowBabyBean;
import com.dalderen.qltbus.bean.salary.AnalyzeShowTeacherBean;

import app.core.MainApplication;

/**
 * 趋势分析的一页：type 1 本周、2 本月、3 上月；isTeacher 为 true 时是教师本人的考勤，否则是全园幼儿的出勤
 */
public class AnalyzeShowFragment extends BaseFragment<AnalyzePresenter> implements AnalyzeView {

    public int type;
    public boolean isTeacher;
    public TextView summaryView;
    public TextView trendView;
    public AnalyzePresenter presenter;

    public static AnalyzeShowFragment newInstance(int type, boolean isTeacher) {
        AnalyzeShowFragment fragment = new AnalyzeShowFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("isTeacher", isTeacher);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qlt_frg_analyze_show, container, false);
        summaryView = view.findViewById(R.id.analyze_summary);
        trendView = view.findViewById(R.id.analyze_trend);
        return view;
    }

    @Override
    public void initPrepare() {
        // If the arguments are missing, the page falls back to type 1 and isTeacher false, so it
        // shows the school's children.
        type = getArguments().getInt("type", 1);
        isTeacher = getArguments().getBoolean("isTeacher", false);
        presenter = new AnalyzePresenter(this);
        // The same instance is also stored as the base fragment's mPresenter.
        mPresenter = presenter;
    }

    @Override
    public void initData() {
        if (isTeacher) {
            presenter.loadTeacherAnalysis(MainApplication.Companion.requireInstance().getAppBean().getEmpId(), type);
        } else {
            presenter.loadBabyAnalysis(MainApplication.Companion.requireInstance().getAppBean().getSchoolId(), type);
        }
    }

    @Override
    public void showTeacherAnalysis(AnalyzeShowTeacherBean result) {
        AnalyzeShowTeacherBean.DataBean data = result.getData();
        // With no data block, both text views keep whatever they showed before.
        if (data == null) {
            return;
        }
        // The leave total adds six leave kinds: 1 sick day plus 2 compassionate days and no others
        // shows 请假：3天.
        summaryView.setText("出勤：" + data.getAttendanceNum() + "天\n迟到：" + data.getLateNum() + "次\n早退："
                + data.getLeaveEarlyNum() + "次\n请假：" + (data.getSickLeave() + data.getCompassionateLeave()
                + data.getMarriageLeave() + data.getMaternityLeave() + data.getFuneralLeave() + data.getOtherLeave()) + "天");
        StringBuilder trend = new StringBuilder();
        for (AnalyzeShowTeacherBean.DataBean.AttendanceTrendAnalysisInfoVOSBean day : data.getAttendanceTrendAnalysisInfoVOS()) {
            trend.append(day.getStatisticalDate()).append("  ").append(day.getAttendanceTimes()).append('\n');
        }
        // Each trend row is the date, two spaces, then the count. trim drops the last row's
        // newline, and an empty list leaves the text blank.
        trendView.setText(trend.toString().trim());
    }

    @Override
    public void showBabyAnalysis(AnalyzeShowBabyBean result) {
        AnalyzeShowBabyBean.DataBean data = result.getData();
        if (data == null) {
            return;
        }
        summaryView.setText("应出勤：" + data.getYingChuQin() + "\n正常：" + data.getZhengChang() + "\n病假：" + data.getBingJia()
                + "\n事假：" + data.getShiJia() + "\n其他：" + data.getQiTa() + "\n全园：" + data.getAllBaby());
        StringBuilder trend = new StringBuilder();
        // A null per-day list leaves the trend text empty, while the summary is still shown.
        if (data.getBabyNum() != null) {
            for (AnalyzeShowBabyBean.DataBean.BabyNumBean day : data.getBabyNum()) {
                trend.append(day.getTime()).append("  ").append(day.getTotal()).append('\n');
            }
        }
        trendView.setText(trend.toString().trim());
    }

    @Override
    public void showAnalyzeError(String msg) {
        // Errors replace only the summary text; the trend view keeps its previous contents.
        summaryView.setText(msg);
    }

    @Override
    public void onAnalyzeFailed(String msg) {
        summaryView.setText(msg);
    }
}
