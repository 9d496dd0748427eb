/*
 * Shows one child's contact card. initView reads babyId from the intent and asks LinkmanPresenter
 * for the details, and the presenter calls back onBabyDetailsLoaded. That callback fills the name,
 * class and avatar, and maps the first three family entries onto the emergency, father and mother
 * rows with dial buttons. It then hands the same bean to setupMoreInfoTabs, which builds one
 * WebViewFragment page per moreInfoUrls entry in a ViewPager2. Swiping is off, so pages change
 * only through tab taps.
 */
package com.dalderen.teacher.ui.main.linkman;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.utils.StatusBarUtils;
import com.dalderen.teacher.R;
import com.dalderen.teacher.bean.BabyDetailsBean;
import com.dalderen.teacher.bean.TeacherDetil;
import app.support.ImageLoader;

import java.util.List;

public class BabyLinkmanActivity extends BaseActivityNew<LinkmanPresenter> implements TeacherLinkmanView {
    public TextView addressText;
    public ImageView addressIcon;
    public TextView motherText;
    public ImageView motherIcon;
    public ImageView babyHead;
    public TextView babyName;
    public TextView babyClass;
    public RelativeLayout titleLayout;
    public TextView noAddressText;
    public LinearLayout addressLayout;
    public ImageView fatherIcon;
    public TextView fatherText;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public LinkmanPresenter presenter;
    /**
     * Comes from the "babyId" extra in initView; a missing extra gives 0.
     */
    public int babyId;
    /**
     * url and tabIndex track the selected more-info tab. url is seeded with the first entry's URL,
     * and both are updated in onTabSelected.
     */
    public String url="";
    public int tabIndex=0;

    @Override
    public void onTeacherDetailLoaded(TeacherDetil teacherDetil) {

    }

    /**
     * Expects getData().getMoreInfoUrls() to be non-null. With an empty list no tabs are added,
     * url keeps its previous value and the adapter reports zero pages.
     */
    public final void setupMoreInfoTabs(BabyDetailsBean babyDetilBean) {
        List<BabyDetailsBean.DataBean.MoreInfoUrls> moreInfoUrls = babyDetilBean.getData().getMoreInfoUrls();
        LogUtils.e("============宝宝联系人详情" + moreInfoUrls.toString());
        for (int i = 0; i < moreInfoUrls.size(); i++) {
            // Only the first entry seeds url, so before any tap url matches the page the pager
            // shows first.
            if(i==0){
                url=moreInfoUrls.get(0).getUrl();
            }
            // Tabs are added unselected, and the selection listener is registered only further
            // down.
            tabLayout.addTab(tabLayout.newTab().setText(moreInfoUrls.get(i).getTitle()), false);
        }
        // Swiping is disabled, so a page changes only when a tab tap is relayed through the
        // mediator below.
        viewPager.setUserInputEnabled(false);
        // -1 is ViewPager2's default offscreen limit, which leaves page retention to
        // RecyclerView's default caching.
        viewPager.setOffscreenPageLimit(-1);
        viewPager.setAdapter(new FragmentStateAdapter(getSupportFragmentManager(), getLifecycle()) {
            @Override
            public Fragment createFragment(int position) {
                WebViewFragment webViewFragment = new WebViewFragment();
                // newInstance is called on a fresh instance, and the fragment it returns, built
                // from this page's position and URL, is what the pager hosts.
                Fragment fragment = webViewFragment.newInstance(position, moreInfoUrls.get(position).getUrl());
                return fragment;
            }

            @Override
            public int getItemCount() {
                return moreInfoUrls.size();
            }
        });
        // The mediator links tab and page selection in both directions and titles each tab from
        // the same list, so titles and pages stay index-aligned.
        new TabLayoutMediator(tabLayout, viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(moreInfoUrls.get(position).getTitle());
            }
        }).attach();

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Depends on TabLayout's internal views: its first child holds one view per tab,
                // and the second child of that view is cast to the title TextView. Another
                // hierarchy makes this cast fail.
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                title.setTextColor(getResources().getColor(R.color.app_color));
                // Selecting position 1 sets tabIndex to 1 and url to moreInfoUrls.get(1).getUrl().
                tabIndex=tab.getPosition();
                url=moreInfoUrls.get(tabIndex).getUrl();
                LogUtils.e("===========:点击了"+url);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Uses the same view lookup as onTabSelected; the title goes back to the default
                // typeface and the grey color.
                TextView title = (TextView) ((LinearLayout) ((LinearLayout) tabLayout.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1);
                title.setTypeface(Typeface.DEFAULT);
                title.setTextColor(getResources().getColor(R.color.color_666666));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onBabyDetailsLoaded(BabyDetailsBean babyDetailsBean) {
        LogUtils.e("============宝宝联系人详情" + babyDetailsBean);
        // Declared outside the try so the listeners below can capture it. It stays null if the try
        // throws before the assignment.
        List<BabyDetailsBean.DataBean.FamilyInfoBean> familyInfo=null;
        // An exception while filling the rows is printed, and the remaining rows keep their layout
        // state. The listeners, avatar and tabs after the catch are still set up.
        try {
            babyName.setText(babyDetailsBean.getData().getStudentInfo().getStuName());
            babyClass.setText(babyDetailsBean.getData().getStudentInfo().getClassName());
             familyInfo = babyDetailsBean.getData().getFamilyInfo();
            // Any non-empty list is read at index 0; indexes 1 and 2 only when present, else the
            // father or mother row is hidden.
            if (familyInfo.size()>0){
                addressLayout .setVisibility(View.VISIBLE);
                noAddressText.setVisibility(View.GONE);
                // 紧急联系人：family[0]  父亲：family[1]  母亲：family[2]
                if (familyInfo.get(0).getMobilePhone()!=null){
                    // Only characters 7 to 10 of the number are shown: for 12345678901 the text
                    // becomes 紧急联系人 *8901. A number shorter than 11 characters throws here and
                    // goes to the catch.
                    addressText.setText("紧急联系人 *"+
                            familyInfo.get(0).getMobilePhone().substring(7,11));
                    addressIcon.setVisibility(View.VISIBLE);

                }else {
                    addressText.setText(familyInfo.get(0).getFamilyName());
                    addressIcon.setVisibility(View.GONE);
                }
                if (familyInfo.size()<2){
                    fatherText.setVisibility(View.GONE);
                    fatherIcon.setVisibility(View.GONE);
                }else if (familyInfo.get(1).getMobilePhone()!=null){
                    fatherIcon.setVisibility(View.VISIBLE);
                    fatherText.setText("父亲 *"+
                            familyInfo.get(1).getMobilePhone().substring(7,11));
                }else {
                    fatherText.setText(familyInfo.get(1).getFamilyName());
                }
                if (familyInfo.size()<3){
                    motherText.setVisibility(View.GONE);
                    motherIcon.setVisibility(View.GONE);
                }else if (familyInfo.get(2).getMobilePhone()!=null){
                    motherIcon.setVisibility(View.VISIBLE);
                    motherText.setText("母亲 *"+
                            familyInfo.get(2).getMobilePhone().substring(7,11));
                }else {
                    motherText.setText(familyInfo.get(2).getFamilyName());
                    motherIcon.setVisibility(View.GONE);
                }
            }else {
                addressLayout .setVisibility(View.GONE);
                noAddressText.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // A final copy is needed for the anonymous listeners. Each dial button reads its fixed
        // index (0, 1 or 2) when tapped, not when bound.
        List<BabyDetailsBean.DataBean.FamilyInfoBean> finalFamilyInfo = familyInfo;
        addressIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话  
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
                intent.setData(Uri.parse("tel:"+ finalFamilyInfo.get(0).getMobilePhone()));
                startActivity(intent);
            }
        });
        fatherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话  
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+ finalFamilyInfo.get(1).getMobilePhone()));
                startActivity(intent);
            }
        });
        motherIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //用intent启动拨打电话  
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:"+ finalFamilyInfo.get(2).getMobilePhone()));
                startActivity(intent);
            }
        });
        // The avatar is loaded only for a non-null path; otherwise babyHead keeps what the layout
        // gives it. This check sits outside the try block.
        if (babyDetailsBean.getData().getStudentInfo().getPhotoPath() != null) {
            //设置头像
            ImageLoader.loadWithDefaultHead(this,babyDetailsBean.getData().getStudentInfo().getPhotoPath(),babyHead);
        }
        // Tabs are built last, from the same bean as the contact rows.
        setupMoreInfoTabs(babyDetailsBean);
    }

    @Override
    public LinkmanPresenter initPresenter() {
        // Kept in a field as well as returned, because initView calls presenter.loadBabyDetails
        // directly.
        presenter =new LinkmanPresenter(this);
        return presenter;
    }

    @Override
    public int getContentView() {
        return R.layout.yyt_act_baby_linkman2;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        addressText =  findViewById(R.id.tv_address);
        addressIcon = findViewById(R.id.iv_address);
        fatherText = findViewById(R.id.tv_father);
        fatherIcon = findViewById(R.id.iv_father);
        motherText = findViewById(R.id.tv_mother);
        motherIcon = findViewById(R.id.iv_mother);
        babyHead = findViewById(R.id.baby_head);
        babyName = findViewById(R.id.baby_name);
        babyClass = findViewById(R.id.baby_class);
        titleLayout = findViewById(R.id.title_rl);
        noAddressText = findViewById(R.id.tv_no_address);
        addressLayout = findViewById(R.id.ll_address);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The back arrow closes the screen through onViewClicked.
        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);
        TextView title = (TextView) findViewById(R.id.title_tv);
        title.setText(R.string.info);
        title.setVisibility(View.VISIBLE);
        titleLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.app_green));
        StatusBarUtils.setStatusBarColorWithAlpha(this, Color.parseColor("#47D9D8"), 0);
        // A missing extra gives 0, which is still sent to the presenter.
        babyId = getIntent().getIntExtra("babyId", 0);
        // presenter must already be set by initPresenter; the response comes back through
        // onBabyDetailsLoaded.
        presenter.loadBabyDetails(babyId);
    }

    public void onViewClicked(View view) {
        if (view.getId() == R.id.left_img) {
            finish();
        }

    }
    @Override
    public void initData() {

    }

}
