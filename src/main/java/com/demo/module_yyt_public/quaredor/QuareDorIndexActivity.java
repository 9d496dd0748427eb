/*
 * Shows a student face library screen in a one-page ViewPager and lets the user switch the page's
 * face mode with a checkbox-style toggle. initView binds the views, wires the back and toggle
 * clicks, sets the title, and builds the page list holding one ClassFragment. onClickEntering
 * flips a shared boolean, swaps the toggle's icon and text colour, then passes the new flag to
 * that fragment. The nested adapter reads the activity's fragments and titles by position, so both
 * must be filled before the adapter is set.
 */
package com.demo.module_yyt_public.quaredor;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import util.ColorUtils;
import quaredor.ClassFragment;
import quaredor.FacePresenter;
import quaredor.FaceView;

public class QuareDorIndexActivity extends BaseActivity<FacePresenter> implements FaceView {
    public ImageView leftImage;
    public TextView titleView;
    public ViewPager viewPager;
    public TextView enteringView;
    public FacePresenter presenter;
    public String[] titles;
    /**
     * Raw list of pages, read by the adapter through a cast; initView creates it only when it is
     * still null.
     */
    public List fragments;
    public ClassFragment listFragment;

    @Override
    public FacePresenter initPresenter() {
        // The presenter is kept in a field as well as returned to the base class.
        presenter = new FacePresenter(this);
        return presenter;

    }


    @Override
    public int getContentView() {
        return R.layout.public_act_face_warehouse_index;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        leftImage = findViewById(R.id.left_img);
        titleView = findViewById(R.id.title_tv);
        viewPager = findViewById(R.id.vp);
        enteringView = findViewById(R.id.is_entering);
        leftImage.setOnClickListener(this::onViewClicked);
        enteringView.setOnClickListener(this::onClickEntering);
        titleView.setText("学生人脸库");
        titleView.setVisibility(View.VISIBLE);//显示标题
        // Holds one entry per page; getPageTitle indexes it by the same position as fragments, so
        // the two must keep equal lengths.
        titles = new String[]{"学生人脸库"};
        if (this.fragments == null) {
            this.fragments = new ArrayList();
        }
        listFragment = ClassFragment.newInstance();
        this.fragments.add(listFragment);

        viewPager.setAdapter(new FragmentAdapter(this.getSupportFragmentManager()));
        //默认选中第一页
        viewPager.setCurrentItem(0);
        // With one title the limit is 1.
        viewPager.setOffscreenPageLimit(this.titles.length);

    }

    /**
     * True while the unselected icon is meant to show; the first click sets it false and shows the
     * selected icon.
     */
    public boolean checked = true;

    /**
     * The flag is flipped before setFaceMode, so the fragment gets the new state: false after the
     * first click, true after the second.
     */
    public void onClickEntering(View view) {
        if (checked) {
            checked = false;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_check_box_sel);
            // setCompoundDrawables draws a drawable only if its bounds are set, so the bounds are
            // sized to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            enteringView.setCompoundDrawables(drawable, null, null, null);
            //改颜色
            enteringView.setTextColor(ColorUtils.getColor(this, R.color.teacher_theme_color));
        } else {
            checked = true;
            Drawable drawable = getResources().getDrawable(R.drawable.ic_check_box_nor);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            enteringView.setCompoundDrawables(drawable, null, null, null);
            //恢复颜色
            enteringView.setTextColor(ColorUtils.getColor(this, R.color.color_666666));
        }
        //改变模式
        listFragment.setFaceMode(checked);

    }


    @Override
    public void initData() {

    }


    public class FragmentAdapter extends FragmentPagerAdapter {
        public FragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Cast needed because the list is raw.
            return (Fragment) fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }


    public void onViewClicked(View view) {
        // The left image works as a back button and closes the activity.
        finish();
    }


}
