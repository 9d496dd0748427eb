/*
 * Lists the resources of one standard and opens a detail screen for a tapped entry. initData reads
 * the Integer id argument set by the host activity, shows it and asks the presenter for that
 * standard's resources; the success callback installs a fresh adapter over the returned list.
 * Because initData writes to tv_content, the views found in onViewCreated must exist before it
 * runs.
 */
package com.demo.module_yyt_public.resource;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.base.BaseFragmentNew;

import java.util.ArrayList;
import java.util.List;

public class ResourceFragment extends BaseFragmentNew<ResourcePresenter> implements ResourceContract.IVIew {
    RecyclerView rectView;
    TextView tv_content;
    private List<ResourceRightBean.DataDTO>data=new ArrayList<>();
    private ResourceRightAdapter resourceRightAdapter;
    private ResourcePresenter resourcePresenter;

    @Override
    public int getContentView() {
        return R.layout.yyt_function_resource_fragment;
    }

    @Override
    public void initPrepare() {
        // The presenter is created with this fragment as its view, so results come back to the
        // overrides here.
        resourcePresenter=new ResourcePresenter(this);
    }

    @Override
    public void getResourceRightSuccess(ResourceRightBean resourceRightBean) {
        // The response list replaces the field, and the click listener reads it by position.
        data=resourceRightBean.getData();
        rectView.setLayoutManager(new LinearLayoutManager(getActivity()));
        resourceRightAdapter = new ResourceRightAdapter(getContext(),data,2);
        rectView.setAdapter(resourceRightAdapter);
        resourceRightAdapter.notifyDataSetChanged();
        resourceRightAdapter.setOnItemClickListener(new ResourceRightAdapter.OnItemClickListener() {



            @Override
            public void OnClickParentListener(int position) {
                List<ResourceRightBean.DataDTO.FileListDTO> fileBean=data.get(position).getFileList();
                // A missing file list is treated as empty, so the detail screen gets empty urls
                // and an empty type.
                if (fileBean==null){
                    fileBean=new ArrayList<>();
                }
                String type="";
                String fileUrl="";
                String fileWordUrl="";
                String fileExcelUrl="";
                // File types 1, 2 and 3 fill the PDF, Word and Excel urls; a later file of the
                // same type overwrites the earlier url, and each match is prepended to type, so
                // types 1 then 2 give "WORD,PDF,".
                for (int i = 0; i < fileBean.size(); i++) {
                    if (fileBean.get(i).getFileType()==1){
                        fileUrl = data.get(position).getFileList().get(i).getFileUrl();
                        type="PDF,"+type;
                    }else  if (fileBean.get(i).getFileType()==2){
                        fileWordUrl =    data.get(position).getFileList().get(i).getFileUrl();
                        type="WORD,"+type;
                    }else  if (fileBean.get(i).getFileType()==3){
                        fileExcelUrl= data.get(position).getFileList().get(i).getFileUrl();
                        type="XLSX,"+type;
                    }
                }

                LogUtils.e("type:"+type);
                Intent intent=new Intent(getActivity(), ResourceInfoActivity.class);
                intent.putExtra("fileUrl",fileUrl);
                intent.putExtra("fileUrl",fileUrl);
                intent.putExtra("fileWordUrl",fileWordUrl);
                intent.putExtra("fileExcelUrl",fileExcelUrl);
                intent.putExtra("standName",data.get(position).getStandName());
                intent.putExtra("type",type);
                startActivity(intent);
            }
        });
    }

    @Override
    public void getResourceRightFail(String error) {

    }

    @Override
    public void initData() {
        showContent();
        // The cast needs an Integer stored under "id"; missing arguments or another type throw
        // here.
        int  id = (Integer) getArguments().getSerializable("id");
        tv_content.setText(id+"");
        resourcePresenter.getResourceRight(id+"");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        rectView = view.findViewById(R.id.rect_view);
        tv_content = view.findViewById(R.id.tv_content);

    }
}
