/*
 * Shows a review list screen. It hides the action bar and fills the header: the title text and a
 * visible cyan action text on the right. It attaches a vertical list with dividers between rows to
 * a ReviewAdapter built from this context alone, so nothing in this activity passes data to the
 * adapter. The views are looked up after setContentView, because they exist only in that layout.
 */
package com.demo.module_yyt_public.bills;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;

import app.payment.ReviewAdapter;

public class ReviewActivity extends AppCompatActivity {
    public TextView rightTv;
    public RecyclerView recyclerView;
    public TextView titleTv;

    public ReviewAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        initView();
    }

    private void initView() {
        rightTv = findViewById(R.id.right_tv);
        recyclerView = findViewById(R.id.payment_rv);
        titleTv = findViewById(R.id.title_tv);
        rightTv.setText("一键复核");
        rightTv.setTextColor(Color.CYAN);
        rightTv.setVisibility(View.VISIBLE);
        titleTv.setText("待复核");
        titleTv.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The divider decoration draws a line between the vertical rows and uses the list's
        // vertical orientation.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new ReviewAdapter(this);
        recyclerView.setAdapter(adapter);

    }
}
