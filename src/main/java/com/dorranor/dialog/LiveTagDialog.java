/*
 * Bottom popup that shows a four-column grid of tags loaded from the network and lets the user
 * pick at most one. onCreate builds the grid and adapter, wires the clicks, then starts the
 * request, which fills the adapter once the result arrives on the main thread. Each tag's state
 * marks selection (1 picked, 0 not); confirming reports the picked tag's key and value, or two
 * empty strings, to a LiveTagListener and stores its index in selectPosition. Each time the popup
 * is shown, onShow rebuilds the states from that index, so picks made without confirming are
 * dropped.
 */
package com.dorranor.dialog;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorranor.R;
import com.dorranor.adapter.LiveTagAdapter;
import com.dorranor.entity.live.LiveTagData;
import com.dorranor.listener.LiveTagListener;
import com.dorranor.net.BaseResponse;
import com.dorranor.net.NetWorkHelper;
import com.dorranor.net.RxSchedulers;
import com.dorranor.net.api.ConfigApi;
import com.dorranor.utils.MUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * description: 直播的标签弹窗
 */
public class LiveTagDialog extends BottomPopupView {

    private RecyclerView mRecycleTag;
    private LiveTagAdapter adapter;
    private LiveTagListener listener;
    /**
     * Index of the last confirmed tag, or -1 when none; onShow reads it to restore the grid.
     */
    private int selectPosition = -1;

    public LiveTagDialog(Context context,LiveTagListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_live_tag;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        // initView must run first, because initListener registers on the adapter that initView
        // creates.
        initListener();
        initData();
    }

    private void initView() {
         mRecycleTag = findViewById(R.id.mRecycleTag);
         mRecycleTag.setLayoutManager(new GridLayoutManager(getContext(),4));
         adapter = new LiveTagAdapter(R.layout.item_live_tag);
         mRecycleTag.setAdapter(adapter);
    }

    private void initData() {
        // Runs on the shared fixed pool from RxSchedulers, delivers results on the main thread,
        // and is disposed along with the popup's lifecycle.
        NetWorkHelper.Companion.instance().createApi(ConfigApi.class)
                .getLiveTagData("liveLabel")
                .subscribeOn(RxSchedulers.getScheduler())
                .observeOn(RxSchedulers.ui)
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(getLifecycle())))
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d("chh","onSubscribe: ");
                    }

                    @Override
                    public void onNext(BaseResponse<Object> objectBaseResponse) {
                        Log.d("chh","onNext code: " + objectBaseResponse.getCode());
                        try{
                            Object dataObject = objectBaseResponse.getData();
                            // Only code 0 with non-null data fills the grid; otherwise, and on any
                            // parse failure caught below, the grid keeps its current items.
                            if(objectBaseResponse.getCode() == 0 && dataObject != null){
                                // The data object is read again as JSON through its string form,
                                // its value field goes through MUtils.parseJsonStr, and that
                                // result becomes a list of LiveTagData.
                                JSONObject jsonObject = new JSONObject(dataObject.toString());
                                String strValue = jsonObject.optString("value");
                                Log.d("chh","onNext value: " + strValue);
                                String decryptJson =  MUtils.parseJsonStr(strValue);
                                ArrayList<LiveTagData> tagData = MUtils.JsonToArrayList(decryptJson,LiveTagData.class);
                                Log.d("chh","onNext size: " + tagData.size());
                                adapter.setList(tagData);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors are only logged, and the grid stays as it was.
                        Log.d("chh","onError: ");

                    }

                    @Override
                    public void onComplete() {
                        Log.d("chh","onComplete: ");

                    }
                });
    }

    private  void initListener(){
        adapter.setOnItemClickListener((adapter,view,position)->{
            List<?> data = adapter.getData();
            // Tapping the tag that is already picked does nothing, so a pick can only be cleared
            // with the reset button; any other tap makes the tapped tag the only one with state 1.
            if(((LiveTagData) data.get(position)).getState() == 1){
                return;
            }else {
                for(int i =0; i<data.size(); i++){
                    if(i == position){
                        ((LiveTagData) data.get(i)).setState(1);
                    }else {
                        ((LiveTagData) data.get(i)).setState(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.mTextReset).setOnClickListener(v->{
            List<LiveTagData> data = adapter.getData();
            for(int i =0; i<data.size(); i++){
                // Reset clears the states but not selectPosition, so closing without confirming
                // brings back the previous pick on the next show.
                data.get(i).setState(0);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.mTextEditData).setOnClickListener(v->{
            List<LiveTagData> data = adapter.getData();
            for(int i =0; i<data.size(); i++){
                // Stops at the first tag with state 1: for three tags with states 0,1,0, index 1
                // is reported and the popup closes. If none is picked, the check at the last index
                // reports empty strings and sets selectPosition to -1. With an empty list the loop
                // body never runs and the popup stays open.
                if(data.get(i).getState() == 1) {
                    //如果选择了，则直接回调，且退出
                    if(listener != null){
                        listener.onTag(data.get(i).getKey(),data.get(i).getValue());
                        // selectPosition is only updated when a listener is set.
                        this.selectPosition= i;
                    }
                    dismiss();
                    break;
                }else{
                    //如果没有选择，则判断是否是最后一个，如果是，则本来也没选择，可直接退出
                    if(i == (data.size()-1)){
                        if(data.get(i).getState() == 0){
                            if(listener != null){
                                listener.onTag("","");
                                this.selectPosition = -1;
                            }
                            dismiss();
                        }
                    }
                }

            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
        // Guards against onShow running before initView has created the adapter.
        if(adapter != null){
            List<LiveTagData> data = adapter.getData();
            if(data.size() > 0 ){
                for(int i=0; i<data.size(); i++){
                    if(i == selectPosition){
                        data.get(i).setState(1);
                    }else {
                        data.get(i).setState(0);
                    }
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
