/*
 * Shows a list of family face-photo entries in a RecyclerView, one row per PhotosBean with its
 * relation name, phone and head image. onCreateViewHolder inflates the row and caches its views in
 * FamilyFaceViewHolder. onBindViewHolder hands each position to bindFaceItem. Tapping a row routes
 * to the face gathering screen with that entry's details and the current baby's id.
 */
package com.dalderen.family.ui.main.user.invite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.MainApplication;
import app.support.ImageLoader;
import app.task.Router;

import com.dalderen.family.R;
import com.dalderen.family.bean.FamilyFaceListBean;

import java.util.List;

public class FamilyFaceAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Backing list, read at bind time; null is allowed and shows an empty list.
     */
    public List<FamilyFaceListBean.DataBean.PhotosBean> items;
    public FamilyFaceAdapter(Context context, List<FamilyFaceListBean.DataBean.PhotosBean> items) {
        this.context = context;
        this.items = items;
    }
    public static class FamilyFaceViewHolder extends RecyclerView.ViewHolder {
        public ImageView faceImage;
        public TextView statusPickUpText, relationText, phoneText, actionButton;
        public FamilyFaceViewHolder(View itemView) {
            super(itemView);
            faceImage = itemView.findViewById(R.id.face_img);
            statusPickUpText = itemView.findViewById(R.id.item_status_pick_up);
            relationText = itemView.findViewById(R.id.relation_tv);
            phoneText = itemView.findViewById(R.id.phone_tv);
            actionButton = itemView.findViewById(R.id.item_btn);
        }
    }
    @Override
    public FamilyFaceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.yyt_fami_item_family_face, null, false);
        return new FamilyFaceViewHolder(view);
    }
    @Override
    public int getItemCount() {
        // A null list reports zero rows, so bindFaceItem is never reached and items.get never runs
        // on null.
        if (items == null) return 0;
        return items.size();
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder is the only source of holders and always
        // returns a FamilyFaceViewHolder.
        FamilyFaceViewHolder faceHolder = (FamilyFaceViewHolder) holder;
        bindFaceItem(faceHolder, position);
    }
    public void bindFaceItem(FamilyFaceViewHolder holder, int position) {
        FamilyFaceListBean.DataBean.PhotosBean familyBean = items.get(position);
        holder.relationText.setText(familyBean.getRelationName());
        ImageLoader.loadWithDefaultHead(context, familyBean.getPhotoUrl(), holder.faceImage);
        holder.phoneText.setText(familyBean.getPhone());
        // The listener captures this row's bean, so the extras describe the entry bound here. The
        // baby id is read from the application bean when the row is tapped, not when it is bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/other/face/FaceGatherActivity")
                        .withString("phone", familyBean.getPhone())
                        .withString("relationName", familyBean.getRelationName())
                        .withInt("relationType", familyBean.getRelationType())
                        .withInt("BabyId", MainApplication.Companion.requireInstance().getAppBean().getBaby().getId())
                        .withInt("id", familyBean.getId())
                        .withInt("photoId", familyBean.getId())
                        .withString("face", familyBean.getPhotoUrl()).
                        navigation(v.getContext());
            }
        });
    }
}
