/*
 * Binds each student detail row: the temperature text plus four nested tab lists for the hand,
 * mouth, eyes and other abnormality codes. Every bind rebuilds four TabBean lists from the row's
 * code lists. Each list falls back to a single NONE tab with value 0 and goes to a new TabAdapter
 * tagged with group 1 to 4. Tab taps, touch releases and clicks on the inner lists and on the row
 * all end in the single OnPositionClickListener with the row's adapter position. That listener is
 * read without a null check, so it has to be set before any click or touch release reaches a row.
 */
package com.demo.module_yyt_public.melsabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api2.SymptomLabels;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexStudentDetailsBean;
import com.demo.module_yyt_public.bean.TabBean;
import com.dalderen.lib_yyt_commonRes.widget.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import util.ColorUtils;

public class MelsaBexDetailAdapter extends RecyclerView.Adapter
{
    public Context context;
    /**
     * Entries are cast to MelsaBexStudentDetailsBean.DataBean in bindDetails; a null list shows no
     * rows.
     */
    public List items;

    /**
     * These fields hold the lists of the last bound row and are replaced on every bind. Each TabAdapter keeps a
     * reference to the list it was given, so these lists must not be changed outside bindDetails.
     */
    public List handAbnormalTabs = new ArrayList();
    public List mouthAbnormalTabs = new ArrayList();
    public List eyesAbnormalTabs = new ArrayList();
    public List otherAbnormalTabs = new ArrayList();

    public MelsaBexDetailAdapter(Context context, List items)
    {
        this.context = context;
        this.items = items;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied; the RecyclerView gives the row default layout params when it attaches it.
        View itemView = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_morning_check_stu_detials, null, false);
        return new DetailViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // The cast holds because onCreateViewHolder only ever creates DetailViewHolder and there
        // is a single view type.
        bindDetails((DetailViewHolder) holder, position);
    }

    @Override
    public int getItemCount()
    {
        // A null list yields zero rows instead of a NullPointerException.
        if (items == null)
        {
            return 0;
        }
        return items.size();
    }

    /**
     * Precondition: items holds MelsaBexStudentDetailsBean.DataBean entries, and all four
     * abnormality lists are non-null. The cast and the contains calls throw otherwise.
     */
    public void bindDetails(DetailViewHolder holder, final int position)
    {
        MelsaBexStudentDetailsBean.DataBean info = (MelsaBexStudentDetailsBean.DataBean) items.get(position);
        // Status 0 shows the bare value in grey, e.g. 36.5 gives "36.5". Any other status shows
        // the same number followed by three spaces and a marker text, and leaves the text colour
        // unchanged.
        if (info.getTempStatus() == 0)
        {
            holder.temperatureText.setText(Double.toString(info.getTemp()));
            holder.temperatureText.setTextColor(ColorUtils.getColor(context, R.color.color_666666));
        }
        else
        {
            holder.temperatureText.setText(info.getTemp() + "   异常");
        }
        // Rebuild the tabs of each group; a group without abnormality shows a single "none" tab
        handAbnormalTabs = new ArrayList();
        mouthAbnormalTabs = new ArrayList();
        eyesAbnormalTabs = new ArrayList();
        otherAbnormalTabs = new ArrayList();

        // Codes are tested in ascending order, so tab order follows the code and not the input
        // order. A code repeated in the input still gives one tab, and codes outside 1 to 7 are
        // dropped. For example, [3, 1, 9] yields the tabs for 1 and 3.
        if (info.getHandAbnormal().contains(1)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_1, 1));
        if (info.getHandAbnormal().contains(2)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_2, 2));
        if (info.getHandAbnormal().contains(3)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_3, 3));
        if (info.getHandAbnormal().contains(4)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_4, 4));
        if (info.getHandAbnormal().contains(5)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_5, 5));
        if (info.getHandAbnormal().contains(6)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_6, 6));
        if (info.getHandAbnormal().contains(7)) handAbnormalTabs.add(new TabBean(SymptomLabels.HAND_ABNORMAL_7, 7));
        // The NONE tab has value 0, which matches no colour branch in TabAdapter.
        if (handAbnormalTabs.size() == 0) handAbnormalTabs.add(new TabBean(SymptomLabels.NONE, 0));

        // Group 1 selects the hand colour rules in TabAdapter.bindTab.
        TabAdapter tabAdapter = new TabAdapter(context, handAbnormalTabs, 1);
        holder.handRecyclerView.setAdapter(tabAdapter);
        // The lambda captures the position passed to this bind, so a tab tap reports the row as it
        // was when bound.
        tabAdapter.setListener(() -> onHandTabClick(position));

        // The mouth group checks only codes 1 to 4 and uses group 2.
        if (info.getMouthAbnormal().contains(1)) mouthAbnormalTabs.add(new TabBean(SymptomLabels.MOUTH_ABNORMAL_1, 1));
        if (info.getMouthAbnormal().contains(2)) mouthAbnormalTabs.add(new TabBean(SymptomLabels.MOUTH_ABNORMAL_2, 2));
        if (info.getMouthAbnormal().contains(3)) mouthAbnormalTabs.add(new TabBean(SymptomLabels.MOUTH_ABNORMAL_3, 3));
        if (info.getMouthAbnormal().contains(4)) mouthAbnormalTabs.add(new TabBean(SymptomLabels.MOUTH_ABNORMAL_4, 4));
        if (mouthAbnormalTabs.size() == 0) mouthAbnormalTabs.add(new TabBean(SymptomLabels.NONE, 0));
        TabAdapter tabAdapter2 = new TabAdapter(context, mouthAbnormalTabs, 2);
        holder.mouthRecyclerView.setAdapter(tabAdapter2);
        tabAdapter2.setListener(() -> onMouthTabClick(position));

        // The eyes group checks only code 1 and uses group 3.
        if (info.getEyesAbnormal().contains(1)) eyesAbnormalTabs.add(new TabBean(SymptomLabels.EYES_ABNORMAL_1, 1));
        if (eyesAbnormalTabs.size() == 0) eyesAbnormalTabs.add(new TabBean(SymptomLabels.NONE, 0));
        TabAdapter tabAdapter3 = new TabAdapter(context, eyesAbnormalTabs, 3);
        holder.eyesRecyclerView.setAdapter(tabAdapter3);
        tabAdapter3.setListener(() -> onEyesTabClick(position));

        // The other group checks codes 1 to 6 and uses group 4.
        if (info.getOtherAbnormal().contains(1)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_1, 1));
        if (info.getOtherAbnormal().contains(2)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_2, 2));
        if (info.getOtherAbnormal().contains(3)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_3, 3));
        if (info.getOtherAbnormal().contains(4)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_4, 4));
        if (info.getOtherAbnormal().contains(5)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_5, 5));
        if (info.getOtherAbnormal().contains(6)) otherAbnormalTabs.add(new TabBean(SymptomLabels.OTHER_ABNORMAL_6, 6));
        if (otherAbnormalTabs.size() == 0) otherAbnormalTabs.add(new TabBean(SymptomLabels.NONE, 0));
        TabAdapter tabAdapter4 = new TabAdapter(context, otherAbnormalTabs, 4);
        holder.otherRecyclerView.setAdapter(tabAdapter4);
        tabAdapter4.setListener(() -> onOtherTabClick(position));

        // The inner lists consume touches, so a released touch is forwarded as a row click
        holder.handRecyclerView.setOnTouchListener((v, event) -> onHandTouch(position, v, event));
        holder.mouthRecyclerView.setOnTouchListener((v, event) -> onMouthTouch(position, v, event));
        holder.eyesRecyclerView.setOnTouchListener((v, event) -> onEyesTouch(position, v, event));
        holder.otherRecyclerView.setOnTouchListener((v, event) -> onOtherTouch(position, v, event));
        holder.handRecyclerView.setOnClickListener(v -> onHandClick(position, v));
        holder.mouthRecyclerView.setOnClickListener(v -> onMouthClick(position, v));
        holder.eyesRecyclerView.setOnClickListener(v -> onEyesClick(position, v));
        holder.otherRecyclerView.setOnClickListener(v -> onOtherClick(position, v));
        // Taps on the row outside the inner lists report the same position as taps inside them.
        holder.itemView.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Looks up the row's views once per inflated row, so rebinding only resets their content.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder
    {
        public TextView temperatureText;
        public MyRecyclerView handRecyclerView;
        public MyRecyclerView mouthRecyclerView;
        public MyRecyclerView eyesRecyclerView;
        public MyRecyclerView otherRecyclerView;

        public DetailViewHolder(View itemView)
        {
            super(itemView);
            temperatureText = itemView.findViewById(R.id.item_temperature);
            // title2_rv to title5_rv hold the hand, mouth, eyes and other lists in that order,
            // matching groups 1 to 4 in bindDetails.
            handRecyclerView = itemView.findViewById(R.id.title2_rv);
            mouthRecyclerView = itemView.findViewById(R.id.title3_rv);
            eyesRecyclerView = itemView.findViewById(R.id.title4_rv);
            otherRecyclerView = itemView.findViewById(R.id.title5_rv);
        }
    }

    public interface OnPositionClickListener
    {
        void onPositionClick(int position);
    }

    /**
     * Read at click or touch time, not at bind time, so replacing it also affects rows that are
     * already bound.
     */
    public OnPositionClickListener listener;

    public void setListener(OnPositionClickListener listener)
    {
        this.listener = listener;
    }

    /**
     * Only ACTION_UP reports the row. ACTION_CANCEL, and the pointer-up action of a second finger
     * (which carries index bits in getAction), fall to default, so a cancelled gesture reports
     * nothing. Returning true for every action keeps the whole gesture in this view.
     */
    public final boolean onHandTouch(int position, View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                listener.onPositionClick(position);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Same as onHandTouch, for the mouth list.
     */
    public final boolean onMouthTouch(int position, View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                listener.onPositionClick(position);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Same as onHandTouch, for the eyes list.
     */
    public final boolean onEyesTouch(int position, View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                listener.onPositionClick(position);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Same as onHandTouch, for the other list.
     */
    public final boolean onOtherTouch(int position, View v, MotionEvent event)
    {
        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                listener.onPositionClick(position);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Forwards the row position and ignores which view was clicked.
     */
    public final void onHandClick(int position, View v)
    {
        listener.onPositionClick(position);
    }

    public final void onMouthClick(int position, View v)
    {
        listener.onPositionClick(position);
    }

    public final void onEyesClick(int position, View v)
    {
        listener.onPositionClick(position);
    }

    public final void onOtherClick(int position, View v)
    {
        listener.onPositionClick(position);
    }

    /**
     * Reached from a tap on the row's own item view.
     */
    public final void onItemClick(int position, View v)
    {
        listener.onPositionClick(position);
    }

    /**
     * TabAdapter passes nothing on a tap, so only the row position bound in bindDetails reaches
     * the listener, not the tapped tab.
     */
    public final void onHandTabClick(int position)
    {
        listener.onPositionClick(position);
    }

    public final void onMouthTabClick(int position)
    {
        listener.onPositionClick(position);
    }

    public final void onEyesTabClick(int position)
    {
        listener.onPositionClick(position);
    }

    public final void onOtherTabClick(int position)
    {
        listener.onPositionClick(position);
    }
}
