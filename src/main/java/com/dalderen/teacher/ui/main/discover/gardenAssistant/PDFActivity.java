/*
 * Shows a remote PDF. initView hands the loadUrl extra to RemotePDFViewPager, which downloads the
 * file and reports back to this activity as its DownloadFile.Listener. onSuccess builds a
 * PDFPagerAdapter from the downloaded file's local path, detaches the pager from its layout and
 * makes it the whole content view. onDestroy closes that adapter if one was created.
 */
package com.dalderen.teacher.ui.main.discover.gardenAssistant;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalderen.lib_yyt_commonRes.base.BaseActivityNew;
import com.dalderen.lib_yyt_commonRes.base.BasePresenter;
import com.dalderen.teacher.R;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class PDFActivity extends BaseActivityNew implements DownloadFile.Listener {

    private PDFViewPager pdfViewPager;
    private PDFPagerAdapter pdfAdapter;
    private TextView titleTv;

    @Override
    public int getContentView() {
        return R.layout.yyt_act_pdf_show;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleTv = findViewById(R.id.title_tv);
        pdfViewPager = findViewById(R.id.pdf_view);

        findViewById(R.id.left_img).setOnClickListener(this::onViewClicked);

        String url = getIntent().getStringExtra("loadUrl");
        // The object is not kept; the results arrive through this activity's listener methods.
        new RemotePDFViewPager(PDFActivity.this, url, this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onProgressUpdate(int loaded, int total) {

    }

    @Override
    public void onFailure(Exception exception) {

    }

    @Override
    public void onSuccess(String url, String filePath) {

        // filePath is the downloaded local copy, not the remote url.
        pdfAdapter = new PDFPagerAdapter(PDFActivity.this, filePath);

        pdfViewPager.setAdapter(pdfAdapter);

        ((ViewGroup) pdfViewPager.getParent()).removeView(pdfViewPager);
        // The pager is removed from its parent just above because a view that still has a parent
        // cannot become the content view. The new content replaces the whole layout, including the
        // title bar and the back button.
        setContentView(pdfViewPager);

    }

    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // the adapter only exists once the download has finished
        if (pdfAdapter != null) {
            pdfAdapter.close();
        }
    }

}
