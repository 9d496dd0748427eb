/*
 * Shows a resource library screen: a two-level list of categories and standards, and a fragment
 * with the chosen standard's resources in the container. After the presenter is created, initData
 * asks it for the category tree, and the success callback builds the list data, sets the adapter
 * and loads the fragment for the first child of the first group. Each child click swaps in a new
 * fragment for that child's id and moves the highlight within its group. The header back and
 * search icons finish the screen or open the search screen.
 */
package com.demo.module_yyt_public.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;

import java.util.ArrayList;
import java.util.List;

public class ResourceActivity extends BaseActivityNew<ResourcePresenter> implements ResourceContract.IVIew {
    TextView titleTv;
    ExpandableListView expandableListView;
    ImageView rightImg1;
    FrameLayout fragment_container;
    private MyBaseExpandableListAdapter myAdapter;
    private ArrayList<ArrayList<Item>> itemList;
    private ResourceFragment themeFragment;
    private ResourcePresenter resourcePresenter;

    @Override
    public int getContentView() {
        return R.layout.activity_resource;
    }

    @Override
    public ResourcePresenter initPresenter() {
        // Kept in a field because initData calls it directly; the same instance is returned to the
        // base class.
        resourcePresenter = new ResourcePresenter(this);
        return resourcePresenter;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        expandableListView = findViewById(R.id.expandable_listView);
        fragment_container = findViewById(R.id.fragment_container);
        rightImg1 = findViewById(R.id.right_img1);
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        findViewById(R.id.right_img1).setOnClickListener(this::onViewClicked);
        showContent();
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("资源库");

        rightImg1.setBackgroundResource(R.mipmap.common_ic_search);
        rightImg1.setVisibility(View.VISIBLE);
        /*隐藏组列表左侧的图标：*/
        expandableListView.setGroupIndicator(null);
    }

    @Override
    public void initData() {
        // The result arrives in getResourceLeftSuccess or getResourceLeftFail, where everything
        // else on this screen is built.
        resourcePresenter.getResourceLeft();


    }

    @Override
    public void getResourceLeftFail(String error) {
        // Overrides the contract's default, logging the error through LogUtils instead.
        LogUtils.e("==========="+error);
    }

    @Override
    public void getResourceLeftSuccess(ResourceLeftBean resourceLeftBean) {
        LogUtils.e("==========="+resourceLeftBean);
        List<ResourceLeftBean.DataDTO> data=resourceLeftBean.getData();
        // An empty or missing response returns before any adapter is set, leaving the list blank.
        if (data==null || data.isEmpty()){
            return;
        }
        //数据源 父子列表结构
        ArrayList<Group> gData = new ArrayList<Group>();
       itemList = new  ArrayList<ArrayList<Item>>();
        List<ResourceLeftBean.DataDTO.ChildDTO> typeBeans = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            gData.add(new Group(data.get(i).getName()));
            ArrayList<Item> item = new ArrayList<Item>();
            for (int j = 0; j < data.get(i).getChild().size(); j++) {
               // The first child of each group starts selected, so every group opens with its
               // first entry highlighted, and for group 0 that matches the fragment loaded below.
               if (j==0) {
                   item.add(new Item(data.get(i).getChild().get(j).getStandName(), true));
               }else{
                   item.add(new Item(data.get(i).getChild().get(j).getStandName(), false));
               }

            }
            // itemList is filled in the same order as gData and data, so one index addresses the
            // same group in all three.
            itemList.add(item);
        }
        myAdapter = new MyBaseExpandableListAdapter(gData, itemList, ResourceActivity.this);
        expandableListView.setAdapter(myAdapter);
        //默认展开前三个组，组数不足时会抛异常，所以加入try\catch
        try {
            for (int i = 0; i <3; i++) {
                expandableListView.expandGroup(i);
            }
        } catch (Exception excption) {
            excption.printStackTrace();
        }
        //Fragment对接
        if (!data.get(0).getChild().isEmpty()) {
            themeFragment = new ResourceFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.fragment_container, themeFragment);
            Bundle bundle = new Bundle();
            // Only added when the first group has children. ResourceFragment
            // casts this value to Integer, so the id must stay an Integer.
            bundle.putSerializable("id", data.get(0).getChild().get(0).getId());

            themeFragment.setArguments(bundle);
            transaction.commit();
        }

        // 给expandableListView中的选项设置监听，1是group中的编号，2是children中的编号
        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {

                //点击了具体的资源时
                themeFragment = new ResourceFragment();
                FragmentTransaction transaction2 = getSupportFragmentManager().beginTransaction();
                transaction2.replace(R.id.fragment_container, themeFragment);
                Bundle bundle2 = new Bundle();
                bundle2.putSerializable("id", data.get(groupPosition).getChild().get(childPosition).getId());

                themeFragment.setArguments(bundle2);
                transaction2.commit();

                // Selection is matched by name, not index: for children named A, B, A, clicking
                // the third sets the flags to true, false, true. Only the clicked group is
                // touched, so other groups keep their own highlight.
                for (int i = 0; i < itemList.get(groupPosition).size(); i++) {
                    if ( itemList.get(groupPosition).get(i).getStandName().equals( itemList.get(groupPosition).get(childPosition).getStandName())) {
                        LogUtils.e("你点击了：选中了："+ itemList.get(groupPosition).get(childPosition).getStandName());
                        itemList.get(groupPosition).get(i).setClick(true);
                    }else {
                        itemList.get(groupPosition).get(i).setClick(false);
                    }
                }
                /*刷新视图*/
                myAdapter.notifyDataSetChanged();
                LogUtils.e("你点击了："+data.get(groupPosition).getChild().get(childPosition).getId()+"   "+data.get(groupPosition).getChild().get(childPosition).getStandName());
                LogUtils.e("你点击了："+itemList.get(groupPosition).get(childPosition).getStandName());


                // Returning true marks the click as handled.
                return true;
            }
        });
    }

    /**
     * The back icon closes the screen; the search icon opens ResourceSearchActivity through the
     * base class jump helper.
     */
    public void onViewClicked(View view) {
        int viewId = view.getId();
        if (viewId == R.id.left_img) {
            finish();
            return;
        }
        if (viewId == R.id.right_img1) {
            jump(new Intent(ResourceActivity.this, ResourceSearchActivity.class), false);
        }
    }
}
