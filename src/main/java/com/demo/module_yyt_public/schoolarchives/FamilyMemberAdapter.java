/*
 * Binds an editable list of family-member records to rows, one card per FamilyInfoBean in the
 * shared items list, and writes edits straight back into those beans. Each bind first strips the
 * text watchers left on the recycled holder, fills every field from the bean, then attaches fresh
 * watchers so typing updates the bean shown in that row. Taps on the pickers, the
 * emergency-contact toggle and the two card-image slots go to an OnFamilyItemListener set through
 * setListener, along with the row position. Removing a row and clearing an image are handled here:
 * they change the list or the bean and then refresh the view.
 */
package com.demo.module_yyt_public.schoolarchives;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.FamilyInfoBean;
import com.dalderen.lib_yyt_commonRes.utils.DensityUtils2;

import options.OptionSource;

import java.util.ArrayList;
import java.util.List;

import app.support.ImageLoader;

public class FamilyMemberAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * The list object passed in is held and changed directly. Row removal deletes from it and the
     * text watchers write into its beans, so the caller sees every edit without copying anything
     * back.
     */
    public List<FamilyInfoBean> items;
    public OnFamilyItemListener listener;

    public FamilyMemberAdapter(Context context, List<FamilyInfoBean> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public FamilyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root's XML layout params are not resolved against the
        // RecyclerView at this point.
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_family_msg, null, false);
        return new FamilyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((FamilyViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of being read.
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    public void bindItem(FamilyViewHolder holder, int position) {
        FamilyInfoBean item = items.get(position);
        // Watchers must be removed before the setText calls below. The recycled holder still
        // carries watchers that captured the bean it showed last, and setText would fire them and
        // overwrite that bean with this row's values.
        clearWatchers(holder);
        // The label is one-based, so position 0 shows (1) and position 2 shows (3).
        holder.numTv.setText("家庭成员(" + (position + 1) + ")");
        // A jjcontactID of exactly 1 shows the cancel label; any other value, including 0, shows
        // the set label.
        if (item.getJjcontactID() == 1) {
            holder.linkmanTv.setText("取消紧急联系人");
        } else {
            holder.linkmanTv.setText("设为紧急联系人");
        }
        holder.relationEt.setText(item.getFamilyRelation());
        holder.nameEt.setText(item.getFamilyName());
        holder.phoneEt.setText(item.getFamilyPhone());
        holder.workUnitEt.setText(item.getWorkUnit());
        holder.postEt.setText(item.getPosition());
        holder.nativePlaceEt.setText(item.getNativePlace());
        holder.presentAddressEt.setText(item.getHomeAddr());
        // The household type is stored as a code and shown as the name that OptionSource resolves
        // for it.
        String householdType = OptionSource.getHouseholdTypeName(item.getHklxCode());
        holder.householdTypeTv.setText(householdType);
        // Only the province is checked. When it is null, this text view is cleared.
        if (item.getNativePlaceProv() != null) {
            holder.nativePlaceTv.setText(item.getNativePlaceProv() + item.getNativePlaceCity() + item.getNativePlaceArea());
        } else {
            holder.nativePlaceTv.setText("");
        }
        if (item.getHomeAddrProv() != null) {
            holder.presentAddressTv.setText(item.getHomeAddrProv() + item.getHomeAddrCity() + item.getHomeAddrArea());
        } else {
            holder.presentAddressTv.setText("");
        }
        // INVISIBLE rather than GONE keeps the slot's space, so the layout does not shift when a
        // card image is missing. Only the first upload in the list is displayed, with 4 dp rounded
        // corners and error_icon as the fallback.
        if (item.getUploadListImg1() == null || item.getUploadListImg1().isEmpty()) {
            holder.cardImg1.setVisibility(View.INVISIBLE);
            holder.deleteCardImg1.setVisibility(View.INVISIBLE);
        } else {
            holder.cardImg1.setVisibility(View.VISIBLE);
            holder.deleteCardImg1.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(context, item.getUploadListImg1().get(0).getFilePath(), R.drawable.error_icon, holder.cardImg1, DensityUtils2.dp2px(context, 4));
        }

        // The second card slot follows the same empty or null rule as the first.
        if (item.getUploadListImg2() == null || item.getUploadListImg2().isEmpty()) {
            holder.cardImg2.setVisibility(View.INVISIBLE);
            holder.deleteCardImg2.setVisibility(View.INVISIBLE);
        } else {
            holder.cardImg2.setVisibility(View.VISIBLE);
            holder.deleteCardImg2.setVisibility(View.VISIBLE);
            ImageLoader.loadRounded(context, item.getUploadListImg2().get(0).getFilePath(), R.drawable.error_icon, holder.cardImg2, DensityUtils2.dp2px(context, 4));
        }


        // Watchers are attached only after every field is filled, so the setText calls above do
        // not echo back into the bean. Each watcher is registered through track so the next bind
        // can find and remove it.
        holder.relationEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes into the bean captured at bind time, which is why this watcher must be
                // dropped when the holder is rebound to another row.
                item.setFamilyRelation(s.toString());
            }
        }));
        holder.nameEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setFamilyName(s.toString());
            }
        }));
        holder.phoneEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setFamilyPhone(s.toString());
            }
        }));
        holder.workUnitEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setWorkUnit(s.toString());
            }
        }));
        holder.postEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setPosition(s.toString());
            }
        }));
        holder.nativePlaceEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setNativePlace(s.toString());
            }
        }));
        holder.presentAddressEt.addTextChangedListener(track(holder, new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setHomeAddr(s.toString());
            }
        }));
        // The first row gets no close button, so it cannot be removed from here.
        holder.closeImg.setVisibility(position != 0 ? View.VISIBLE : View.INVISIBLE);
        holder.closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole list is refreshed because every later row moves up one place and needs
                // a new label and new captured positions. For example, after removing position 1
                // of 3, the old position 2 becomes 1 and is labelled (2).
                items.remove(position);
                notifyDataSetChanged();
            }
        });
        // The toggle only reports the row; any change to jjcontactID happens outside this adapter.
        holder.linkmanTv.setOnClickListener(v -> listener.onEmergencyContactClick(position));
        holder.householdTypeTv.setOnClickListener(v -> pickHouseholdType(position, v));
        holder.nativePlaceTv.setOnClickListener(v -> pickNativePlace(position, v));
        holder.presentAddressTv.setOnClickListener(v -> pickPresentAddress(position, v));
        // An image and the layout around it report the same slot: 1 for the first card and 2 for
        // the second.
        holder.cardImg1.setOnClickListener(v -> onCardImg1Click(position, v));
        holder.imgRl1.setOnClickListener(v -> onImgRl1Click(position, v));
        holder.cardImg2.setOnClickListener(v -> onCardImg2Click(position, v));
        holder.imgRl2.setOnClickListener(v -> onImgRl2Click(position, v));
        // The delete buttons act on the bean directly instead of going through the listener.
        holder.deleteCardImg1.setOnClickListener(v -> clearImg1(item, position, v));
        holder.deleteCardImg2.setOnClickListener(v -> clearImg2(item, position, v));
    }
    /**
     * Records the watcher on the holder and returns it unchanged, so it can be passed inline to
     * addTextChangedListener.
     */
    private TextWatcher track(FamilyViewHolder holder, TextWatcher watcher) {
        holder.watchers.add(watcher);
        return watcher;
    }

    /**
     * The holder's list does not record which EditText each watcher is on, so every watcher is
     * removed from all seven fields; removing a watcher from a field that lacks it has no effect.
     * Clearing the list afterwards stops it from growing on every rebind.
     */
    private void clearWatchers(FamilyViewHolder holder) {
        EditText[] ets = {holder.relationEt, holder.nameEt, holder.phoneEt, holder.workUnitEt,
                holder.postEt, holder.nativePlaceEt, holder.presentAddressEt};
        for (TextWatcher w : holder.watchers) {
            for (EditText et : ets) {
                et.removeTextChangedListener(w);
            }
        }
        holder.watchers.clear();
    }

    /**
     * The picker itself belongs to the listener; this adapter only supplies the row position.
     */
    private void pickHouseholdType(int position, View v) {
        listener.onHouseholdTypeClick(position);
    }

    private void pickNativePlace(int position, View v) {
        listener.onNativePlaceClick(position);
    }

    private void pickPresentAddress(int position, View v) {
        listener.onPresentAddressClick(position);
    }

    /**
     * The slot numbers 1 and 2 sent here are the imgPosition values the listener receives.
     */
    public final void onCardImg1Click(int position, View view) {
        listener.onImageClick(position, 1);
    }
    public final void onImgRl1Click(int position, View view) {
        listener.onImageClick(position, 1);
    }

    public final void onCardImg2Click(int position, View view) {
        listener.onImageClick(position, 2);
    }

    public final void onImgRl2Click(int position, View view) {
        listener.onImageClick(position, 2);
    }

    /**
     * Empties the upload list in place, then rebinds the row so the empty-list check hides both
     * the image and its delete button.
     */
    public final void clearImg1(FamilyInfoBean item, int position, View view) {
        item.getUploadListImg1().clear();
        notifyItemChanged(position);
    }

    public final void clearImg2(FamilyInfoBean item, int position, View view) {
        item.getUploadListImg2().clear();
        notifyItemChanged(position);
    }

    /**
     * Looks up the row's views once per inflated layout and owns the watchers currently attached
     * to its EditTexts.
     */
    public static class FamilyViewHolder extends RecyclerView.ViewHolder {
        public TextView numTv;
        public TextView linkmanTv;
        public ImageView closeImg;
        public EditText relationEt;
        public EditText nameEt;
        public EditText phoneEt;
        public EditText workUnitEt;
        public EditText postEt;
        public TextView householdTypeTv;
        public TextView nativePlaceTv;
        public EditText nativePlaceEt;
        public TextView presentAddressTv;
        public EditText presentAddressEt;
        public ImageView cardImg1;
        public ImageView cardImg2;
        public ImageView deleteCardImg1;
        public ImageView deleteCardImg2;
        public RelativeLayout imgRl1, imgRl2;
        /**
         * Filled by track during a bind and emptied by clearWatchers at the start of the next one.
         */
        public final List<TextWatcher> watchers = new ArrayList<>();

        public FamilyViewHolder(View itemView) {
            super(itemView);
            numTv = itemView.findViewById(R.id.num_tv);
            linkmanTv = itemView.findViewById(R.id.item_linkman_tv);
            closeImg = itemView.findViewById(R.id.close_item);
            relationEt = itemView.findViewById(R.id.item_relation_et);
            nameEt = itemView.findViewById(R.id.item_name_et);
            phoneEt = itemView.findViewById(R.id.item_phone_et);
            workUnitEt = itemView.findViewById(R.id.item_work_name_et);
            postEt = itemView.findViewById(R.id.item_post_et);
            householdTypeTv = itemView.findViewById(R.id.item_household_type_tv);
            nativePlaceTv = itemView.findViewById(R.id.item_native_place_tv);
            nativePlaceEt = itemView.findViewById(R.id.item_native_place_et);
            presentAddressTv = itemView.findViewById(R.id.item_present_address_tv);
            presentAddressEt = itemView.findViewById(R.id.item_present_address_et);
            cardImg1 = itemView.findViewById(R.id.card_img1);
            cardImg2 = itemView.findViewById(R.id.card_img2);
            deleteCardImg1 = itemView.findViewById(R.id.delete_card_img1);
            deleteCardImg2 = itemView.findViewById(R.id.delete_card_img2);
            imgRl1 = itemView.findViewById(R.id.img_rl1);
            imgRl2 = itemView.findViewById(R.id.img_rl2);
        }
    }

    /**
     * Must be set before any row's picker, toggle or image is tapped, because those clicks call it
     * directly.
     */
    public void setListener(OnFamilyItemListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the row-level actions the adapter does not handle itself; each call carries the
     * adapter position of the tapped row.
     */
    public interface OnFamilyItemListener {
        /**
         * 点击图片
         *
         * @param itemPosition Item位置
         * @param imgPosition  对应图片位置
         */
        void onImageClick(int itemPosition, int imgPosition);

        /**
         * 选户籍地址
         */
        void onNativePlaceClick(int itemPosition);

        /**
         * 选登记类型
         */
        void onHouseholdTypeClick(int itemPosition);

        /**
         * 选现居地址
         */
        void onPresentAddressClick(int itemPosition);
        /**
         * 设置为紧急联系人
         */
        void onEmergencyContactClick(int itemPosition);
    }
}
