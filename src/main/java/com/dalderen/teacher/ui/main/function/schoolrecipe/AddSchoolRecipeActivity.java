/*
 * Lets a teacher add one or more school recipes for a class, or edit a single existing one, and
 * sends them through VacatePresenter. In add mode the top form is checked and appended to
 * recipeBeans as an AddSchoolRecipeBean; the inner adapter shows those beans as rows that can
 * still be edited in place. On submit, the form's current content is appended as well and image
 * uploads are started for the recipes. Once the pending-upload counter is back at zero, the whole
 * list is sent as JSON through revokeVacate. In edit mode (intent extra "id" non-zero) only the
 * top form is shown and applyVacate is called directly. selectedPos sends the shared time picker
 * and type dialog results either to a row (index of 0 or more) or to the top form (-1).
 */
package com.dalderen.teacher.ui.main.function.schoolrecipe;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;
import com.dalderen.lib_yyt_commonRes.bean.ResultBean;
import com.dalderen.lib_yyt_commonRes.utils.BitmapUtils;
import com.dalderen.lib_yyt_commonRes.utils.DateUtils;
import com.dalderen.lib_yyt_commonRes.utils.DialogUtils;
import com.dalderen.lib_yyt_commonRes.utils.FileUtils;
import com.dalderen.lib_yyt_commonRes.utils.ImageCropUtils;
import com.dalderen.lib_yyt_commonRes.utils.PhotoUtils;
import com.dalderen.lib_yyt_commonRes.utils.SpUtils;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.lib_yyt_commonRes.utils.TimeUtils;
import com.dalderen.lib_yyt_commonRes.utils.ToastUtil;
import com.dalderen.lib_yyt_commonRes.widget.DatePickerDialog;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.AddSchoolRecipeBean;
import com.dalderen.lib_yyt_commonRes.bean.UpLoadImgBean;
import com.dalderen.teacher.bean.VacateTypeBean;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import app.canteen.VacatePresenter;
import app.canteen.VacateView;
import app.core.MainApplication;
import app.support.AppConstants;
import app.support.ImageLoader;
import ixvabex.VacateTypeAdapter;
import popup.AvatarPopup;
import util.ColorUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 添加/修改学校食谱
 */

public class AddSchoolRecipeActivity extends BaseActivity<VacatePresenter> implements VacateView{
    /**
     * Views of the page header and the top entry form, bound in initView. They are separate from
     * the same-named fields of the adapter's ViewHolder, which belong to each list row.
     */
    TextView titleTv;
    TextView rightTv;
    MyRecyclerView recipeList;
    LinearLayout updateLayout;
    LinearLayout addBtnLayout;
    TextView typeTv;
    TextView eatTimeTv;
    EditText foodNameEt;
    TextView vacatePhotoTv;
    ImageView img1View;
    ImageView img2View;
    ImageView img3View;


    /**
     * The same instance initPresenter returns, kept so this class can call loadVacateTypes,
     * revokeVacate and applyVacate.
     */
    private VacatePresenter presenter;
    /**
     * Read from the "classId" extra (default 0). It is copied into every bean built from the form
     * and passed to applyVacate in edit mode.
     */
    private int classId;
    /**
     * 0 selects add mode and any other value selects edit mode, both in initView and in submit.
     */
    private int recipeId;
    /**
     * Taken from the first entry of the user's kindergarten list in initView and stamped on every
     * new bean.
     */
    private int kindergartenId;
    /**
     * Becomes true only in showVacateTypes. Until then selectDialog has not been built, so both
     * type controls show a wait message instead of toggling it.
     */
    private boolean typeLoaded;
    /**
     * Built by showTypeDialog and shared by the top form and every row. Its item click uses
     * selectedPos to choose the target.
     */
    private Dialog selectDialog;
    /**
     * One picker shared by the form and all rows. onDateSelected uses selectedPos to decide where
     * the picked date goes.
     */
    private DatePickerDialog timePicker;
    /**
     * Recreated on every showImageSelectPopup call. The camera, gallery and cancel handlers each
     * dismiss the current instance.
     */
    private AvatarPopup imgSelectPopup;
    /**
     * 已选图片的uri，下标0、1、2依次对应第一、二、三张图
     */
    private ArrayList<Uri> imgUris = new ArrayList<>();
    /**
     * 裁剪输出文件
     */
    private File cropFile;
    /**
     * Set in both the gallery case and the camera case before a crop starts, because the
     * crop-finished case decodes its bitmap from this URI.
     */
    private Uri cropOutputUri; // 裁剪输出文件的uri
    /**
     * Holds the URI PhotoUtils.takePhoto returns. The camera result case passes it as the crop
     * input.
     */
    private Uri cropSourceUri; // 拍照后返回的url
    /**
     * Stays null until the first add_btn tap, and is replaced by a new instance on each later add.
     * Rows can only set selectedPos to 0 or more after the adapter has bound them, so
     * notifyItemChanged calls made with such an index find it set.
     */
    private AddSchoolRecipeAdapter adapter;
    private String eatTimeArg; // 如果是从修改入口进来的，则eatTimeArg对应食谱的吃饭时间
    private String typeArg; // 如果是从修改入口进来的，则typeArg 对应食谱的状态
    private String foodNameArg; // 如果是从修改入口进来的，则foodNameArg 对应食谱名字
    /**
     * -1 while the top form's time or type control is in use.
     */
    private int selectedPos = -1; // 多行食谱中当前操作的下标
    /**
     * applyCroppedImage sets these to the bitmap's toString(), and only whether they are empty is
     * ever checked, to decide which add slot to show next. All three are reset to null after a
     * recipe is added.
     */
    private String img1Key; // 非空表示对应位置已有图片
    private String img2Key;
    private String img3Key;
    /**
     * Set just before the picker popup opens. applyCroppedImage reads it later, when the crop
     * result comes back, to know which view and which imgUris index to fill.
     */
    private int imgSlot;  // 当前选择图片的位置，1、2、3
    /**
     * Both lists are rebuilt in each upload response and handed to that response's bean, so each
     * bean keeps the lists from its own upload.
     */
    private List<String> urlList;
    private List<String> fileNameList;

    /**
     * 判断是否有SD卡
     */
    public static boolean isExternalStorageMounted() {
        // The gallery result path starts a crop only when this returns true, because the crop
        // output file is created in the external storage root.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * 食谱对象集合
     */
    private List<AddSchoolRecipeBean> recipeBeans;

    /**
     * Shows recipeBeans as editable rows. Food name edits are written straight back into the bean
     * at the row's position. Time and type taps set selectedPos so the shared picker and dialog
     * update that bean and rebind its row.
     */
    public class AddSchoolRecipeAdapter extends RecyclerView.Adapter {

        /**
         * Caches the views of one recipe row. The ids match the top form's ids inside the row
         * layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView classNumTv;
            public ImageView img1View;
            public ImageView img2View;
            public ImageView img3View;
            public TextView typeTv;
            public TextView eatTimeTv;
            public EditText foodNameEt;

            public ViewHolder(View itemView) {
                super(itemView);
                classNumTv = itemView.findViewById(R.id.class_num);
                typeTv = itemView.findViewById(R.id.select_type);
                eatTimeTv = itemView.findViewById(R.id.eat_time);
                foodNameEt = itemView.findViewById(R.id.food_name);
                img1View = itemView.findViewById(R.id.item_img1);
                img2View = itemView.findViewById(R.id.item_img2);
                img3View = itemView.findViewById(R.id.item_img3);
            }
        }

        /**
         * Returning the position gives every row its own view type, so RecyclerView never hands a
         * holder created for one position to another. The listeners bound with that position
         * therefore keep pointing at the same bean.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Inflates the row without attaching it to a parent; RecyclerView attaches the returned
         * holder's view itself.
         */
        @Override
        public AddSchoolRecipeAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // 获取到item_layout的根元素
            View itemView = LayoutInflater.from(AddSchoolRecipeActivity.this).inflate(R.layout.yyt_item_add_school_recipe, null, false);
            return new ViewHolder(itemView);
        }

        /**
         * Fills a row from its bean. Uploaded URLs, once present, take precedence over local image
         * paths. Without them, the highest non-empty local path decides how many image views are
         * shown and decoded.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            final AddSchoolRecipeAdapter.ViewHolder holder = (AddSchoolRecipeAdapter.ViewHolder) viewHolder;

            AddSchoolRecipeBean data = recipeBeans.get(position);
            if (data != null) {
                holder.typeTv.setText(StringUtils.nullToEmpty(data.getType()));
                holder.foodNameEt.setText(StringUtils.nullToEmpty(data.getFoodName()));
                holder.eatTimeTv.setText(StringUtils.nullToEmpty(data.getEatTime()));
                // The label is 1-based: position 0 shows "食谱（1)".
                holder.classNumTv.setText("食谱（" + (position + 1) + ")");
                // setUrls is called only from an upload response, so before submit every row goes
                // through the local-path branch below.
                if ( data.getUrls()!=null) {
                    if (data.getUrls().size() == 1) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.GONE);
                        holder.img3View.setVisibility(View.GONE);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(0), R.drawable.error_icon, holder.img1View);
                    } else if (data.getUrls().size() == 2) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.VISIBLE);
                        holder.img3View.setVisibility(View.GONE);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(0), R.drawable.error_icon, holder.img1View);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(1), R.drawable.error_icon, holder.img2View);
                    } else if (data.getUrls().size() == 3) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.VISIBLE);
                        holder.img3View.setVisibility(View.VISIBLE);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(0), R.drawable.error_icon, holder.img1View);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(1), R.drawable.error_icon, holder.img2View);
                        ImageLoader.loadForActivity(AddSchoolRecipeActivity.this, data.getUrls().get(2), R.drawable.error_icon, holder.img3View);
                    }
                } else {
                    // Checks the third path first. For example, with paths 1 and 2 set and path 3
                    // empty, the second branch shows two views and hides the third.
                    if (!"".equals(StringUtils.nullToEmpty(data.getImgPath3()))) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.VISIBLE);
                        holder.img3View.setVisibility(View.VISIBLE);
                        holder.img1View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath1()), AddSchoolRecipeActivity.this));
                        holder.img2View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath2()), AddSchoolRecipeActivity.this));
                        holder.img3View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath3()), AddSchoolRecipeActivity.this));
                    } else if (!"".equals(StringUtils.nullToEmpty(data.getImgPath2()))) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.VISIBLE);
                        holder.img3View.setVisibility(View.GONE);
                        holder.img1View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath1()), AddSchoolRecipeActivity.this));
                        holder.img2View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath2()), AddSchoolRecipeActivity.this));
                    } else if (!"".equals(StringUtils.nullToEmpty(data.getImgPath1()))) {
                        holder.img1View.setVisibility(View.VISIBLE);
                        holder.img2View.setVisibility(View.GONE);
                        holder.img3View.setVisibility(View.GONE);
                        holder.img1View.setImageBitmap(ImageCropUtils.decodeBitmap(Uri.parse(data.getImgPath1()), AddSchoolRecipeActivity.this));
                    }
                }

                // Sets selectedPos to this row before opening the picker, so onDateSelected writes
                // the date into this bean and not into the top form.
                holder.eatTimeTv.setOnClickListener(v -> {
                    selectedPos = position;
                    TimeUtils.fillTimeOrNow(holder.eatTimeTv, timePicker);
                });
                holder.typeTv.setOnClickListener(v -> toggleTypeDialog(position,v));
                // Each change to the row's name is copied into the bean. Type and time go through
                // the dialog and the picker instead.
                holder.foodNameEt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Keeps the bean current, so a later submit serializes the edited name
                        // without reading the row views.
                        recipeBeans.get(position).setFoodName(s.toString());
                    }
                });
            }
        }

        /**
         * 食谱类型选择
         *
         * @param position
         * @param v
         */
        private void toggleTypeDialog(int position, View v) {
            // Records the row before toggling, so the dialog's item click updates this bean. The
            // top form's select_type branch does the same toggle with -1.
            selectedPos = position;
            if (typeLoaded) {
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                } else {
                    selectDialog.show();
                }
            } else {
                // Types not loaded yet: selectDialog is still null here, so only a wait message is
                // shown.
                ToastUtil.logDebug("请稍等片刻");
            }
        }

        @Override
        public int getItemCount() {
            // recipeBeans is created in initView; the null check covers any call made before that.
            return recipeBeans == null ? 0 : recipeBeans.size();
        }
    }

    /**
     * Stores the presenter in a field as well as returning it, so the callbacks below can reach
     * it.
     */
    @Override
    public VacatePresenter initPresenter() {
        presenter = new VacatePresenter(this);
        return presenter;
    }

    /**
     * The selectable range ends at the current time. Precise time is enabled, and onDateSelected
     * later cuts the result down to a date.
     */
    private void initTimePicker() {

        timePicker = new DatePickerDialog(
                AddSchoolRecipeActivity.this,
                this::onDateSelected,
                "2020-01-01 00:00", TimeUtils.getCurrentTime()
        );
        timePicker.setCyclic(false);
        timePicker.setCanShowPreciseTime(true);

    }

    /**
     * The picker's date is reformatted with the "yyyy-MM-dd" pattern and written to the selected
     * row's bean, or to the top form's eat-time field when no row is selected.
     */
    private void onDateSelected(String date) {
        String time = DateUtils.convertDateFormat(date, "yyyy-MM-dd");
        // An index of 0 or more updates that bean and rebinds only its row. -1 (set by the top
        // form's eat-time branch) falls through to the form field.
        if (selectedPos >= 0 && selectedPos < recipeBeans.size()) {
            recipeBeans.get(selectedPos).setEatTime(time);
            adapter.notifyItemChanged(selectedPos);
        } else {
            eatTimeTv.setText(time);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_add_school_recipe;
    }

    /**
     * Binds views and listeners, reads the intent extras, and requests the type list, whose result
     * arrives later in showVacateTypes. The view state is then switched between add mode and edit
     * mode.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rightTv = findViewById(R.id.right_tv);
        recipeList = findViewById(R.id.recycl_view);
        updateLayout = findViewById(R.id.update_ll);
        addBtnLayout = findViewById(R.id.add_btn);
        typeTv = findViewById(R.id.select_type);
        eatTimeTv = findViewById(R.id.eat_time);
        foodNameEt = findViewById(R.id.food_name);
        vacatePhotoTv = findViewById(R.id.vacate_photo);
        img1View = findViewById(R.id.item_img1);
        img2View = findViewById(R.id.item_img2);
        img3View = findViewById(R.id.item_img3);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_tv).setOnClickListener(this::onViewClicked);
        findViewById(R.id.add_btn).setOnClickListener(this::onViewClicked);
        findViewById(R.id.eat_time).setOnClickListener(this::onViewClicked);
        findViewById(R.id.select_type).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img1).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img2).setOnClickListener(this::onViewClicked);
        findViewById(R.id.item_img3).setOnClickListener(this::onViewClicked);
        classId = getIntent().getIntExtra("classId", 0);
        // Starts loading the type list early. typeLoaded stays false until showVacateTypes runs.
        presenter.loadVacateTypes("14");

        // id 为0表示新增，否则为修改
        recipeId = getIntent().getIntExtra("id", 0);
        eatTimeArg = getIntent().getStringExtra("eat_time");
        typeArg = getIntent().getStringExtra("type");
        foodNameArg = getIntent().getStringExtra("foodName");
        // In edit mode the form is pre-filled from the extras. nullToEmpty turns a missing extra
        // into empty text, not "null".
        if (recipeId == 0) {
            titleTv.setText("添加食谱");
        } else {
            titleTv.setText("修改食谱");
            updateLayout.setVisibility(View.VISIBLE);
            eatTimeTv.setText(StringUtils.nullToEmpty(eatTimeArg));
            foodNameEt.setText(StringUtils.nullToEmpty(foodNameArg));
            typeTv.setText(StringUtils.nullToEmpty(typeArg));

            // Edit mode hides the list and the add button, so only the top form's values reach
            // applyVacate.
            recipeList.setVisibility(View.GONE);
            addBtnLayout.setVisibility(View.GONE);
        }
        rightTv.setText("确定");
        rightTv.setVisibility(View.VISIBLE);
        rightTv.setTextColor(ColorUtils.getColor(AddSchoolRecipeActivity.this, R.color.app_color));
        titleTv.setVisibility(View.VISIBLE);
        recipeList.setLayoutManager(new LinearLayoutManager(this));
        recipeList.setHasFixedSize(true);
        recipeList.setNestedScrollingEnabled(false);
        // get(0) requires the user's kindergarten list to contain at least one entry.
        kindergartenId = MainApplication.Companion.getInstance().getAppBean().getUserKindergartenList().get(0);

        // Created here, before any tap can reach the adapter, add_btn or submit.
        recipeBeans = new ArrayList<>();
        // The eat-time listeners above use timePicker, so it has to exist before the first tap.
        initTimePicker();
    }


    @Override
    public void initData() {
    }


    /**
     * Success callback: shows a toast, returns result code 100 with the launching intent (action
     * set to "100") and closes the screen.
     */
    @Override
    public void showApplyResult(ResultBean data) {

        ToastUtil.logDebug("添加成功");
        Intent intent = getIntent();
        intent.setAction("100");
        setResult(100, intent);
        finish();
    }

    @Override
    public void showApplyError(String msg) {
        ToastUtil.logDebug(msg);
    }

    private String typeKey;
    private List<VacateTypeBean.DataBean> typeList; // 食谱对象类型集合

    /**
     * Marks the types as loaded, swaps in the new list and rebuilds selectDialog around it.
     */
    @Override
    public void showVacateTypes(VacateTypeBean data) {
        this.typeLoaded = true;
        // Empties the previously held list before the field is pointed at the new one.
        if (typeList != null) {
            typeList.clear();
        }
        typeList = data.getData();
        showTypeDialog(typeList);
    }

    @Override
    public void showTypeError(String msg) {

    }

    /**
     * Edit-success callback with the same result code and intent action as showApplyResult.
     */
    @Override
    public void showListResult(ResultBean data) {
        ToastUtil.logDebug("修改成功");
        Intent intent = getIntent();
        intent.setAction("100");
        setResult(100, intent);
        finish();
    }

    @Override
    public void showListError(String msg) {
        ToastUtil.logDebug(msg);
    }

    /**
     * Only the loop in submit writes to it, overwriting it on each pass.
     */
    private AddSchoolRecipeBean currentBean;
    /**
     * Lets a repeated submit replace the form recipe instead of adding it twice. submit removes
     * the previous formBean before appending the new one, and add_btn removes it and clears the
     * field.
     */
    private AddSchoolRecipeBean formBean; // 提交时由表单加入的食谱
    /**
     * Raised once for each upload actually started and lowered by each response. The response that
     * brings it to 0 sends the list.
     */
    private int pendingUploads; // 尚未完成的图片上传数

    /**
     * 处理相册选取、拍照和裁剪的返回结果
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled, so a cancelled pick or crop leaves the form
        // unchanged. The gallery and camera cases both start a crop whose result returns under
        // 162.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 160: // 从图库选取
                    if (isExternalStorageMounted()) {
                        long time = System.currentTimeMillis();
                        // A fresh timestamped file for every crop, so a new crop does not
                        // overwrite the file behind an image already placed in another slot.
                        cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                        cropOutputUri = Uri.fromFile(cropFile);

                        // Turns the gallery URI into a real path and then into a FileProvider URI.
                        // If that conversion throws, the plain path URI is kept as the crop input.
                        Uri uri = Uri.parse(ImageCropUtils.getRealPath(AddSchoolRecipeActivity.this, data.getData()));
                        try {
                            uri = FileProvider.getUriForFile(this, "com.quavenix.xbkz.fileProvider", new File(uri.getPath()));
                        } catch (Exception e) {
                            LogUtils.e("相册返回图片路径" + e.getMessage());
                        }
                        ImageCropUtils.startCrop(
                                AddSchoolRecipeActivity.this,
                                uri,
                                cropOutputUri,
                                3,
                                4,
                                150,
                                150,
                                162
                        );
                    }

                    break;
                case 161: // 从相机获取
                    long time = System.currentTimeMillis();
                    cropFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + time + "crop_photo.jpg");
                    cropOutputUri = Uri.fromFile(cropFile);
                    ImageCropUtils.startCrop(
                            AddSchoolRecipeActivity.this,
                            cropSourceUri,
                            cropOutputUri,
                            3,
                            4,
                            150,
                            150,
                            162
                    );
                    Log.e("TAG", "裁剪之前的数据" + cropSourceUri.getEncodedPath());

                    break;
                case 162: // 裁剪完成
                    Log.e("TAG", "裁剪之前的数据" + cropOutputUri.getEncodedPath());
                    // A null decode leaves the slot unchanged.
                    Bitmap bitmap = ImageCropUtils.decodeBitmap(cropOutputUri, AddSchoolRecipeActivity.this);
                    if (bitmap != null) {
                        // The compressed bitmap is stored in the media store, and the URI string
                        // that comes back is what goes into imgUris. The crop file URI is used
                        // instead when parsing gives null.
                        Bitmap compressBitmap = BitmapUtils.compressBitmap(bitmap);
                        if(compressBitmap!=null){
                            String path = MediaStore.Images.Media.insertImage(getContentResolver(), compressBitmap, null, null);
                            Uri uri = Uri.parse(path);
                            if(uri!=null){
                                applyCroppedImage(uri, compressBitmap);
                            }else {
                                applyCroppedImage(cropOutputUri, bitmap);
                            }
                        }else {
                            // Compression returned null, so the uncompressed bitmap is stored in
                            // the media store instead.
                            String path = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null);
                            Uri uri = Uri.parse(path);
                            if(uri!=null){
                                applyCroppedImage(uri, compressBitmap);
                            }else {
                                applyCroppedImage(cropOutputUri, bitmap);
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 裁剪后的图片显示到当前选择的位置，并记录其uri
     *
     * @param croppedUri
     * @param bitmap
     */
    private void applyCroppedImage(Uri croppedUri, Bitmap bitmap) {
        // A null bitmap changes nothing: the view, the key and imgUris all keep their current
        // state.
        if (bitmap != null) {
            // The imgUris index is the slot number minus one. Slots are revealed in order, so the
            // list size decides between append and replace. For example, slot 2 with one URI
            // stored appends at index 1, and choosing slot 2 again with two URIs stored replaces
            // index 1.
            switch (imgSlot) {
                case 1:
                    img1View.setImageBitmap(bitmap);
                    img1Key = bitmap.toString();
                    if (imgUris.isEmpty()) {
                        imgUris.add(0, croppedUri);
                    } else {
                        imgUris.set(0, croppedUri);
                    }
                    break;
                case 2:
                    img2View.setImageBitmap(bitmap);
                    img2Key = bitmap.toString();
                    if(imgUris.size() == 1){
                        imgUris.add(croppedUri);
                    }else {
                        imgUris.set(1, croppedUri);
                    }
                    break;
                case 3:
                    img3View.setImageBitmap(bitmap);
                    img3Key = bitmap.toString();
                    if(imgUris.size() == 2){
                        imgUris.add(croppedUri);
                    }else {
                        imgUris.set(2, croppedUri);
                    }
                    break;
                default:
                    break;
            }
            // 前一张已选时显示下一张的添加位置
            if (!TextUtils.isEmpty(img1Key) && TextUtils.isEmpty(img2Key) && TextUtils.isEmpty(img3Key)) {
                img2View.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(img1Key) && !TextUtils.isEmpty(img2Key) && TextUtils.isEmpty(img3Key)) {
                img3View.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 创建食谱类型选择弹窗
     *
     * @param data
     */
    private void showTypeDialog(final List<VacateTypeBean.DataBean> data) {
        // Builds a new dialog each time types arrive. One list serves both targets: its item click
        // writes the display value and key either to the bean at selectedPos or to the top form
        // and typeKey.
        selectDialog = new Dialog(AddSchoolRecipeActivity.this, R.style.LoadingDialogStyle);
        View view = View.inflate(AddSchoolRecipeActivity.this, R.layout.yyt_item_seletct_dialog, null);
        //这个自己写的dialog不用手动取消
        selectDialog.setCanceledOnTouchOutside(true);
        selectDialog.setContentView(view);
        ListView lv_select = (ListView) view.findViewById(R.id.lv_select);
        VacateTypeAdapter adapter = new VacateTypeAdapter(AddSchoolRecipeActivity.this, data);
        lv_select.setAdapter(adapter);
        // Stores the type's display value and its key. The key goes into typeKey for the form, or
        // into the bean for a row.
        lv_select.setOnItemClickListener((parent, itemView, position, id) -> {
            if (selectedPos >= 0 && selectedPos < recipeBeans.size()) {
                recipeBeans.get(selectedPos).setType(data.get(position).getDValue());
                recipeBeans.get(selectedPos).setTypeKey(data.get(position).getDKey());
                AddSchoolRecipeActivity.this.adapter.notifyItemChanged(selectedPos);
            } else {
                typeTv.setText(data.get(position).getDValue());
                typeKey = data.get(position).getDKey();
            }
            selectDialog.dismiss();
        });
        // Turns the dialog into a bottom sheet: full screen width, content height, attached to the
        // bottom edge.
        Window window = selectDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        Display d = getWindowManager().getDefaultDisplay();// 获取屏幕宽、高用
        wl.width = d.getWidth();
        wl.gravity = Gravity.BOTTOM;
        wl.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);//设置生效
    }


    /**
     * 上传一个食谱的图片，index 为食谱下标，全部上传返回后提交全部食谱
     *
     * @param imgUri1
     * @param imgUri2
     * @param imgUri3
     */
    public final void uploadImages(String imgUri1, String imgUri2, String imgUri3,int index) {
        // The target bean is captured by index here, so the asynchronous response writes URLs into
        // this recipe whatever the loop in submit has moved on to.
        final AddSchoolRecipeBean target = recipeBeans.get(index);
        File f1 = null;
        File f2 = null;
        File f3 = null;
        Map<String, String> headers;
        // Each non-null URI is resolved to a file path. If any file is missing, the method returns
        // before the counter is raised, so no upload is started for this recipe.
        if (imgUri1 != null) {
            String filePath = FileUtils.getFilePath(this, Uri.parse(imgUri1));
            f1 = new File(filePath);
            if (!f1.exists()) {
                return;
            }
        }
        if (imgUri2 != null) {
            String filePath =FileUtils.getFilePath(this, Uri.parse(imgUri2));
            f2 = new File(filePath);
            if (!f2.exists()) {
                return;
            }
        }
        if (imgUri3 != null) {
            String filePath =FileUtils.getFilePath(this, Uri.parse(imgUri3));
            f3 = new File(filePath);
            if (!f3.exists()) {
                return;
            }
        }
        // Each part name is a fixed prefix, a time value, "&" and the URI string. A name is only
        // attached when its URI is non-null.
        String imgName1 = "addSchoolRecipe" + TimeUtils.getNowPlusTenMinutes() + "&" + imgUri1;
        String imgName2 = "addSchoolRecipe" + TimeUtils.getNowPlusTenMinutes() + "&" + imgUri2;
        String imgName3 = "addSchoolRecipe" + TimeUtils.getNowPlusTenMinutes() + "&" + imgUri3;
        Map<String, String> params = new HashMap<>();
        headers = new HashMap<>();
        // The session id kept under "Session" is sent as the JSESSIONID cookie.
        headers.put("Cookie", "JSESSIONID=" + SpUtils.getValue("Session", ""));
        PostFormBuilder fileBuilder = OkHttpUtils
                .post();
        // Every image goes under the same form field "files", so one request carries one to three
        // file parts.
        if (imgUri1 != null) {
            fileBuilder.addFile("files", imgName1, f1);
        }
        if (imgUri2 != null) {
            fileBuilder.addFile("files", imgName2, f2);
        }
        if (imgUri3 != null) {
            fileBuilder.addFile("files", imgName3, f3);
        }

        // Raised before the request starts, so the counter already includes this upload when its
        // response arrives.
        pendingUploads++;
        fileBuilder.url(AppConstants.uploadUrl)
                .params(params)
                .headers(headers)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        // Each data entry supplies one URL and one file name, copied in response
                        // order. A null result or null data leaves the bean without URLs.
                        UpLoadImgBean result = new Gson().fromJson(response, UpLoadImgBean.class);
                        Log.e("UpLoad", "-------" + response);
                        if (result != null && result.getData() != null) {
                            urlList = new ArrayList<>();
                            fileNameList = new ArrayList<>();
                            for (int j = 0; j < result.getData().size(); j++) {
                                urlList.add(result.getData().get(j).getUrl());
                                fileNameList.add(result.getData().get(j).getFileName());
                            }
                            // Once URLs are set, onBindViewHolder shows them in place of the local
                            // paths, and they are included when the list is serialized.
                            target.setUrls(urlList);
                            target.setFileName(fileNameList);

                        }

                        // Only the response that completes the last pending upload sends the full
                        // recipeBeans list as JSON. Earlier responses only fill in their bean's
                        // URLs and file names.
                        if(--pendingUploads == 0){
                        Log.e("UpLoad", "-------上传----" + recipeBeans);
                        presenter.revokeVacate(new Gson().toJson(recipeBeans));
                        }
                    }

                    // Only shows a toast. The counter is not lowered here, so after a failed
                    // upload no response brings it to 0 and the list is not sent.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtil.logDebug("上传错误" +e.getMessage());
                    }
                });
    }

    /**
     * Single click dispatcher for the header, the top form and the three image slots, chosen by
     * view id.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.eat_time) {
            // 吃饭时间选择事件
            selectedPos = -1;
            TimeUtils.fillTimeOrNow(eatTimeTv, timePicker);
        } else if (view.getId() == R.id.select_type) {
            // -1 routes the chosen type to the top form and typeKey.
            selectedPos = -1;
            if (typeLoaded) {
                if (selectDialog.isShowing()) {
                    selectDialog.dismiss();
                } else {
                    selectDialog.show();
                }
            } else {
                ToastUtil.logDebug("请稍等片刻");
            }
        } else if (view.getId() == R.id.left_img) {
            // 点击返回键中的左键
            finish();
        } else if (view.getId() == R.id.right_tv) {
            // 提交事件
            submit();
        } else if (view.getId() == R.id.add_btn) {
            // 校验当前填写的内容，通过后加入食谱列表并清空输入
            if ("请选择".equals(eatTimeTv.getText().toString())) {
                ToastUtil.logDebug("请输入吃饭时间");
            } else if ("请选择".equals(typeTv.getText().toString())) {
                ToastUtil.logDebug("请输入食谱类型");
            } else if ("".equals(foodNameEt.getText().toString())) {
                ToastUtil.logDebug("请输入食谱名字");
            } else {
                // 校验通过，加入recipeBeans
                AddSchoolRecipeBean bean = new AddSchoolRecipeBean();
                bean.setClassId(classId);
                bean.setEatTime(eatTimeTv.getText().toString());
                bean.setFoodName(foodNameEt.getText().toString());
                bean.setType(typeTv.getText().toString());
                bean.setTypeKey(typeKey);
                bean.setKindergartenId(kindergartenId);
                switch (imgUris.size()) {
                    case 1:
                        bean.setImgPath1(imgUris.get(0).toString());
                        break;
                    case 2:
                        bean.setImgPath1(imgUris.get(0).toString());
                        bean.setImgPath2(imgUris.get(1).toString());
                        break;
                    case 3:
                        bean.setImgPath1(imgUris.get(0).toString());
                        bean.setImgPath2(imgUris.get(1).toString());
                        bean.setImgPath3(imgUris.get(2).toString());
                        break;
                    default:
                        break;
                }
                // Removes the form recipe a previous submit appended, so the same entry does not
                // appear twice.
                recipeBeans.remove(formBean);
                formBean = null;
                recipeBeans.add(bean);
                // A new adapter is set on each add, which rebinds every row.
                adapter = new AddSchoolRecipeAdapter();
                recipeList.setAdapter(adapter);
                eatTimeTv.setText("请选择");
                typeTv.setText("请选择");
                foodNameEt.setText("");
                img1View.setImageResource(R.drawable.add_img);
                img2View.setImageResource(R.drawable.add_img);
                img3View.setImageResource(R.drawable.add_img);
                img2View.setVisibility(View.GONE);
                img3View.setVisibility(View.GONE);
                img1Key = null;
                img2Key = null;
                img3Key = null;
                // Clearing imgUris is needed because applyCroppedImage decides replace or append
                // from its size.
                imgUris.clear();
            }
        } else if (view.getId() == R.id.item_img1) {
            // The permission tips are shown, the slot is recorded, and then the camera/gallery
            // popup opens.
            DialogUtils.showPermissionTips(AddSchoolRecipeActivity.this);
            imgSlot = 1;
            showImageSelectPopup();
        } else if (view.getId() == R.id.item_img2) {
            DialogUtils.showPermissionTips(AddSchoolRecipeActivity.this);
            imgSlot = 2;
            showImageSelectPopup();
        } else if (view.getId() == R.id.item_img3) {
            DialogUtils.showPermissionTips(AddSchoolRecipeActivity.this);
            imgSlot = 3;
            showImageSelectPopup();
        }
    }

    public final void submit() {
        // Add mode checks the form the same way add_btn does, appends its content as a bean and
        // uploads images. Edit mode sends the form fields directly.
        if (recipeId == 0) {
            /**新增  则  根据上面进来的集合数据进行上传*/
            if ("请选择".equals(eatTimeTv.getText().toString())) {
                ToastUtil.logDebug("请输入吃饭时间");
            } else if ("请选择".equals(typeTv.getText().toString())) {
                ToastUtil.logDebug("请输入食谱类型");
            } else if ("".equals(foodNameEt.getText().toString())) {
                ToastUtil.logDebug("请输入食谱名字");
            } else {
              AddSchoolRecipeBean bean = new AddSchoolRecipeBean();
                bean.setClassId(classId);
                bean.setEatTime(eatTimeTv.getText().toString());
                bean.setFoodName(foodNameEt.getText().toString());
                bean.setType(typeTv.getText().toString());
                bean.setTypeKey(typeKey);
                bean.setKindergartenId(kindergartenId);
                switch (imgUris.size()) {
                    case 1:
                        bean.setImgPath1(imgUris.get(0).toString());
                        break;
                    case 2:
                        bean.setImgPath1(imgUris.get(0).toString());
                        bean.setImgPath2(imgUris.get(1).toString());
                        break;
                    case 3:
                        bean.setImgPath1(imgUris.get(0).toString());
                        bean.setImgPath2(imgUris.get(1).toString());
                        bean.setImgPath3(imgUris.get(2).toString());
                        break;
                    default:
                        break;
                }
                // Replaces the bean from an earlier submit. For example, submit, a failed upload,
                // then submit again: the old form bean is removed and the new one added, so the
                // list size stays the same.
                recipeBeans.remove(formBean);
                recipeBeans.add(bean);
                formBean = bean;

              // currentBean is a field that each pass overwrites; each upload writes back to the
              // recipe at its own index.
              pendingUploads = 0;
              for (int i = 0;i < recipeBeans.size(); i++){
                  currentBean = recipeBeans.get(i);
                  // The highest non-empty image path decides how many paths are passed to
                  // uploadImages for recipe i.
                  if (!"".equals(currentBean.getImgPath3())){
                      uploadImages(currentBean.getImgPath1(), currentBean.getImgPath2(), currentBean.getImgPath3(),i);
                  }else if (!"".equals(currentBean.getImgPath2())){
                      uploadImages(currentBean.getImgPath1(), currentBean.getImgPath2(), null,i);
                  }else if (!"".equals(currentBean.getImgPath1())){
                      uploadImages(currentBean.getImgPath1(), null, null,i);
                  }

              }
              // No upload was started in this pass, so the list is sent straight away. Otherwise
              // the last upload response sends it.
              if (pendingUploads == 0) {
                  presenter.revokeVacate(new Gson().toJson(recipeBeans));
              }
            }
        } else {
            // Edit mode checks name, type and time in that order, each through nullToEmpty.
            if ("".equals(StringUtils.nullToEmpty(foodNameEt.getText().toString()))) {
                ToastUtil.logDebug("请输入食谱名字");
            } else if ("请选择".equals(StringUtils.nullToEmpty(typeTv.getText().toString()))) {
                ToastUtil.logDebug("请输入食谱类型");
            } else if ("请选择".equals(StringUtils.nullToEmpty(eatTimeTv.getText().toString()))) {
                ToastUtil.logDebug("请输入时间");
            } else {
                // Only the food name is trimmed before it is sent. Type and time are passed as
                // displayed.
                presenter.applyVacate(recipeId, foodNameEt.getText().toString().trim(), typeTv.getText().toString(), classId, eatTimeTv.getText().toString());
            }
        }
    }

    /**
     * 点击添加图片，弹出拍照/相册选择
     */
    private void showImageSelectPopup() {
        // Builds a new popup on each call and shows it over the root layout. The result of either
        // choice comes back in onActivityResult.
        View contentView = LayoutInflater.from(this).inflate(R.layout.yyt_pop_select_img, null);
        TextView tvTakePictures = (TextView) contentView.findViewById(R.id.pop_select_head_img_camera);
        TextView tvFromGallery = (TextView) contentView.findViewById(R.id.pop_select_head_img_gallery);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.pop_select_head_img_cancel);
        imgSelectPopup = new AvatarPopup(contentView);
        imgSelectPopup.showAtLocation(findViewById(R.id.layout_id), true);
        imgSelectPopup.setOutsideTouchable(true);
        tvTakePictures.setOnClickListener(this::onTakePhoto);
        tvFromGallery.setOnClickListener(this::onPickGallery);
        tvCancel.setOnClickListener(this::onCancelPick);
    }

    public final void onTakePhoto(View view) {
        // Keeps the returned URI, because the camera result case needs it as the crop input.
        cropSourceUri = PhotoUtils.takePhoto(this);
        imgSelectPopup.dismiss();
    }

    private void onPickGallery(View view) {
        // The gallery result arrives in onActivityResult, where its URI is resolved and cropped.
        PhotoUtils.pickImage(this);
        imgSelectPopup.dismiss();
    }

    private void onCancelPick(View view) {
        // Closes the popup without starting a pick; imgSlot keeps its last value.
        imgSelectPopup.dismiss();
    }

}
