/*
 * Displays one block of school detail content, either as plain text or as a non-scrolling list of
 * HDBean entries parsed from JSON. newInstance stores the type and content in the arguments, and
 * onCreate reads them back. onViewCreated finds the two views, and initData, which needs both the
 * values and the views, chooses how to show the content.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;
import com.dalderen.lib_yyt_commonRes.utils.StringUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.HDBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SchoolDetailFragment extends BaseFragmentNew {
    public TextView contentText;
    public RecyclerView recyclerView;
    public int type;
    public String content;


    @Override
    public int getContentView() {
        return R.layout.yyt_frg_leader_school_details;
    }

    @Override
    public void initData() {
        showContent();
        // Only type 1 is text; any other value, including 0 when the argument is missing, is
        // parsed as a JSON array.
        if (type == 1) {
            contentText.setText(StringUtils.nullToEmpty(content));
            contentText.setVisibility(View.VISIBLE);
        } else {
            // Gson returns null for null or empty content, which leads to showEmpty, while "[]"
            // gives an empty list and so a visible list with no rows; malformed JSON throws
            // JsonSyntaxException.
            List<HDBean> list = new Gson().fromJson(content, new TypeToken<List<HDBean>>() {
            }.getType());
            if (list != null) {
                recyclerView.setVisibility(View.VISIBLE);
                // Vertical scrolling is disabled on the layout manager, so this list does not
                // scroll by itself.
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                    @Override
                    public boolean canScrollVertically() {
                        return false;
                    }
                };
                recyclerView.setLayoutManager(layoutManager);
                ResourceDetailAdapter adapter = new ResourceDetailAdapter(getContext(), list);
                recyclerView.setAdapter(adapter);
            } else {
                showEmpty();
            }
        }
    }

    /**
     * Arguments set here are restored with the fragment after recreation, which plain fields are
     * not.
     */
    public static final SchoolDetailFragment newInstance(int type, String content) {
        SchoolDetailFragment f = new SchoolDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("content", content);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is null unless arguments were set, as newInstance does.
        type = getArguments().getInt("type");
        content = getArguments().getString("content");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentText = view.findViewById(R.id.school_content);
        recyclerView = view.findViewById(R.id.recycl_view);
    }

    @Override
    public void initPrepare() {

    }

}
