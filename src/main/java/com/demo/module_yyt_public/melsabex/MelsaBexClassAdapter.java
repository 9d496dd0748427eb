/*
 * Shows one row per class in a RecyclerView, filled from the list passed to the constructor.
 * onCreateViewHolder inflates the row layout and keeps its text views in a ClassViewHolder.
 * onBindViewHolder casts the holder and passes it to bindItem, which reads the entry at that
 * position. The total is summed from the four status counts rather than read from the data, and a
 * row click goes to the listener set through setOnItemClickListener, along with that row's
 * position.
 */
package com.demo.module_yyt_public.melsabex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.demo.module_yyt_public.R;
import com.demo.module_yyt_public.bean.MelsaBexClassListBean;

import java.util.List;

public class MelsaBexClassAdapter extends RecyclerView.Adapter {
	public Context context;
	/**
	 * The field holds the caller's list itself, and getItemCount reports 0 while it is null.
	 */
	public List<MelsaBexClassListBean.DataBean.InfosBean> infos;

	public MelsaBexClassAdapter(Context context, List<MelsaBexClassListBean.DataBean.InfosBean> melsaBexClassListBean) {
		this.context = context;
		this.infos = melsaBexClassListBean;
	}

	public static class ClassViewHolder extends RecyclerView.ViewHolder {
		public TextView className;
		public TextView allNum;
		public TextView normalNum;
		public TextView abnormalNum;
		public TextView leaveNum;
		public TextView notCheckNum;

		public ClassViewHolder(View itemView) {
			super(itemView);
			className = itemView.findViewById(R.id.item_class_name);
			allNum = itemView.findViewById(R.id.all_num);
			normalNum = itemView.findViewById(R.id.normal_num);
			abnormalNum = itemView.findViewById(R.id.abnormal_num);
			leaveNum = itemView.findViewById(R.id.ask_for_leave_num);
			notCheckNum = itemView.findViewById(R.id.not_check_num);
		}
	}

	@Override
	public ClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The parent is null and attachToRoot is false, so the layout_ attributes on the row's
		// root element are not applied, and RecyclerView gives the row default layout params.
		View view = LayoutInflater.from(context).inflate(R.layout.yyt_function_item_morning_check_class, null, false);
		return new ClassViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The cast holds because onCreateViewHolder only creates ClassViewHolder instances.
		bindItem((ClassViewHolder) holder, position);
	}

	/**
	 * 自定义监听器
	 */
	public interface OnItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * 自定义监听器
	 */
	public OnItemClickListener listener;

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	public void bindItem(ClassViewHolder holder, int position) {
		MelsaBexClassListBean.DataBean.InfosBean data = infos.get(position);
		holder.className.setText(data.getClassName());
		// The total is errors + normal + not inspected + on leave, so 2 + 30 + 1 + 3 shows 36.
		int all = data.getErrorPeople() + data.getNormalPeople() + data.getNotInspectPeople() + data.getLeavePeople();
		holder.allNum.setText(Integer.toString(all));
		holder.normalNum.setText(Integer.toString(data.getNormalPeople()));
		holder.abnormalNum.setText(Integer.toString(data.getErrorPeople()));
		holder.leaveNum.setText(Integer.toString(data.getLeavePeople()));
		holder.notCheckNum.setText(Integer.toString(data.getNotInspectPeople()));

		// The lambda captures the position being bound, and the listener has to be set before a
		// row is clicked.
		holder.itemView.setOnClickListener(view -> listener.onItemClick(position));
	}

	@Override
	public int getItemCount() {
		return infos == null ? 0 : infos.size();
	}

}
