/*
 * Shows one student's weekly performance record: a term and week header, seven school ratings as
 * text, the teacher's comment, and six home ratings drawn as one to three stars. The record,
 * student id, class id and parent flag travel in the arguments Bundle built by newInstance, and
 * are read in onCreate and again in onVisible. onViewCreated binds every view to a field, and
 * initData then fills them from the record, so the views must be bound before initData runs. When
 * home ratings are missing, a parent sees a button that opens ReplyPerformanceActivity with the
 * same record and ids.
 */
package app.performance;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.PerformanceDetailsBean;
import com.demo.module_yyt_public.studentperformance.ReplyPerformanceActivity;
import com.dalderen.lib_yyt_commonRes.base.BaseFragment;

public class PerformanceFragment extends BaseFragment<StudentPerformancePresenter> implements PerformanceView{

    /**
     * The record being shown, read from the "bean" argument; initData dereferences it without
     * checks, so it must be non-null by then.
     */
    public PerformanceDetailsBean performanceDetails;

    /**
     * Seven school rating labels, filled by initData in this order: 1 politeness, 2 hands-on
     * ability, 3 self-care, 4 emotion, 5 learning interest, 6 language, 7 expression.
     */
    public TextView statusText1;
    public TextView statusText2;
    public TextView statusText3;
    public TextView statusText4;
    public TextView statusText5;
    public TextView statusText6;
    public TextView statusText7;
    public TextView teacherRemarkText;
    public TextView teacherNameText;
    /**
     * Six home rating rows, each with three star images and a label named startTextN: row 1
     * communication, 2 parent-child, 3 politeness, 4 self-care, 5 learning interest, 6 emotion.
     * Stars fill from the left, so starN1 is lit in every case.
     */
    public ImageView star11;
    public ImageView star12;
    public ImageView star13;
    public TextView startText1;
    public ImageView star21;
    public ImageView star22;
    public ImageView star23;
    public TextView startText2;
    public ImageView star31;
    public ImageView star32;
    public ImageView star33;
    public TextView startText3;
    public ImageView star41;
    public ImageView star42;
    public ImageView star43;
    public TextView startText4;
    public ImageView star51;
    public ImageView star52;
    public ImageView star53;
    public TextView startText5;
    public ImageView star61;
    public ImageView star62;
    public ImageView star63;
    public TextView startText6;
    /**
     * Container for the star rows, shown only when all six home ratings are present.
     */
    public LinearLayout homePerformanceLayout;
    public TextView parentRemarkText;
    /**
     * Holds parentRemarkText; initData makes it visible only when the record has family advice and
     * never hides it.
     */
    public LinearLayout parentLayout;
    public TextView parentBtn;
    /**
     * Wraps the reply button; it is hidden once home ratings exist and shown only to parents while
     * they are missing.
     */
    public LinearLayout parentBtnLayout;
    /**
     * Passed to ReplyPerformanceActivity by onReplyClick, together with classId and the record.
     */
    public int stuId;
    public int classId;
    /**
     * Decides whether the reply button appears when home ratings are missing.
     */
    public boolean isParent;
    /**
     * Header views: yearTimeText gets the school year range and term, weekNumText gets the week
     * number, and initData makes yearTimeLayout visible.
     */
    public TextView yearTimeText;
    public TextView weekNumText;
    public RelativeLayout yearTimeLayout;

    /**
     * The keys written here must match those read in onCreate and onVisible. stuId and classId go
     * in as boxed Integers through putSerializable, and getInt reads them back because the stored
     * object is an Integer.
     */
    public static final PerformanceFragment newInstance(PerformanceDetailsBean bean,int stuId,int classId ,boolean isParent) {
        PerformanceFragment manFragment = new PerformanceFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putSerializable("stuId", stuId);
        bundle.putSerializable("classId", classId);
        bundle.putBoolean("isParent",isParent);
        manFragment.setArguments(bundle);
        return manFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null for a fragment built without setArguments, so creating it any way
        // other than newInstance makes this line throw.
        performanceDetails = (PerformanceDetailsBean) getArguments().getSerializable("bean");
        stuId = getArguments().getInt("stuId");
        classId = getArguments().getInt("classId");
        isParent = getArguments().getBoolean("isParent");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must contain every id looked up in onViewCreated; a missing id leaves its
        // field null and initData then fails on it.
        return inflater.inflate(R.layout.yyt_function_frg_performance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds each view to its field; initData writes to all of these, so it can only run after
        // this method.
        statusText1 = view.findViewById(R.id.status_tv1);
        statusText2 = view.findViewById(R.id.status_tv2);
        statusText3 = view.findViewById(R.id.status_tv3);
        statusText4 = view.findViewById(R.id.status_tv4);
        statusText5 = view.findViewById(R.id.status_tv5);
        statusText6 = view.findViewById(R.id.status_tv6);
        statusText7 = view.findViewById(R.id.status_tv7);
        teacherRemarkText = view.findViewById(R.id.teacher_remark_tv);
        teacherNameText = view.findViewById(R.id.teacher_name);
        star11 = view.findViewById(R.id.star_1_1);
        star12 = view.findViewById(R.id.star_1_2);
        star13 = view.findViewById(R.id.star_1_3);
        startText1 = view.findViewById(R.id.start_tv1);
        star21 = view.findViewById(R.id.star_2_1);
        star22 = view.findViewById(R.id.star_2_2);
        star23 = view.findViewById(R.id.star_2_3);
        startText2 = view.findViewById(R.id.start_tv2);
        star31 = view.findViewById(R.id.star_3_1);
        star32 = view.findViewById(R.id.star_3_2);
        star33 = view.findViewById(R.id.star_3_3);
        startText3 = view.findViewById(R.id.start_tv3);
        star41 = view.findViewById(R.id.star_4_1);
        star42 = view.findViewById(R.id.star_4_2);
        star43 = view.findViewById(R.id.star_4_3);
        startText4 = view.findViewById(R.id.start_tv4);
        star51 = view.findViewById(R.id.star_5_1);
        star52 = view.findViewById(R.id.star_5_2);
        star53 = view.findViewById(R.id.star_5_3);
        startText5 = view.findViewById(R.id.start_tv5);
        star61 = view.findViewById(R.id.star_6_1);
        star62 = view.findViewById(R.id.star_6_2);
        star63 = view.findViewById(R.id.star_6_3);
        startText6 = view.findViewById(R.id.start_tv6);
        homePerformanceLayout = view.findViewById(R.id.home_performance_ll);
        parentRemarkText = view.findViewById(R.id.parent_remark_tv);
        parentLayout = view.findViewById(R.id.parent_ll);
        parentBtn = view.findViewById(R.id.parent_btn);
        parentBtnLayout = view.findViewById(R.id.parent_btn_ll);
        yearTimeText = view.findViewById(R.id.year_time_tv);
        weekNumText = view.findViewById(R.id.week_num);
        yearTimeLayout = view.findViewById(R.id.year_time_ll);
        // Looks up parent_btn again, the same view as parentBtn, and routes its taps to
        // onReplyClick.
        view.findViewById(R.id.parent_btn).setOnClickListener(this::onReplyClick);
    }

    @Override
    public void initPrepare() {

    }

    /**
     * Starts ReplyPerformanceActivity with stuId, classId and the current record under the keys
     * "stuId", "classId" and "bean"; mContext and jump are inherited.
     */
    public void onReplyClick(View v) {
        jump(new Intent(mContext, ReplyPerformanceActivity.class)
                .putExtra("stuId",stuId)
                .putExtra("bean",performanceDetails)
                .putExtra("classId",classId), false);
    }

    /**
     * Fills the views from performanceDetails in three stages: the header, the school ratings,
     * then either the home star rows or the reply button. Each branch sets only some visibilities,
     * so a repeat call from onVisible leaves untouched any view its branch does not set.
     */
    @Override
    public void initData() {
        String termType = "";
        // End year of the range; a school year of 17 is shown as "17-18" followed by the term
        // text.
        int schoolYear1 = performanceDetails.getSchoolYear() + 1;
        // Term type 1 picks the first-term text ("school year, first term, No."); any other value,
        // 0 included, picks the second-term text. Both end with 第, an ordinal prefix for the week
        // number set just after.
        if (1 == performanceDetails.getTermType()) {
            termType = "学年       第一学期      第";
        } else {
            termType = "学年       第二学期      第";
        }
        yearTimeText.setText(performanceDetails.getSchoolYear() + "-" + schoolYear1 + termType);   //学年
        // weekNum is an int, so it is turned into its digits first; setText(int) would treat the
        // number as a string resource id.
        weekNumText.setText(Integer.toString(performanceDetails.getWeekNum())+"");
        yearTimeLayout.setVisibility(View.VISIBLE);

        // School scale: "1" shows 好 (good), "2" shows 较好 (fairly good), and any other value,
        // including null or empty, falls to 一般 (average). Calling equals on the literal keeps a
        // null getter result from throwing.
        if ("1".equals(performanceDetails.getPolitenessPark())) {
            statusText1.setText("好");          //谦让有礼
        } else if ("2".equals(performanceDetails.getPolitenessPark())) {
            statusText1.setText("较好");
        } else {
            statusText1.setText("一般");
        }
        // The same three-way mapping repeats for each label; a new category needs its own getter
        // branch and a new statusText field bound in onViewCreated.
        if ("1".equals(performanceDetails.getHandsOnAbilityPark())) {
            statusText2.setText("好");
        } else if ("2".equals(performanceDetails.getHandsOnAbilityPark())) {
            statusText2.setText("较好");
        } else {
            statusText2.setText("一般");
        }
        if ("1".equals(performanceDetails.getSelfCarePark())) {
            statusText3.setText("好");
        } else if ("2".equals(performanceDetails.getSelfCarePark())) {
            statusText3.setText("较好");
        } else {
            statusText3.setText("一般");
        }
        if ("1".equals(performanceDetails.getEmotionPark())) {
            statusText4.setText("好");
        } else if ("2".equals(performanceDetails.getEmotionPark())) {
            statusText4.setText("较好");
        } else {
            statusText4.setText("一般");
        }
        if ("1".equals(performanceDetails.getLearningInterestPark())) {
            statusText5.setText("好");
        } else if ("2".equals(performanceDetails.getLearningInterestPark())) {
            statusText5.setText("较好");
        } else {
            statusText5.setText("一般");
        }
        if ("1".equals(performanceDetails.getLanguagePark())) {
            statusText6.setText("好");
        } else if ("2".equals(performanceDetails.getLanguagePark())) {
            statusText6.setText("较好");
        } else {
            statusText6.setText("一般");
        }
        if ("1".equals(performanceDetails.getExpressionPark())) {
            statusText7.setText("好");
        } else if ("2".equals(performanceDetails.getExpressionPark())) {
            statusText7.setText("较好");
        } else {
            statusText7.setText("一般");
        }

        teacherRemarkText.setText(performanceDetails.getTeacherComment());
        teacherNameText.setText("老师：" + performanceDetails.getTeacherName());

        // Home ratings count as present only when all six home fields are non-empty, and
        // familyAdvice is not part of this test. A single empty field sends the whole record to
        // the else branch, which hides every star row.
        if (!TextUtils.isEmpty(performanceDetails.getCommunicationHome())
                && !TextUtils.isEmpty(performanceDetails.getEmotionHome())
                && !TextUtils.isEmpty(performanceDetails.getPolitenessHome())
                && !TextUtils.isEmpty(performanceDetails.getLearningInterestHome())
                && !TextUtils.isEmpty(performanceDetails.getParentChildHome())
                && !TextUtils.isEmpty(performanceDetails.getSelfCareHome())
        ) {
            // Once home ratings are present, the reply button is hidden for everyone, parent or
            // not.
            parentBtnLayout.setVisibility(View.GONE);
            homePerformanceLayout.setVisibility(View.VISIBLE);

            // The home scale runs the other way from the school one: "3" gives one star and 一般,
            // "2" gives two stars and 较好, and any other non-empty value gives three stars and 好.
            // For example, "1" lights all three stars.
            if ("3".equals(performanceDetails.getCommunicationHome())) {
                star11.setImageResource(R.drawable.click_star_icon);
                star12.setImageResource(R.drawable.not_click_star_icon);
                star13.setImageResource(R.drawable.not_click_star_icon);
                startText1.setText("一般");
            } else if ("2".equals(performanceDetails.getCommunicationHome())) {
                star11.setImageResource(R.drawable.click_star_icon);
                star12.setImageResource(R.drawable.click_star_icon);
                star13.setImageResource(R.drawable.not_click_star_icon);
                startText1.setText("较好");
            } else {
                star11.setImageResource(R.drawable.click_star_icon);
                star12.setImageResource(R.drawable.click_star_icon);
                star13.setImageResource(R.drawable.click_star_icon);
                startText1.setText("好");
            }
            // Each later row repeats this mapping with its own field, stars and label. Every
            // branch sets all three images, so no star keeps an earlier state.
            if ("3".equals(performanceDetails.getParentChildHome())) {
                star21.setImageResource(R.drawable.click_star_icon);
                star22.setImageResource(R.drawable.not_click_star_icon);
                star23.setImageResource(R.drawable.not_click_star_icon);
                startText2.setText("一般");
            } else if ("2".equals(performanceDetails.getParentChildHome())) {
                star21.setImageResource(R.drawable.click_star_icon);
                star22.setImageResource(R.drawable.click_star_icon);
                star23.setImageResource(R.drawable.not_click_star_icon);
                startText2.setText("较好");
            } else {
                star21.setImageResource(R.drawable.click_star_icon);
                star22.setImageResource(R.drawable.click_star_icon);
                star23.setImageResource(R.drawable.click_star_icon);
                startText2.setText("好");
            }
            if ("3".equals(performanceDetails.getPolitenessHome())) {
                star31.setImageResource(R.drawable.click_star_icon);
                star32.setImageResource(R.drawable.not_click_star_icon);
                star33.setImageResource(R.drawable.not_click_star_icon);
                startText3.setText("一般");
            } else if ("2".equals(performanceDetails.getPolitenessHome())) {
                star31.setImageResource(R.drawable.click_star_icon);
                star32.setImageResource(R.drawable.click_star_icon);
                star33.setImageResource(R.drawable.not_click_star_icon);
                startText3.setText("较好");
            } else {
                star31.setImageResource(R.drawable.click_star_icon);
                star32.setImageResource(R.drawable.click_star_icon);
                star33.setImageResource(R.drawable.click_star_icon);
                startText3.setText("好");
            }
            if ("3".equals(performanceDetails.getSelfCareHome())) {
                star41.setImageResource(R.drawable.click_star_icon);
                star42.setImageResource(R.drawable.not_click_star_icon);
                star43.setImageResource(R.drawable.not_click_star_icon);
                startText4.setText("一般");
            } else if ("2".equals(performanceDetails.getSelfCareHome())) {
                star41.setImageResource(R.drawable.click_star_icon);
                star42.setImageResource(R.drawable.click_star_icon);
                star43.setImageResource(R.drawable.not_click_star_icon);
                startText4.setText("较好");
            } else {
                star41.setImageResource(R.drawable.click_star_icon);
                star42.setImageResource(R.drawable.click_star_icon);
                star43.setImageResource(R.drawable.click_star_icon);
                startText4.setText("好");
            }
            if ("3".equals(performanceDetails.getLearningInterestHome())) {
                star51.setImageResource(R.drawable.click_star_icon);
                star52.setImageResource(R.drawable.not_click_star_icon);
                star53.setImageResource(R.drawable.not_click_star_icon);
                startText5.setText("一般");
            } else if ("2".equals(performanceDetails.getLearningInterestHome())) {
                star51.setImageResource(R.drawable.click_star_icon);
                star52.setImageResource(R.drawable.click_star_icon);
                star53.setImageResource(R.drawable.not_click_star_icon);
                startText5.setText("较好");
            } else {
                star51.setImageResource(R.drawable.click_star_icon);
                star52.setImageResource(R.drawable.click_star_icon);
                star53.setImageResource(R.drawable.click_star_icon);
                startText5.setText("好");
            }
            if ("3".equals(performanceDetails.getEmotionHome())) {
                star61.setImageResource(R.drawable.click_star_icon);
                star62.setImageResource(R.drawable.not_click_star_icon);
                star63.setImageResource(R.drawable.not_click_star_icon);
                startText6.setText("一般");
            } else if ("2".equals(performanceDetails.getEmotionHome())) {
                star61.setImageResource(R.drawable.click_star_icon);
                star62.setImageResource(R.drawable.click_star_icon);
                star63.setImageResource(R.drawable.not_click_star_icon);
                startText6.setText("较好");
            } else {
                star61.setImageResource(R.drawable.click_star_icon);
                star62.setImageResource(R.drawable.click_star_icon);
                star63.setImageResource(R.drawable.click_star_icon);
                startText6.setText("好");
            }
            // Family advice is optional; its block is shown only when the advice is non-empty, and
            // otherwise keeps its current visibility.
            if (!TextUtils.isEmpty(performanceDetails.getFamilyAdvice())) {
                parentLayout.setVisibility(View.VISIBLE);
                parentRemarkText.setText(performanceDetails.getFamilyAdvice());
            }
        } else {
            // Without home ratings the star rows are hidden. The reply button is shown only to a
            // parent; for anyone else its visibility is left as it was.
            homePerformanceLayout.setVisibility(View.GONE);
            if (isParent) {   //是否为家长操作
                parentBtnLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * When getIsFirst() returns false, this re-reads all four arguments and redraws through
     * initData, so the screen follows the arguments Bundle rather than the earlier field values.
     * It relies on onViewCreated having bound the views.
     */
    @Override
    public void onVisible() {
        super.onVisible();
        if (!getIsFirst()) {
            performanceDetails = (PerformanceDetailsBean) getArguments().getSerializable("bean");
            stuId = getArguments().getInt("stuId");
            classId = getArguments().getInt("classId");
            isParent = getArguments().getBoolean("isParent");
            initData();

        }
    }
}
