/*
 * Lists evaluation items for one student, with one row per List2Bean, and binds each row to that
 * student's ListBean inside the item's own list. The mode field and each item's synthesize flag
 * choose the row layout: stars only, a free-text description only, or stars with a description and
 * up to three photos. Binding finds the entry whose stuId matches and appends a new one when none
 * exists, so the caller's beans gain entries as rows are shown. Text edits are written back into
 * the entry's description JSON. Star and photo taps go out through EvaluateListener, which is
 * called without a null check, so it must be set before any tap.
 */
package app.evaluate;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.DescriptionBean;
import com.demo.module_yyt_public.bean.EvaluateBean;
import com.google.gson.Gson;
import com.dalderen.lib_yyt_commonRes.bean.ImageListBean;

import java.util.ArrayList;
import java.util.List;

public class EvaluateAdapter2 extends RecyclerView.Adapter<EvaluateAdapter2.EvaluateViewHolder> {
    public Context context;
    /**
     * The caller's list object itself is kept, so entries appended during binding are visible to
     * the caller; a null list counts as no rows.
     */
    public List<EvaluateBean.DataBean.ListBeanX.List2Bean> items;
    /**
     * A value of 0 gives stars only, 1 gives the description only, and any other value gives
     * stars, description and photos.
     */
    public int mode;
    /**
     * Each row shows and edits only the list entry whose stuId equals this value.
     */
    public int stuId;
    /**
     * Number of stars drawn per row, handed to every StarAdapter as its item count.
     */
    public int starCount;
    public EvaluateAdapter2.EvaluateListener listener;
    /**
     * This field is shared by every row. The bind loops use it as their search index. The star
     * and photo callbacks look up their own row's entry for stuId when tapped instead.
     */
    public int position = 0;

    public EvaluateAdapter2(Context context, List<EvaluateBean.DataBean.ListBeanX.List2Bean> items, int mode, int stuId, int starCount) {
        this.context = context;
        this.items = items;
        this.mode = mode;
        this.stuId=stuId;
        this.starCount=starCount;
    }

    @NonNull
    @Override
    public EvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_onetype, parent, false);
        return new EvaluateViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull EvaluateViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public int getItemCount() {
        if (items == null)
            return 0;
        return items.size();
    }

    public static class EvaluateViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public EditText contentEdit;
        public TextView editNum;
        public RecyclerView photoList;
        public TextView photoNum;
        public RecyclerView starList;
        public ConstraintLayout describeLayout;
        public RelativeLayout photoLayout;
        /**
         * Holds the watcher added by the last bind, so the next bind of this recycled holder can
         * remove it before changing the text; otherwise edits would still be written into the
         * previous row's bean.
         */
        private TextWatcher textWatcher;

        public EvaluateViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.yi);
            contentEdit = itemView.findViewById(R.id.et1);
            editNum = itemView.findViewById(R.id.edit_num_tv);
            describeLayout = itemView.findViewById(R.id.describe_ll);
            photoList = itemView.findViewById(R.id.photo_rect_view);
            photoNum = itemView.findViewById(R.id.photo_num_tv);
            photoLayout=itemView.findViewById(R.id.photo_ll);
            starList = itemView.findViewById(R.id.start_rv);

        }
    }

    public void bindItem(EvaluateViewHolder holder, int i) {
        // The star and photo callbacks of this row capture index as their row number, so a row
        // that moves later still reports the index it had at bind time.
        int index = i;
        // Dropping the old watcher first keeps the setText calls below from firing it.
        holder.contentEdit.removeTextChangedListener(holder.textWatcher);
        EvaluateBean.DataBean.ListBeanX.List2Bean bean = items.get(i);
        holder.title.setText(bean.getSecondLevel());
        // The synthesize check is ORed with mode 0, so a synthesize item shows only stars in every
        // mode.
        if (mode == 0 || bean.getIsSynthesize() == 1) {
            holder.describeLayout.setVisibility(View.GONE);
            holder.photoLayout.setVisibility(View.GONE);
            holder.starList.setVisibility(View.VISIBLE);

            // An empty list first gets an entry for stuId, so the search below finds it at index 0
            // and binds the stars to it.
            if (bean.getList().size() == 0) {
                EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                listBean.setStuId(stuId);
                bean.getList().add(listBean);
            }
            // look for the current student's entry; append one when it is missing
            for (position = 0; position < bean.getList().size(); position++) {
                if (stuId == bean.getList().get(position).getStuId()) {
                    // The star adapter reads this same ListBean object, so the stars show the
                    // rating this entry holds at bind time.
                    StarAdapter starAdapter = new StarAdapter(context, starCount, bean.getList().get(position));
                    holder.starList.setAdapter(starAdapter);
                    starAdapter.setListener(new StarAdapter.StarClickListener() {
                        @Override
                        public void onStarClick(int starIndex) {
                            onStarScoreAt(index, starIndex);
                        }
                    });
                    break;
                }
            }
            // Example: with entries for students 7 and 9 and stuId 5, the loop ends with position
            // 2, the new entry lands at index 2, and the stars bind to it; here the entry goes
            // into the existing list rather than a copy.
            if (position >= bean.getList().size()) {
                EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                listBean.setStuId(stuId);
                bean.getList().add(listBean);
                items.set(i, bean);
                StarAdapter starAdapter = new StarAdapter(context, starCount, bean.getList().get(position));
                holder.starList.setAdapter(starAdapter);
                starAdapter.setListener(new StarAdapter.StarClickListener() {
                    @Override
                    public void onStarClick(int starIndex) {
                        onStarScoreAdded(index, starIndex);
                    }
                });
            }
        } else if (mode == 1) {
            // Description-only rows hide the stars and the photo strip.
            holder.describeLayout.setVisibility(View.VISIBLE);
            holder.photoLayout.setVisibility(View.GONE);
            holder.starList.setVisibility(View.GONE);
            // Clearing the box first stops a recycled holder from keeping the previous row's text.
            holder.contentEdit.setText("");
            // j is a local index, so this branch leaves the shared position field untouched.
            int j;
            for (j = 0; j < bean.getList().size(); j++) {
                if (stuId == bean.getList().get(j).getStuId()) {
                    EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = bean.getList().get(j);
                    // The description is JSON with "content" and "pic" fields. Gson returns null
                    // for a null string, so an entry with no description keeps the text box
                    // cleared above.
                    DescriptionBean descriptionBean = new Gson().fromJson(listBean.getDescription(), DescriptionBean.class);
                    if (descriptionBean != null) {
                        holder.contentEdit.setText(descriptionBean.getContent());
                    }
                    break;
                }
            }
            if (j >= bean.getList().size()) {
                EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                listBean.setStuId(stuId);
                // The list is copied, so afterwards it holds the other entries and the new entry for stuId.
                bean.setList(new ArrayList<>(bean.getList()));
                bean.getList().add(listBean);
                // The new entry is parsed the same way, and its text is shown only when its
                // description parses to a bean.
                DescriptionBean descriptionBean = new Gson().fromJson(listBean.getDescription(), DescriptionBean.class);
                if (descriptionBean != null) {
                    holder.contentEdit.setText(descriptionBean.getContent());
                }

            }

        } else {
            // The full layout shows stars, a description with a character counter, and the photo
            // strip.
            holder.describeLayout.setVisibility(View.VISIBLE);
            holder.photoLayout.setVisibility(View.VISIBLE);
            holder.starList.setVisibility(View.VISIBLE);
            // A missing or empty list is replaced by a fresh list that holds only an entry for
            // stuId, so the search below matches at index 0 in that case.
            if (bean.getList() == null || bean.getList().size() == 0) {
                EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                listBean.setStuId(stuId);
                bean.setList(new ArrayList<>());
                bean.getList().add(listBean);
            }
            for (position = 0; position < bean.getList().size(); position++) {
                if (stuId == bean.getList().get(position).getStuId()) {
                    EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = bean.getList().get(position);
                    StarAdapter starAdapter = new StarAdapter(context, starCount, bean.getList().get(position));
                    holder.starList.setAdapter(starAdapter);
                    starAdapter.setListener(new StarAdapter.StarClickListener() {
                        @Override
                        public void onStarClick(int starIndex) {
                            onStarScoreUpdated(index, starIndex);
                        }
                    });
                    // Writing an empty-content, empty-pic JSON into the entry makes the parse
                    // below yield a bean, so a new entry shows empty text, "0/200", "0/3" and a
                    // single add slot.
                    if (TextUtils.isEmpty(listBean.getDescription())) {
                        listBean.setDescription("{\"content\":\"\",\"pic\":\"\"}");
                    }
                    DescriptionBean descriptionBean = new Gson().fromJson(listBean.getDescription(), DescriptionBean.class);
                    if (descriptionBean != null) {
                        holder.contentEdit.setText(descriptionBean.getContent());
                        // The counter is the content length out of 200; for example, content
                        // "hello" gives "5/200".
                        holder.editNum.setText(descriptionBean.getContent().length() + "/200");
                        List<ImageListBean> imageList = new ArrayList<>();
                        // pic holds comma-separated photo paths. For example, "a.jpg,b.jpg" yields
                        // two photo items, "2/3" and one add slot, while three paths yield three
                        // items and no add slot.
                        if (!"".equals(descriptionBean.getPic())) {
                            String[] split = {};
                            // A null pic passes the check above; split then throws, the exception
                            // is swallowed and split stays empty, so only the add slot is listed.
                            try {
                                split = descriptionBean.getPic().split(",");
                            } catch (Exception e) {

                            }
                            if (split.length != 0) {
                                for (int j = 0; j < split.length; j++) {
                                    holder.photoNum.setText(split.length + "/3");
                                    ImageListBean imageListBean = new ImageListBean(split[j], true, true);
                                    imageList.add(imageListBean);
                                }
                            }
                            // fewer than three photos: keep the "add" slot
                            if (split.length != 3) {
                                ImageListBean imageListBean = new ImageListBean(null, false);
                                imageList.add(imageListBean);
                            }

                        } else {
                            holder.photoNum.setText("0/3");
                            ImageListBean imageListBean = new ImageListBean(null, false);
                            imageList.add(imageListBean);
                        }

                        // A new ImageAdapter is built on every bind from the parsed pic list, so
                        // the strip matches the entry's stored description at bind time.
                        ImageAdapter imageAdapter = new ImageAdapter(context, imageList);
                        holder.photoList.setAdapter(imageAdapter);
                        imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
                            @Override
                            public void onAddClick(int position) {
                                // The arguments are the row, the entry index for stuId in that row
                                // as found at tap time, and the tapped photo slot.
                                listener.onPhotoAdded(index, entryIndexOf(index), position);
                            }

                            @Override
                            public void onDeleteClick(int position) {
                                listener.onPhotoDeleted(index, entryIndexOf(index), position);
                            }
                        });
                    }
                    // Only the first entry that matches stuId is bound; later duplicates are
                    // ignored.
                    break;
                }
            }
            // The list is copied and a new entry for stuId is appended at index position, which
            // the star adapter below then reads.
            if (position >= bean.getList().size()) {
                EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean listBean = new EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean();
                listBean.setStuId(stuId);
                bean.setList(new ArrayList<>(bean.getList()));
                bean.getList().add(listBean);
                // The same rendering as in the found branch follows, applied to the appended
                // entry; its star taps go through onStarScoreSet.
                StarAdapter starAdapter = new StarAdapter(context, starCount, bean.getList().get(position));
                holder.starList.setAdapter(starAdapter);
                starAdapter.setListener(new StarAdapter.StarClickListener() {
                    @Override
                    public void onStarClick(int starIndex) {
                        onStarScoreSet(index, starIndex);
                    }
                });
                if (TextUtils.isEmpty(listBean.getDescription())) {
                    listBean.setDescription("{\"content\":\"\",\"pic\":\"\"}");
                }
                DescriptionBean descriptionBean = new Gson().fromJson(listBean.getDescription(), DescriptionBean.class);
                if (descriptionBean != null) {
                    holder.contentEdit.setText(descriptionBean.getContent());
                    holder.editNum.setText(descriptionBean.getContent().length() + "/200");
                    List<ImageListBean> imageList = new ArrayList<>();
                    if (!"".equals(descriptionBean.getPic())) {
                        String[] split={};
                        try {
                            split = descriptionBean.getPic().split(",");
                        } catch (Exception e) {

                        }
                        if (split.length != 0) {

                            for (int j = 0; j < split.length; j++) {
                                holder.photoNum.setText(split.length + "/3");
                                ImageListBean imageListBean = new ImageListBean(split[j], true, true);
                                imageList.add(imageListBean);
                            }

                        }
                        if (split.length!= 3) {
                            ImageListBean imageListBean = new ImageListBean(null, false);
                            imageList.add(imageListBean);
                        }

                    } else {
                        holder.photoNum.setText("0/3");
                        ImageListBean imageListBean = new ImageListBean(null, false);
                        imageList.add(imageListBean);
                    }
                    ImageAdapter imageAdapter = new ImageAdapter(context, imageList);
                    holder.photoList.setAdapter(imageAdapter);
                    imageAdapter.setListener(new ImageAdapter.OnImageActionListener() {
                        @Override
                        public void onAddClick(int position) {
                            listener.onPhotoAdded(index, entryIndexOf(index), position);
                        }

                        @Override
                        public void onDeleteClick(int position) {
                            listener.onPhotoDeleted(index, entryIndexOf(index), position);
                        }
                    });
                }
            }
        }
        // The watcher keeps this bean rather than the row index, and it reads the list through the
        // getter on every edit, so it sees a list that was copied during binding.
        EvaluateBean.DataBean.ListBeanX.List2Bean finalBean = bean;
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter follows every change; for example, typing "abc" shows "3/200".
                holder.editNum.setText(s.length() + "/200");
                // Each edit reparses the entry's JSON, replaces only the content and serializes
                // the bean back, so the pic paths survive: content "ab" with pic "x.jpg" becomes
                // content "abc" with the same pic after a "c" is typed.
                for (int j = 0; j < finalBean.getList().size(); j++) {
                    if (stuId == finalBean.getList().get(j).getStuId()) {
                        if (TextUtils.isEmpty(finalBean.getList().get(j).getDescription())) {
                            finalBean.getList().get(j).setDescription("{\"content\":\"\",\"pic\":\"\"}");
                        }
                        DescriptionBean descriptionBean = new Gson().fromJson(finalBean.getList().get(j).getDescription(), DescriptionBean.class);
                        descriptionBean.setContent(s.toString());
                        finalBean.getList().get(j).setDescription(new Gson().toJson(descriptionBean));
                        break;
                    }
                }
            }
        };
        // The watcher is added only after all setText calls of this bind, so filling the box with
        // stored content does not write it back; in the stars-only branch it is still attached to
        // the hidden box.
        holder.contentEdit.addTextChangedListener(holder.textWatcher);
    }

    /**
     * All four star callbacks forward the same values: the row, the entry index for stuId in
     * that row as found at tap time, and the tapped star index.
     */
    public final void onStarScoreAt(int index, int starIndex) {
        // Reached from stars in the stars-only branch whose entry already existed.
        listener.onStarChanged(index, entryIndexOf(index), starIndex);
    }

    /**
     * Reached from stars bound to an entry appended in the stars-only branch.
     */
    public final void onStarScoreAdded(int index, int starIndex) {
        listener.onStarChanged(index, entryIndexOf(index), starIndex);
    }

    /**
     * Reached from stars in the full layout whose entry already existed.
     */
    public final void onStarScoreUpdated(int index, int starIndex) {
        listener.onStarChanged(index, entryIndexOf(index), starIndex);
    }

    /**
     * Reached from stars bound to an entry appended in the full layout.
     */
    public final void onStarScoreSet(int index, int starIndex) {
        listener.onStarChanged(index, entryIndexOf(index), starIndex);
    }

    /**
     * Scans the row's current list at tap time, so the result reflects entries appended or lists
     * replaced since binding; for example, a list holding students 7 then 5 with stuId 5 gives 1.
     * When nothing matches, it returns the shared position field, which holds whatever the last
     * bind loop left there.
     */
    private int entryIndexOf(int index) {
        List<EvaluateBean.DataBean.ListBeanX.List2Bean.ListBean> list = items.get(index).getList();
        for (int k = 0; k < list.size(); k++) {
            if (stuId == list.get(k).getStuId()) {
                return k;
            }
        }
        return position;
    }

    public interface EvaluateListener {
        /**
         * index is the row, and position is the entry's index inside that row's list, not the
         * adapter position.
         */
        void onStarChanged(int index, int position, int starIndex);

        /**
         * childIndex is the tapped slot in the photo strip.
         */
        void onPhotoAdded(int index, int position, int childIndex);

        void onPhotoDeleted(int index, int position, int childIndex);
    }

    public void setListener(EvaluateAdapter2.EvaluateListener listener) {
        this.listener = listener;
    }
}
