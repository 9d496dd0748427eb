/*
 * Shows a school's meal plan for one day. A week-strip calendar or a date picker picks the day,
 * the meal types for that day are fetched, and the dishes and a picture for a meal type are
 * requested in turn. Each view callback starts the next request: showMealTypes calls
 * loadRecipeDetails, and showRecipeDetails calls loadRecipeImage. The date text in timeText is the
 * shared state those follow-up requests read, so it has to hold the current day before their
 * results arrive. Tapping a meal type flags it as selected and reloads its dishes for the same
 * date.
 */
package com.dalderen.family.ui.main.index.schoolrecipe;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dalderen.family.R;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.family.bean.MealsBeans;
import com.dalderen.family.bean.RecipeDetailsBean;
import com.dalderen.family.bean.SchoolRecipeImgBean;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;

import app.family.net.AppPaths;
import app.core.MainApplication;
import app.support.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import recipe.RecipeDetailAdapter;
import recipe.SchoolRecipePresenter;
import recipe.SchoolRecipeView;

/**
 * 食谱
 */
public class SchoolRecipeActivity extends BaseActivity<SchoolRecipePresenter> implements SchoolRecipeView {

    public TextView noDataView;
    public TextView titleText;
    public ImageView leftImg;
    public ImageView rightImg1;

    public RecyclerView typeRecycler;

    public RecyclerView mealRecycler;

    public ImageView foodImg;

    public View baseLine;
    public RelativeLayout titleLayout;
    public ImageView rightImg;
    public TextView timeText;
    public TextView selectBtn;



    /**
     * Meal-type rows for the current day, in the same order as the codes from the server.
     * showMealTypes rebuilds this list in place, and the type adapter shares the same list.
     */
    public List meals;
    public CalendarLayout calendarLayout;
    public CalendarView calendarView;

    public SchoolRecipePresenter presenter;

    public DatePickerDialog datePicker;

    /**
     * Set in onMealSelected. The first load for a day always uses the first code and does not read
     * this field.
     */
    public String selectedMealType = "1"; // 当前选中的餐类型

    /**
     * Read once in initView from the application-wide bean and sent with every request.
     */
    public int schoolId;
    public RecipeDetailAdapter recipeAdapter;

    @Override
    public int getContentView() {
        return R.layout.yyt_fami_act_school_recipe;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        calendarView = (CalendarView) findViewById(R.id.calendarView);
        selectBtn = (TextView) findViewById(R.id.select_btn);
        timeText = (TextView) findViewById(R.id.time_tv);
        calendarLayout = (CalendarLayout) findViewById(R.id.calendar_layout);
        noDataView = (TextView) findViewById(R.id.no_data_view);
        titleText = (TextView) findViewById(R.id.title_tv);
        typeRecycler = (RecyclerView) findViewById(R.id.rect_view_type);
        mealRecycler = (RecyclerView) findViewById(R.id.rect_view);
        leftImg = (ImageView) findViewById(R.id.left_img);
        rightImg = (ImageView) findViewById(R.id.right_img);
        rightImg1 = (ImageView) findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = (RelativeLayout) findViewById(R.id.title_rl);
        foodImg = (ImageView) findViewById(R.id.food_img);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_tv).setOnClickListener(this::onViewClicked);
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppPaths.extraTitleKey)));
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        initDatePicker();
        selectBtn.setText(DateUtils.currentDate());
        // Uses the presenter field assigned in initPresenter, so that method must have run before
        // this one. The same current-date text is also put into timeText below, and the detail and
        // image requests read it from there.
        presenter.loadMealTypes(DateUtils.currentDate(), schoolId);//获取餐类型

        mealRecycler.setLayoutManager(new LinearLayoutManager(this));//餐饮的内容

        timeText.setText(DateUtils.currentDate());
        // 餐类型的列表的布局管理器
        typeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The calendar is collapsed to a single week row.
        calendarLayout.setModeOnlyWeekView();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) { //当前点击日历的日期
                // Year, month and day are joined with hyphens and no zero padding, so the third
                // day of the fifth month gives a string ending in "-5-3". timeText is set before
                // the load because showMealTypes and showRecipeDetails read it back for their
                // follow-up requests.
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                StringBuffer sb = new StringBuffer();
                sb.append(year);
                sb.append("-");
                sb.append(month);
                sb.append("-");
                sb.append(day);
                timeText.setText(sb.toString());
                presenter.loadMealTypes(sb.toString(), schoolId);
            }

            @Override
            public void onCalendarOutOfRange(Calendar calendar) {

            }
        });
        calendarView.invalidate();
    }

    @Override
    public void initData() {

    }

    @Override
    public SchoolRecipePresenter initPresenter() {
        presenter = new SchoolRecipePresenter(this);
        return presenter;
    }

    @Override
    public void showMealTypesError(String s) {
        foodImg.setImageResource(R.drawable.fami_error_icon);
        ConsoleLogUtils.logDebug(s);
    }

    @Override
    public void showMealTypes(MealsBean bean) {//获取餐类型
        // Raw codes as strings. Each code must parse as an int, because the first one goes through
        // Integer.parseInt below.
        final List data = bean.getData();
        // The list is cleared rather than replaced, so an earlier adapter holding the same list
        // sees it empty until the new adapter is set below.
        if (meals == null) {
            meals = new ArrayList();
        } else {
            meals.clear();
        }
        // With no meal types, the dish list gets an adapter built on null and the picture becomes
        // the error icon. The type list still gets a new adapter over the now-empty meals list.
        if (data == null || data.isEmpty()) {// 没有餐类型数据
            foodImg.setImageResource(R.drawable.fami_error_icon);
            recipeAdapter = new RecipeDetailAdapter(this,null);
            mealRecycler.setAdapter(recipeAdapter);
        } else {// 有餐类型数据，默认选中第一个
            // Dishes are requested for the first code on the date in timeText, and only that row
            // is flagged. For example, codes "1" and "3" give rows flagged true and false and a
            // request for meal type 1.
            presenter.loadRecipeDetails(timeText.getText().toString(), Integer.parseInt((String) data.get(0)),schoolId);
            for (int i = 0; i < data.size(); i++) {
                MealsBeans meal;
                if (i == 0) {
                    meal = new MealsBeans(true, (String) data.get(i));
                } else {
                    meal = new MealsBeans(false, (String) data.get(i));
                }
                meals.add(meal);
            }
        }
        final MealTypeAdapter adapter = new MealTypeAdapter(this, meals);//设置类型的适配器
        typeRecycler.setAdapter(adapter);
        // The handler captures this call's data list, so a position maps to the codes of the day
        // that built this adapter.
        adapter.setOnItemClickListener(position -> {
            onMealSelected(data, adapter, position);
        });
    }

    //添加日期点击事件
    private void initDatePicker() {
        // Picker results arrive in onDateSelected. Time selection is turned off below, so only the
        // date part is used.
        datePicker = new DatePickerDialog(this, this::onDateSelected, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        datePicker.setShowTime(false);
        datePicker.setLoop(true);
    }

    private void onDateSelected(String selectedTime) {
        //根据选中的日期查询对应数据
        presenter.loadMealTypes(DateUtils.convertDateFormat(selectedTime, "yyyy-MM-dd"), schoolId);
        timeText.setText(DateUtils.convertDateFormat(selectedTime, "yyyy-MM-dd"));
        String selectTime = DateUtils.convertDateFormat(selectedTime, "yyyy-MM-dd");
        // The converted yyyy-MM-dd text is split on hyphens into year, month and day, which move
        // the week strip to that day. A value whose converted form has fewer than three numeric
        // parts throws here.
        String[] sbSelectTime = selectTime.split("-");
        int year = Integer.parseInt(sbSelectTime[0]);
        int month = Integer.parseInt(sbSelectTime[1]);
        int day = Integer.parseInt(sbSelectTime[2]);
        calendarView.scrollToCalendar(year, month, day);
    }

    /**
     * Flags only the tapped row and reloads dishes for its code on the date in timeText. mealTypes
     * and meals share one order because showMealTypes built meals index by index from that list.
     */
    public final void onMealSelected(List mealTypes, MealTypeAdapter typeAdapter, int position) {
        selectedMealType = (String) mealTypes.get(position);
        presenter.loadRecipeDetails(timeText.getText().toString(), Integer.parseInt(selectedMealType),schoolId);  // 加载选中日期的内容
        for (int i = 0; i < meals.size(); i++) {
            if (i == position) {
                ((MealsBeans) meals.get(i)).setSelect(true);
            } else {
                ((MealsBeans) meals.get(i)).setSelect(false);
            }
        }
        // Only the flags changed, so the refresh is what makes the icon move to the tapped row.
        typeAdapter.notifyDataSetChanged();//刷新当前餐类型布局数据
    }

    @Override
    public void showRecipeDetails(RecipeDetailsBean bean) {//获取每个类型的餐饮
        List<RecipeDetailsBean.DataBean> data = bean.getData();
        // With no dishes, the dish list is reset, the picture shows the error icon, and no picture
        // request is made.
        if (data == null || data.size() == 0) {
            foodImg.setImageResource(R.drawable.fami_error_icon);
            recipeAdapter = new RecipeDetailAdapter(this,null);
            mealRecycler.setAdapter(recipeAdapter);
            return;
        }

        // The picture is requested only with the first dish's meal type and recipe id.
        presenter.loadRecipeImage(timeText.getText().toString(), data.get(0).getMealsType(), data.get(0).getRecipeId());//获取餐饮图片的方法
        recipeAdapter = new RecipeDetailAdapter(this,data);
        mealRecycler.setAdapter(recipeAdapter);
    }

    @Override
    public void showRecipeDetailsError(String s) {
        ConsoleLogUtils.logDebug(s);
    }

    @Override
    public void showRecipeImage(SchoolRecipeImgBean bean) {//获取餐饮图片
        // If the data is null, the picture falls back to the error icon. Otherwise ImageLoader
        // gets the picture along with that icon.
        if (bean.getData() != null) {
            ImageLoader.loadForActivity(this, bean.getData().getPicture(), R.drawable.fami_error_icon, foodImg);
        } else {
            foodImg.setImageResource(R.drawable.fami_error_icon);
        }
    }

    @Override
    public void showRecipeImageError(String s) {
        ConsoleLogUtils.logDebug(s);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {//左上角返回键
            finish();
        } else if (view.getId() == R.id.select_btn) {
            // select_btn and time_tv both act on the date picker through TimeUtils, and a picked
            // date comes back through onDateSelected.
            TimeUtils.fillTimeOrNow(selectBtn, datePicker);
        } else if (view.getId() == R.id.time_tv) {
            TimeUtils.setNowTime(datePicker);
        }
    }
}
