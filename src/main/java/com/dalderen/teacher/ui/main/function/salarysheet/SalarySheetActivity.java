/*
 * Shows one month's salary sheet as two RecyclerViews, with field names on the left and values on
 * the right. initView binds the views, builds the date picker and loads the current month, and
 * each picked date loads that year and month again. fetchSalaryData sends a GET with year, month
 * and school id, plus user id and token headers. Every key/value pair of each object in the
 * response's data array is split into two parallel lists, so row i on the left matches row i on
 * the right. A failed request clears both lists, and a parse error shows only the pairs read
 * before it.
 */
package com.dalderen.teacher.ui.main.function.salarysheet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import adapter.SalaryKeyAdapter;
import adapter.SalaryValueAdapter;
import app.core.MainApplication;
import app.support.AppConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 工资条
 */
public class SalarySheetActivity extends BaseActivityNew {
    /**
     * Shows the keys, while rightList shows the values at the same indices.
     */
    public RecyclerView leftList;
    public RecyclerView rightList;
    public TextView selectTimeText;
    public TextView leftText, titleText, rightText;
    public ImageView leftImage, rightImage, rightImage1;
    public View baseLine;
    public RelativeLayout titleLayout;
    public DatePickerDialog datePicker;
    /**
     * Set only by the date picker callback; the first load uses locally split values instead.
     */
    public String year,month;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_salary_sheet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftText = findViewById(R.id.left_tv);
        leftImage = findViewById(R.id.left_img);
        titleText = findViewById(R.id.title_tv);
        rightText = findViewById(R.id.right_tv);
        rightImage = findViewById(R.id.right_img);
        rightImage1 = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        titleLayout = findViewById(R.id.title_rl);

        selectTimeText = findViewById(R.id.select_time);
        leftList = findViewById(R.id.rect_view_left);
        rightList = findViewById(R.id.rect_view_right);


        leftImage.setOnClickListener(this::onViewClicked);
        selectTimeText.setOnClickListener(this::onViewClicked);

        showContent();
        titleText.setVisibility(View.VISIBLE);
        titleText.setText("工资条");
        initDatePicker();

        // The month text is split on '-' and its first two parts are sent as year and month, so it
        // must contain at least one '-'.
        String currentMonth = DateUtils.currentMonth();
        selectTimeText.setText(currentMonth);
        String[] split = currentMonth.split("-");
        fetchSalaryData(split[0], split[1]);

    }

    @Override
    public void initData() {

    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Handles the back image and the date label by view id.
     */
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.left_img:
                finish();
                break;
            case R.id.select_time:
                TimeUtils.setNowTime(datePicker);
                break;
        }
    }

    private void initDatePicker() {
        datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String date) {
                // Only the first two '-'-separated parts are kept, so any day or time part is
                // dropped from the label and the request.
                String[] split = date.split("-");
                year = split[0].toString();
                month = split[1].toString();
                selectTimeText.setText(year + "-" + month);

                fetchSalaryData(year, month);
            }
        }, "1970-01-01 00:00", TimeUtils.getFarFutureDate());

        // Both flags apply to the dialog built just above, before it is first shown.
        datePicker.setShowTime(true);
        datePicker.setCancelable(true);
    }

    public final void fetchSalaryData(String year, String month) {
        //请求headers参数
        Map<String, String> postParam = new HashMap<>();
        // These go out as request headers, not query parameters: the user id as text and the
        // stored token.
        postParam.put("userId", Integer.toString(SpUtils.getCustomerId()));
        postParam.put("token", SpUtils.getToken());

        // The school id is turned into text by concatenation, and the request runs asynchronously,
        // with one of the callbacks below handling the result.
        OkHttpUtils.get()
                .url(AppConstants.salaryInfoUrl)
                .addParams("year", year)
                .addParams("month", month)
                .addParams("schoolId", "" + MainApplication.Companion.getInstance().getAppBean().getSchoolId())
                .headers(postParam)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is logged and reported, and both lists are cleared
                        // so no other month's data stays on screen.
                        ConsoleLogUtils.logDebug(e.getMessage());
                        ToastUtils.showShort("获取工资条失败");
                        leftList.setAdapter(new SalaryKeyAdapter(new ArrayList<>()));
                        rightList.setAdapter(new SalaryValueAdapter(new ArrayList<>()));
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.e("okhttp工资条数据---------------" + response);
                        // Kept as two parallel lists so each key and its value share an index
                        // across the two adapters.
                        List<String> jsonKeys = new ArrayList<>();
                        List<String> jsonValue = new ArrayList<>();
                        try {
                            JSONObject json = new JSONObject(response);
                            json.keys();
                            // A missing or non-array data field throws here, so the catch is
                            // reached with both lists empty.
                            JSONArray array = json.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject object = array.getJSONObject(i);
                                // Pairs are appended in the order object.keys() yields them, and
                                // objects follow one another, so keys from different entries can
                                // repeat.
                                Iterator<String> iterator = object.keys();
                                while (iterator.hasNext()) {
                                    String key = iterator.next();
                                    // An exception on any pair stops the loop, but the pairs added
                                    // before it are kept.
                                    String value = object.getString(key);
                                    jsonKeys.add(key);
                                    jsonValue.add(value);
                                }
                            }
                        } catch (JSONException e) {
                            // Parse errors are only logged; the code below still builds adapters
                            // from whatever was collected, possibly none.
                            e.printStackTrace();
                            ConsoleLogUtils.logDebug("暂无数据");
                        }
                        // New adapters replace the old ones on each response, so the last month
                        // loaded is the one shown.
                        SalaryKeyAdapter keyAdapter = new SalaryKeyAdapter(jsonKeys);
                        SalaryValueAdapter valueAdapter = new SalaryValueAdapter(jsonValue);
                        leftList.setAdapter(keyAdapter);
                        rightList.setAdapter(valueAdapter);
                    }
                });
    }
}
