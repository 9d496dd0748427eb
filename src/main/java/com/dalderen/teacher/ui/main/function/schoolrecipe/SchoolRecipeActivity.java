/*
 * Shows a school's meal plan for one day and lets the user replace the photo of a meal. Control
 * runs as a chain of presenter callbacks: a date from the week calendar or the date picker
 * triggers loadMeals, showMeals lists the day's meal slots and requests details for the first one,
 * showRecipeDetails fills the dish list and requests the stored photo, and showSchoolRecipeImages
 * displays it. The fields mealIds, mealsType, recipeId and imgId keep the current selection
 * between these steps and are read when an uploaded image is submitted. An upload goes from the
 * picker through a multipart POST to presenter.submitRecipe.
 */
package com.dalderen.teacher.ui.main.function.schoolrecipe;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mediapicker.CropOptions;
import app.mediapicker.PhotoPicker;
import app.mediapicker.PickRequest;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils2;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.MealsBean;
import com.dalderen.teacher.bean.MealsBeans;
import com.dalderen.teacher.bean.RecipeDetailsBean;
import com.dalderen.teacher.bean.SchoolRecipeImgBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import app.canteen.RecipeAdapter;
import app.canteen.RecipePresenter;
import app.canteen.RecipeView;
import app.core.MainApplication;
import app.support.AppConstants;
import app.support.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 描   述: 学校一周食谱
 */
public class SchoolRecipeActivity extends BaseActivity<RecipePresenter> implements RecipeView {

    private CalendarView calendarView;
    private TextView timeView;
    private CalendarLayout calendarLayout;
    private TextView noDataView;
    private ImageView leftImg;
    private TextView titleView;
    private ImageView rightImg;
    private ImageView rightSecondImg;
    private View baseLine;
    private RecyclerView typeRecyclerView;
    private RecyclerView recipeRecyclerView;
    private ImageView foodImg;
    private TextView uploadBtn;
    //学校id
    private int schoolId;
    /**
     * Meal codes from the last loadMeals response, in server order; mealsList is built from it
     * index by index, so a row position in the type list is also an index into this list.
     */
    private List mealIds;
    /**
     * Code of the selected meal slot, kept as a string and parsed to int when sent; it starts at
     * "1" and is overwritten by showMeals and selectMeal.
     */
    private String mealsType = "1";
    /**
     * Id of the photo record loaded for the current meal, passed to submitRecipe; reset to 0
     * whenever meals or details reload, so an id loaded for an earlier meal or date is cleared
     * before the next lookup.
     */
    int imgId;
    /**
     * Recipe id taken from the first detail row; it is not reset when a day has no details, so it
     * keeps its last value.
     */
    int recipeId;
    private RecipePresenter presenter;
    private DatePickerDialog timePicker;
    private List mealsList;
    private RecipeAdapter adapter;
    private String imageUrl;

    /**
     * Refills the meal-slot list in place (clear, not replace) and selects the first slot, both by
     * setting its flag and by loading its details. A new RecipeTypeAdapter is built on every call,
     * which is why the click listener is attached again below each time.
     */
    @Override
    public void showMeals(MealsBean mealsBean) {
        imgId = 0;
        mealIds = mealsBean.getData();
        if (mealsList == null) {
            mealsList = new ArrayList();
        } else {
            mealsList.clear();
        }
        // With no meals for the day, the dish list gets an empty adapter and the error image is
        // shown, while mealsType keeps its previous value.
        if (mealIds != null && mealIds.size() > 0) {
            mealsType = (String) mealIds.get(0);
            // Meal codes arrive as strings and are parsed here, so a non-numeric code would throw
            // NumberFormatException.
            presenter.loadRecipeDetails(timeView.getText().toString(), Integer.parseInt((String) mealIds.get(0)), schoolId);
            for (int i = 0; i < mealIds.size(); i++) {
                if (i == 0) {
                    mealsList.add(new MealsBeans(true, (String) mealIds.get(i)));
                } else {
                    mealsList.add(new MealsBeans(false, (String) mealIds.get(i)));
                }
            }
        } else {
            uploadBtn.setVisibility(View.GONE);
            ConsoleLogUtils.logDebug("暂无数据");
            foodImg.setImageResource(R.drawable.error_icon);
            adapter = new RecipeAdapter(this, null);
            recipeRecyclerView.setAdapter(adapter);
        }

        RecipeTypeAdapter recipeTypeAdapter = new RecipeTypeAdapter(this, mealsList);
        typeRecyclerView.setAdapter(recipeTypeAdapter);
        recipeTypeAdapter.setListener(new RecipeTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectMeal(recipeTypeAdapter, position);
            }
        });


    }

    @Override
    public RecipePresenter initPresenter() {
        presenter = new RecipePresenter(this);
        return presenter;
    }

    /**
     * Relies on mealIds and mealsList having the same order, which holds because showMeals builds
     * one from the other. Exactly one flag ends up true: tapping position 2 of four rows leaves
     * false, false, true, false, and notifyDataSetChanged then redraws every row.
     */
    private void selectMeal(RecipeTypeAdapter recipeTypeAdapter, int position) {
        mealsType = (String) mealIds.get(position);
        presenter.loadRecipeDetails(timeView.getText().toString(), Integer.parseInt(mealsType), schoolId);
        for (int i = 0; i < mealsList.size(); i++) {
            if (i == position) {
                ((MealsBeans) mealsList.get(i)).setSelect(true);
            } else {
                ((MealsBeans) mealsList.get(i)).setSelect(false);
            }
        }
        recipeTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showResultError(String resultErrorMSg) {
        ConsoleLogUtils.logDebug(resultErrorMSg);
    }

    @Override
    public void showResult(ResultBean resultBean) {
        ConsoleLogUtils.logDebug("上传成功");
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_school_recipe;
    }

    @Override
    public void showSchoolRecipeError(String schoolRecipeError) {
        foodImg.setImageResource(R.drawable.error_icon);
        ConsoleLogUtils.logDebug(schoolRecipeError);
    }

    @Override
    public void showRecipeDetailsError(String recipeDetailsError) {
        ConsoleLogUtils.logDebug(recipeDetailsError);
    }

    @Override
    public void showMealsError(String mealsError) {
        ConsoleLogUtils.logDebug(mealsError);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        calendarView = findViewById(R.id.calendarView);
        timeView = findViewById(R.id.time_tv);
        calendarLayout = findViewById(R.id.calendar_layout);
        noDataView = findViewById(R.id.no_data_view);
        leftImg = findViewById(R.id.left_img);
        titleView = findViewById(R.id.title_tv);
        rightImg = findViewById(R.id.right_img);
        rightSecondImg = findViewById(R.id.right_img1);
        baseLine = findViewById(R.id.base_line);
        typeRecyclerView = findViewById(R.id.rect_view_type);
        recipeRecyclerView = findViewById(R.id.rect_view);
        foodImg = findViewById(R.id.food_img);
        uploadBtn = findViewById(R.id.upload_btn);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.title_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.time_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.upload_btn).setOnClickListener(this::onViewClicked);
        initDatePicker();
        uploadBtn.setVisibility(View.GONE);
        titleView.setVisibility(View.VISIBLE);
        // The school id is read once from the app-wide bean and reused by every later load and
        // submit.
        schoolId = MainApplication.Companion.getInstance().getAppBean().getSchoolId();
        titleView.setText(StringUtils.nullToEmpty(getIntent().getStringExtra(AppConstants.extraTitleKey)));
        // Loads today's meals; later steps read the date back from timeView's text, which is set
        // to the same date below.
        presenter.loadMeals(DateUtils.currentDate(), schoolId);
        recipeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        timeView.setText(DateUtils.currentDate());
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置只显示一周布局
        calendarLayout.setModeOnlyWeekView();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Builds year-month-day with no zero padding, so month 3 and day 5 end in -3-5,
                // unlike the yyyy-MM-dd string the date picker path sends; the same text is shown
                // and passed to loadMeals.
                int day = calendar.getDay();
                int month = calendar.getMonth();
                int year = calendar.getYear();
                StringBuffer buffer = new StringBuffer();
                buffer.append(year).append("-").append(month).append("-").append(day);
                timeView.setText(buffer.toString());
                presenter.loadMeals(buffer.toString(), schoolId);
            }
        });
        calendarView.invalidate();
    }


    @Override
    public void initData() {

    }

    @Override
    public void showSchoolRecipeImages(SchoolRecipeImgBean schoolRecipeImgBean) {
        // Null data means no photo is stored for this meal, and imgId then stays at the 0 set by
        // showRecipeDetails.
        if (schoolRecipeImgBean.getData() != null) {
            imgId = schoolRecipeImgBean.getData().getId();
            ImageLoader.loadForActivity(this, schoolRecipeImgBean.getData().getPicture(), R.drawable.error_icon, foodImg);
        } else {
            foodImg.setImageResource(R.drawable.error_icon);
        }
    }

    @Override
    public void showRecipeDetails(RecipeDetailsBean recipeDetailsBean) {
        // Only the first detail row supplies recipeId and the meal type for the photo request,
        // while the whole list feeds the adapter; the upload button is shown only when rows exist.
        imgId = 0;
        List<RecipeDetailsBean.DataBean> recipeDetails = recipeDetailsBean.getData();
        if (recipeDetails == null || recipeDetails.size() == 0) {
            uploadBtn.setVisibility(View.GONE);
            ConsoleLogUtils.logDebug("暂无数据");
            foodImg.setImageResource(R.drawable.error_icon);
            adapter = new RecipeAdapter(this, null);
            recipeRecyclerView.setAdapter(adapter);
            return;
        }
        recipeId = recipeDetails.get(0).getRecipeId();
        presenter.loadSchoolRecipeImages(timeView.getText().toString(), recipeDetails.get(0).getMealsType(), recipeId);
        adapter = new RecipeAdapter(this, recipeDetails);
        recipeRecyclerView.setAdapter(adapter);
        uploadBtn.setVisibility(View.VISIBLE);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        } else if (view.getId() == R.id.time_tv) {
            TimeUtils.setNowTime(timePicker);
        } else if (view.getId() == R.id.upload_btn) {
            // Blocks uploads only before any meal list has arrived; an empty list still passes
            // this check.
            if (mealIds == null) {
                ConsoleLogUtils.logDebug("当前无食谱");
                return;
            }
            DialogUtils.showLoading(this);
            showImageChooser();

        }
    }

    private File photoFile;
    private Uri sourceUri;
    private Uri cropUri;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed results are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // The picked image's path is turned into a FileProvider content Uri, falling back to
            // the plain path Uri if that throws, then cropped at 4:3 to 960 by 540 into a new
            // timestamped file, with 162 as the crop's request code.
            case 160:
                if (isSdCardMounted()) {
                    long time1 = System.currentTimeMillis();
                    //裁剪过后的图片文件
                    photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time1 + "crop_photo.jpg");
                    cropUri = Uri.fromFile(photoFile);
                    String stringFile = ImageCropUtils.getPathFromUri(this, data.getData());
                    Uri imageUri = Uri.parse(stringFile);
                    try {
                        //将文件路径转换为FileProvider的content://地址
                        imageUri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(imageUri.getPath()));
                    } catch (Exception e) {
                        LogUtils.e("相册返回图片路径" + e.getMessage());
                    }
                    ImageCropUtils.startCrop(this, imageUri, cropUri, 4, 3, 960
                            , 540, 162);
                }
                break;
            // Crops the image at sourceUri into a new timestamped file, again returning under
            // request code 162.
            case 161:
                //拍照后裁剪输出的图片文件
                long time2 = System.currentTimeMillis();
                photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time2 + "head_photo.jpg");
                cropUri = Uri.fromFile(photoFile);
                //开始裁剪，裁剪完的结果会保存到cropUri里面
                ImageCropUtils.startCrop(this, sourceUri, cropUri, 4, 3, 960
                        , 540, 162);
                Log.e("TAG", "裁剪之前的数据" + sourceUri.getEncodedPath());
                break;
            // The crop result at cropUri is decoded, shown and uploaded; a null bitmap stops the
            // upload.
            case 162:
                Log.e("TAG", "裁剪之前的数据" + cropUri.getEncodedPath());
                Bitmap bitmap = ImageCropUtils.decodeBitmap(cropUri, this);
                if (bitmap != null) {
                    foodImg.setImageBitmap(bitmap);
                    //上传图片
                    uploadFoodImage(FileUtils.getFilePath(this, cropUri));
                }
                break;
        }
    }

    /**
     * Shows the local file, posts it as the multipart part named files with userId and token
     * headers, and on success passes the returned URL to submitRecipe together with the current
     * recipeId, weekday, mealsType, schoolId, company id and imgId. A missing file returns before
     * any request is made.
     */
    private void uploadFoodImage(String imgPath) {
        File file = new File(imgPath);
        foodImg.setImageURI(Uri.fromFile(file));
        // The upload name joins a prefix, the value from getNowPlusTenMinutes and the full local
        // path, separated by an ampersand.
        String fileName = "food_img" + TimeUtils.getNowPlusTenMinutes() + "&" + imgPath;
        if (!file.exists()) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        Map<String, String> headMap = new HashMap<>();
        headMap.put("userId", Integer.toString(SpUtils.getCustomerId()));
        headMap.put("token", SpUtils.getToken());
        OkHttpUtils.post().addFile("files", fileName, file).url(AppConstants.uploadUrl).params(map).headers(headMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                UpLoadImgBean upLoadImgBean = gson.fromJson(response, UpLoadImgBean.class);
                // A null body, null data or empty data list is logged and nothing is submitted;
                // otherwise only the first returned URL is used.
                if (upLoadImgBean == null || upLoadImgBean.getData() == null || upLoadImgBean.getData().size() == 0) {
                    ConsoleLogUtils.logDebug("上传失败");
                    return;
                }
                imageUrl = upLoadImgBean.getData().get(0).getUrl();
                // Shows the server copy; the submit below takes the weekday from timeView's text
                // through getWeekdayIndex and the company id from the first entry of the app
                // bean's school list, so that list must not be empty.
                ImageLoader.loadForActivity(SchoolRecipeActivity.this, imageUrl, R.drawable.error_icon, foodImg);
                //调用接口上传数据
                /**
                 * recipeId 食谱id
                 * weekday 周几
                 * mealsType 餐次（1，2，3...6）早餐 加餐  午餐 午点 晚餐  晚点
                 * picture  图片
                 * schoolId
                 * companyId
                 */

                presenter.submitRecipe(recipeId, DateUtils2.getWeekdayIndex(timeView.getText().toString()) + "",
                        Integer.parseInt(mealsType), imageUrl, schoolId, MainApplication.Companion.getInstance().getAppBean().getSchoolList().get(0).getCompanyId(), imgId);

            }
        });
    }

    /**
     * 检测SD卡是否已挂载
     */
    public static boolean isSdCardMounted() {
        // True only for MEDIA_MOUNTED; read-only or absent storage returns false, and the first
        // crop branch then starts no crop.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * A chosen date is converted to yyyy-MM-dd, loaded, and split into year, month and day to
     * scroll the week calendar to it. The dialog is only built here and is opened through
     * TimeUtils.setNowTime when the date text is tapped.
     */
    private DatePickerDialog initDatePicker() {
        timePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(String dateTimeStr) {
                timeView.setText(dateTimeStr);
                presenter.loadMeals(DateUtils.convertDateFormat(dateTimeStr, "yyyy-MM-dd"), schoolId);
                String[] dateParts = DateUtils.convertDateFormat(dateTimeStr, "yyyy-MM-dd").split("-");
                int year = Integer.parseInt(dateParts[0]);
                int month = Integer.parseInt(dateParts[1]);
                int day = Integer.parseInt(dateParts[2]);
                calendarView.scrollToCalendar(year, month, day);
            }
        }, "2020-01-01 00:00", TimeUtils.getFarFutureDate());
        timePicker.setCancelable(false);
        timePicker.setScrollable(true);
        return timePicker;
    }

    /**
     * The picker helpers and both launchers are created in field initializers, so they exist
     * during construction, before initView runs.
     */
    private final PhotoPicker popupHelper = new PhotoPicker();
    private final com.demo.module_yyt_public.web.PhotoPicker imageHelper = new com.demo.module_yyt_public.web.PhotoPicker();
    private ActivityResultLauncher<Uri> cropLauncher = imageHelper.getCropLauncher(this, new CropOptions(4, 3, 960, 540));
    private ActivityResultLauncher<PickRequest> pickLauncher = imageHelper.getPickMultipleLauncher(this);

    /**
     * Opens a picker popup anchored at the bottom to the view with id ll, limited to one image;
     * the first picked path goes to uploadFoodImage.
     */
    private void showImageChooser() {
        popupHelper.pick(this, imageHelper, pickLauncher, cropLauncher, 1, popupHelper.getPhotoType(), new PhotoPicker.PickListener() {
            @Override
            public void onMediaPicked(List<?> imgPaths) {
                uploadFoodImage((String) imgPaths.get(0));
            }
        });
        popupHelper.showAtBottom(findViewById(R.id.ll), true);
    }


}
