/*
 * Provides a resource library search screen that keeps a history of past queries through
 * RecordsDao, shows matching history while the user types, and sends the chosen query to
 * ResourcePresenter. initView must run first: it builds the history panel, the two working lists
 * and SearchRecordsAdapter, and only then calls initListener, whose handlers use all of them.
 * tempList holds records in DAO order, while searchRecordsList holds the same records newest first
 * for display, and reversedList rebuilds both from the DAO. Results arrive in
 * getResourceSearchSuccess, which rebinds the result list and opens ResourceInfoActivity with the
 * file URLs of a tapped entry.
 */
package com.demo.module_yyt_public.resource;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

public class ResourceSearchActivity extends BaseActivityNew<ResourcePresenter> implements ResourceContract.IVIew {

    TextView titleTv;
    RecyclerView rectView;
    LinearLayout emptyLl;

    private ResourceSearchAdapter resourceRightAdapter;
    /**
     * Replaced by each successful search; the item click handler reads this field when tapped, so
     * it indexes the latest result set.
     */
    private List<ResourceSearchBean.DataDTO.ListDTO> data = new ArrayList<>();

    private ResourcePresenter resourcePresenter;

    private View recordsHistoryView;
    private ListView recordsListLv;


    private TextView clearAllRecordsTv;
    //搜索内容
    private EditText searchContentEt;
    //提示内容模块
    private LinearLayout searchRecordsLl;
    private TextView search_content_cancel_tv;
    //导入数据库操作类
    private RecordsDao recordsDao;
    private SearchRecordsAdapter recordsAdapter;
    //数据库数据源
    private List<String> searchRecordsList;
    /**
     * Scratch list holding records in the order the DAO returns them, before they are reversed
     * into searchRecordsList.
     */
    private List<String> tempList;

    private void initListener() {
        // The editor action listener below checks for IME_ACTION_SEARCH, so the keyboard's action
        // key must report it.
        searchContentEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH); //设置软键盘的搜索按钮可点击
        searchContentEt.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        //取消搜索
        search_content_cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //清空所有
        clearAllRecordsTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空数据库
                tempList.clear();
                reversedList();
                recordsDao.deleteAllRecords();
                recordsAdapter.notifyDataSetChanged();
                // Once the stored records are removed, the history panel is hidden.
                searchRecordsLl.setVisibility(View.GONE);
            }
        });
        /**
         * 点击键盘上的搜索按钮获取文本框输入的内容，并向数据库中添加对应的内容
         */
        searchContentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled here. False is returned in every case, so the
                // editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Empty input shows a toast instead of saving or searching. Text made only of
                    // spaces counts as non-empty and is searched.
                    if (searchContentEt.getText().toString().length() > 0) {
                        //获取输入框
                        String searchContent = searchContentEt.getText().toString();
                        //若不存在相同的记录才添加，否则不添加
                        if (!recordsDao.isHasRecord(searchContent)) {
                            tempList.add(searchContent);
                        }
                        LogUtils.e("==============数量：" + tempList.size());
                        // addRecords is called even when the record already exists. reversedList
                        // then reloads both lists from the DAO, so the panel reflects whatever the
                        // DAO now stores.
                        recordsDao.addRecords(searchContent);
                        reversedList();
                        searchRecordsLl.setVisibility(View.GONE);

                        //关闭软键盘
                        InputMethodManager imm = (InputMethodManager) ResourceSearchActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(searchContentEt.getWindowToken(), 0);
                        //请求网络接口
                        resourcePresenter.getResourceSearch(searchContent);

                    } else {
                        ToastUtils.showShort("搜索内容不能为空");
                    }
                }
                return false;
            }
        });
        //监听输入框内容,查询相应的搜索记录
        searchContentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框内容
                String tempName = searchContentEt.getText().toString();
                LogUtils.e("=============" + tempName);
                //模糊查询
                tempList.clear();
                // The fuzzy matches are reversed so the newest appear first: DAO order [a, b, c]
                // is shown as [c, b, a].
                tempList.addAll(recordsDao.querySimlarRecord(tempName));
                // 匹配结果逆序
                searchRecordsList.clear();
                for (int i = tempList.size() - 1; i >= 0; i--) {
                    searchRecordsList.add(tempList.get(i));
                }
                // Any edit, including clearing the field, hides the results and the empty view and
                // shows the history panel.
                rectView.setVisibility(View.GONE);
                emptyLl.setVisibility(View.GONE);
                searchRecordsLl.setVisibility(View.VISIBLE);
                //刷新适配器
                recordsAdapter.notifyDataSetChanged();

            }
        });

        // A flag of 1 means the record row itself was tapped, and that record is searched; any
        // other flag deletes the record. position indexes searchRecordsList, the newest-first list
        // the panel shows.
        recordsAdapter.setOnItemClickListener((position, flag) -> {
                    try {
                        if (flag == 1) {
                            // 选择历史记录赋值给文本框 发送请求
                            String record = searchRecordsList.get(position);
                            LogUtils.e("============" + record);
                            // 选择的赋值的搜索框中
                            searchContentEt.setText(record);

                            //刷新适配器
                            reversedList();
                            recordsAdapter.notifyDataSetChanged();
                            //隐藏搜索记录
                            searchRecordsLl.setVisibility(View.GONE);
                            // 发送网络请求
                            resourcePresenter.getResourceSearch(record);
                        } else {
                            // The record is deleted by its string value and the lists are reloaded
                            // from the DAO, so the panel matches storage; the panel ends up
                            // visible.
                            recordsDao.deleteRecords(searchRecordsList.get(position));
                            searchRecordsLl.setVisibility(View.GONE);
                            reversedList();
                            searchRecordsLl.setVisibility(View.VISIBLE);
                            recordsAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception ex) {
                        // Exceptions, such as a position no longer in the list, are only printed.
                        ex.printStackTrace();
                    }
                }
        );
    }

    /**
     * Reloads the full history from the DAO into tempList and writes it newest first into
     * searchRecordsList. Callers must notify recordsAdapter themselves for the panel to redraw.
     */
    private void reversedList() {
        searchRecordsList.clear();
        tempList.clear();
        tempList.addAll(recordsDao.getRecordsList());
        //历史记录逆序，最新的显示在上面
        for (int i = tempList.size() - 1; i >= 0; i--) {
            searchRecordsList.add(tempList.get(i));
        }
    }

    /**
     * Bound to left_img in initView; tapping it closes the screen.
     */
    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }
    }

    @Override
    public ResourcePresenter initPresenter() {
        resourcePresenter = new ResourcePresenter(this);
        return resourcePresenter;
    }

    @Override
    public int getContentView() {
        return R.layout.activity_search_resource;
    }

    @Override
    public void initData() {
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        rectView = findViewById(R.id.rect_view);
        emptyLl = findViewById(R.id.empty_ll);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("资源库搜索");

        //提示记录的布局，动态添加上去
        recordsHistoryView = LayoutInflater.from(this).inflate(R.layout.search_records_list_layout, null);
        recordsListLv = recordsHistoryView.findViewById(R.id.search_records_lv);
        clearAllRecordsTv = recordsHistoryView.findViewById(R.id.clear_all_records_tv);
        searchRecordsLl = findViewById(R.id.search_content_show_ll);

        searchContentEt = findViewById(R.id.input_search_content_et);
        search_content_cancel_tv = findViewById(R.id.search_content_cancel_tv);
        searchRecordsLl.addView(recordsHistoryView);

        recordsDao = new RecordsDao(this);
        //初始化数据
        searchRecordsList = new ArrayList<>();
        tempList = new ArrayList<>();
        tempList.addAll(recordsDao.getRecordsList());
        //将历史记录逆序，即最新的在最上面
        reversedList();

        // With no stored history the empty view shows; otherwise the history panel shows. The
        // results list starts hidden either way.
        if (searchRecordsList.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
            rectView.setVisibility(View.GONE);
            searchRecordsLl.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            rectView.setVisibility(View.GONE);
            searchRecordsLl.setVisibility(View.VISIBLE);
        }

        //填充数据到列表
        recordsAdapter = new SearchRecordsAdapter(this, searchRecordsList);
        recordsListLv.setAdapter(recordsAdapter);
        initListener();
    }

    @Override
    public void getResourceLeftFail(String msg) {
        LogUtils.e("===========" + msg);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getResourceSearchSuccess(ResourceSearchBean resourceSearchBean) {
        data = resourceSearchBean.getData().getList();
        // A null result list and an empty one both show the empty view.
        if (data == null || data.size() == 0) {
            emptyLl.setVisibility(View.VISIBLE);
            rectView.setVisibility(View.GONE);
        } else {
            emptyLl.setVisibility(View.GONE);
            rectView.setVisibility(View.VISIBLE);
        }
        rectView.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is built for each result set, so the click listener is attached here,
        // after setAdapter.
        resourceRightAdapter = new ResourceSearchAdapter(this, data);
        rectView.setAdapter(resourceRightAdapter);
        resourceRightAdapter.notifyDataSetChanged();

        resourceRightAdapter.setOnItemClickListener(new ResourceSearchAdapter.OnItemClickListener() {
            @Override
            public void OnClickParentListener(int child) {
                List<ResourceSearchBean.DataDTO.ListDTO.FileListDTO> mList = data.get(child).getFileList();
                // A null file list is treated as empty, so the entry opens with blank URLs and
                // blank format text.
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                String fileUrl = "";
                String fileWordUrl = "";
                String fileExcelUrl = "";
                String formatText = "";
                // For each type 1, 2 or 3, the URL of the last such file is kept, and type names
                // are prepended with a trailing comma: types 1 then 3 send "XLSX,PDF," as type.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getFileType() == 1) {
                        formatText = "PDF," + formatText;
                        fileUrl = data.get(child).getFileList().get(i).getFileUrl();
                    } else if (mList.get(i).getFileType() == 2) {
                        formatText = "WORD," + formatText;
                        fileWordUrl = data.get(child).getFileList().get(i).getFileUrl();
                    } else if (mList.get(i).getFileType() == 3) {
                        formatText = "XLSX," + formatText;
                        fileExcelUrl = data.get(child).getFileList().get(i).getFileUrl();
                    }
                }
                Intent intent = new Intent(ResourceSearchActivity.this, ResourceInfoActivity.class);
                intent.putExtra("fileUrl", fileUrl);
                intent.putExtra("fileWordUrl", fileWordUrl);
                intent.putExtra("fileExcelUrl", fileExcelUrl);
                intent.putExtra("standName", data.get(child).getStandName());
                intent.putExtra("type", formatText);
                startActivity(intent);
            }
        });
    }
}
