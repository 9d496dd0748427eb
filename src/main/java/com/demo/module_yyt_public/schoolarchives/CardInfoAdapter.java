/*
 * Shows a list of CardInfo entries as editable cards in a RecyclerView and writes edits straight
 * back into those same CardInfo objects. bindCard fills each row from its CardInfo and then
 * attaches fresh TextWatchers that copy typed name, code, organize and remark text into the model.
 * Image, type and time taps are passed to a CardActionListener with the row position, and the
 * close icon removes the entry. The caller holds the same list reference, so it can read the
 * edited entries later.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.post.CardInfo;

import java.util.List;

import app.support.ImageLoader;

public class CardInfoAdapter extends RecyclerView.Adapter<CardInfoAdapter.CardViewHolder> {

    public Context context;
    /**
     * The caller's list is used as given, not copied. The adapter changes its entries through the
     * watchers and removes entries through the close icon.
     */
    public List<CardInfo> items;
    /**
     * Must be set through setListener before the user taps the image, type or time views. The
     * click lambdas call it directly.
     */
    public CardActionListener listener;

    public CardInfoAdapter(Context context, List<CardInfo> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_card_msg, null, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        bindCard(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of failing in size().
        return items == null ? 0 : items.size();
    }

    public void setListener(CardActionListener listener) {
        this.listener = listener;
    }

    /**
     * Binds one row. It detaches the old watchers, fills the views, then attaches new watchers
     * tied to this position's CardInfo. That order keeps the programmatic setText calls from being
     * written into a model object.
     */
    public void bindCard(CardViewHolder holder, int position) {
        CardInfo cardInfo = items.get(position);
        // The label index is 1-based: position 0 shows (1), position 2 shows (3).
        holder.numberLabel.setText("证件信息(" + (position + 1) + ")");
        // A recycled holder still carries watchers that captured the CardInfo it showed before.
        // Without this removal, the setText calls below would copy this row's values into that
        // other entry.
        holder.nameEdit.removeTextChangedListener(holder.nameWatcher);
        holder.numberEdit.removeTextChangedListener(holder.numberWatcher);
        holder.officeEdit.removeTextChangedListener(holder.officeWatcher);
        holder.remarkEdit.removeTextChangedListener(holder.remarkWatcher);
        holder.nameEdit.setText(cardInfo.getZjName());
        holder.numberEdit.setText(cardInfo.getZjCode());
        holder.officeEdit.setText(cardInfo.getOrganize());
        // These two time views get no watcher. The listener receives the view itself in
        // onGetTimeClick and onValidityTimeClick.
        holder.getTimeView.setText(cardInfo.getFzTime());
        holder.validityTimeView.setText(cardInfo.getYxTime());
        holder.remarkEdit.setText(cardInfo.getRemark());

        // With at least one uploaded image, the first image's path is loaded and the delete icon
        // is shown. With none, the add placeholder is loaded and the delete icon is hidden.
        if (!cardInfo.getUploadListImg3().isEmpty()) {
            holder.deleteImageView.setVisibility(View.VISIBLE);
            ImageLoader.loadUrl(context, cardInfo.getUploadListImg3().get(0).getFilePath(), R.drawable.error_icon, holder.addImageView);
        } else {
            ImageLoader.loadWithPlaceholder(context, R.drawable.add_img, R.drawable.error_icon, holder.addImageView);
            holder.deleteImageView.setVisibility(View.GONE);
        }

        // Maps the type code "0" to "7" onto a label. Any other code sets no text, so a recycled
        // row keeps the label it showed before.
        switch (cardInfo.getZjType()) {
            case "0":
                holder.cardTypeView.setText("个人身份类");
                break;
            case "1":
                holder.cardTypeView.setText("园长类");
                break;
            case "2":
                holder.cardTypeView.setText("老师类");
                break;
            case "3":
                holder.cardTypeView.setText("保育类");
                break;
            case "4":
                holder.cardTypeView.setText("医学类");
                break;
            case "5":
                holder.cardTypeView.setText("健康类");
                break;
            case "6":
                holder.cardTypeView.setText("金融类");
                break;
            case "7":
                holder.cardTypeView.setText("其他");
                break;
        }
        // A new watcher is made on every bind and kept in the holder so the next bind can remove
        // it. It updates the captured CardInfo after each edit, including each single keystroke.
        holder.nameEdit.addTextChangedListener(holder.nameWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardInfo.setZjName(s.toString());
            }
        });
        holder.numberEdit.addTextChangedListener(holder.numberWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardInfo.setZjCode(s.toString());
            }
        });
        holder.officeEdit.addTextChangedListener(holder.officeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardInfo.setOrganize(s.toString());
            }
        });
        holder.remarkEdit.addTextChangedListener(holder.remarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                cardInfo.setRemark(s.toString());
            }
        });
        // The position is captured at bind time and passed to the listener unchanged.
        holder.addImageView.setOnClickListener(v -> listener.onAddImage(position));
        // A tap on the type label goes through onDeleteItem, which calls listener.onCardTypeClick.
        holder.cardTypeView.setOnClickListener(v -> onDeleteItem(position, v));
        holder.getTimeView.setOnClickListener(v -> onGetTimeClick(position, holder, v));
        holder.validityTimeView.setOnClickListener(v -> onValidityTimeClick(position, holder, v));
        // Clears the image list, and the rebind then shows the add placeholder and hides this
        // icon.
        holder.deleteImageView.setOnClickListener(v -> clearCardImages(cardInfo, position, v));
        // The first card has no close icon. INVISIBLE keeps its space in the layout, while GONE
        // would not.
        holder.closeView.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
        holder.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position captured at bind time and then rebinds every row so the
                // labels renumber. For example, deleting card (2) of three makes the old card (3)
                // show (2).
                items.remove(position);
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Empties the CardInfo's upload list in place and rebinds only this row so the image branch in
     * bindCard runs again.
     */
    public final void clearCardImages(CardInfo cardInfo, int position, View view) {
        cardInfo.getUploadListImg3().clear();
        notifyItemChanged(position); // 更新UI
    }

    public final void onValidityTimeClick(int position, CardViewHolder holder, View view) {
        // Passes the holder's validity view so the listener can put a chosen value into it
        // directly.
        listener.onValidityTimeClick(position, holder.validityTimeView);
    }

    public final void onGetTimeClick(int position, CardViewHolder holder, View view) {
        listener.onGetTimeClick(position, holder.getTimeView);
    }

    private void onDeleteItem(int position, View view) {
        listener.onCardTypeClick(position);
    }


    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView cardTypeView;
        public EditText nameEdit;
        public EditText numberEdit;
        public EditText officeEdit;
        public TextView getTimeView;
        public TextView validityTimeView;
        public EditText remarkEdit;
        public ImageView addImageView;
        public TextView numberLabel;
        public ImageView closeView;
        public ImageView deleteImageView;
        /**
         * These are private but set by the enclosing adapter in bindCard. They are null until the
         * first bind.
         */
        private TextWatcher nameWatcher;
        private TextWatcher numberWatcher;
        private TextWatcher officeWatcher;
        private TextWatcher remarkWatcher;

        public CardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardTypeView = itemView.findViewById(R.id.card_type_tv);
            nameEdit = itemView.findViewById(R.id.card_name);
            numberEdit = itemView.findViewById(R.id.card_number);
            officeEdit = itemView.findViewById(R.id.card_office_et);
            getTimeView = itemView.findViewById(R.id.get_time_tv);
            validityTimeView = itemView.findViewById(R.id.validity_time_tv);
            remarkEdit = itemView.findViewById(R.id.remark_et);
            addImageView = itemView.findViewById(R.id.add_img);
            numberLabel = itemView.findViewById(R.id.num_tv);
            closeView = itemView.findViewById(R.id.close_item);
            deleteImageView = itemView.findViewById(R.id.delete_card_img);
        }
    }

    /**
     * Callbacks for taps the adapter does not handle itself. Each receives the bound row position,
     * and the time callbacks also receive the view to update.
     */
    public interface CardActionListener {
        void onCardTypeClick(int position);
        void onGetTimeClick(int position, View view);
        void onValidityTimeClick(int position, View view);
        void onAddImage(int position);
    }

}
