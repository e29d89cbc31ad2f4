/*
 * Presents a full-height bottom sheet where the user reorders and toggles two indicator lists: a
 * main list built from a string resource and a sub list built from the caller's EndpointInfo
 * entries. showIndexDialog inflates and shows the dialog, then setupViews themes it, fills both
 * adapters and wires their taps, drags and pin-to-top buttons, each of which raises
 * isMainContractChanged or isSubContractChanged. Confirm hands both adapters and both flags to
 * ListenerHub, and the type string chooses which receiving method is called. onDimensionChanged,
 * registered with the hub in setupViews, writes a returned value into one sub-list entry and into
 * the saved agg map.
 */
package com.fenlezo.androidapp.app.market.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.kline.dialog.IndexCoinUsdDialog;
import com.fenlezo.androidapp.app.market.adapter.IndicatorMianAdapters;
import com.fenlezo.androidapp.app.market.adapter.KlineIndicAdapters;
import com.fenlezo.androidapp.app.market.model.MainModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.SwipeDismissHelper;
import com.xiandanxiaohai.AndroidBybt.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.callback.DimensionCallback;
import app.callback.ListenerHub;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import app.settings.AppPreferences;
import app.settings.EndpointInfo;
import app.util.ClickThrottle;

public class KlineIndexDialog extends DialogFragment implements View.OnClickListener, DimensionCallback {

    private Context context;
    private View rootView;
    private AppPreferences settings;
    private Dialog dialog;
    /**
     * Sub-list entries from the caller; setupViews passes this list to both the adapter
     * constructor and setList.
     */
    private List<EndpointInfo> epsMap;
    /**
     * Both flags start false for a new instance, and the code here only ever sets them to true.
     * They tell the confirm receiver whether each list was touched at all, not what changed.
     * showIndexDialog does not reset them, so a reused instance keeps them true from an earlier
     * showing.
     */
    private boolean isMainContractChanged = false;
    private boolean isSubContractChanged = false;
    private KlineIndicAdapters aggMenuAdapter;
    /**
     * Created once with this fragment and reused for every sub-list tap that qualifies for it.
     */
    private IndexCoinUsdDialog indexCoinUsdDialog = new IndexCoinUsdDialog();

    public void showIndexDialog(Context context, List<EndpointInfo> epsMap,int color,String type) {
        try {
            this.context = context;
            this.epsMap = epsMap;
            dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
            rootView = View.inflate(this.context, R.layout.dialog_kline_indexs, null);

            dialog.setContentView(rootView);
            Window win = dialog.getWindow();
            win.setGravity(Gravity.BOTTOM);
            win.setWindowAnimations(R.style.main_menu_animStyle);
            // The sheet height is the full default display height in pixels, so together with
            // MATCH_PARENT width it covers the screen. For example, a 2400-pixel display gives a
            // 2400-pixel window.
            WindowManager wm = (WindowManager) this.context
                    .getSystemService(Context.WINDOW_SERVICE);
            //得到高度
            int height = wm.getDefaultDisplay().getHeight();

            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, 1 *height);
            // The dialog is shown before the swipe helper and setupViews run, so an exception in
            // either is caught below after the sheet is already visible.
            dialog.show();
            SwipeDismissHelper.attachSwipeDismiss(rootView,dialog);
            // 初始化其他视图和调用方法
            setupViews(color,type);

            dialog.findViewById(R.id.title_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.findViewById(R.id.view_top).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void setupViews( int topColor,String type) {
        // Preferences are kept in a field because onDimensionChanged later writes the agg map
        // through them, so that callback relies on this method having run first.
        settings =  MyApplication.getInstance().getPreferences();
        List<String> list = new ArrayList<>(Arrays.asList(context.getResources().getStringArray(R.array.kline_main)));
        List<MainModel> mainModelList = new ArrayList<>();

        // Each name in the kline_main array becomes a MainModel, marked as shown only when it
        // equals the saved main indicator. For example, names A, B and C with B saved give the
        // flags false, true and false. If a name repeats and matches the saved value, every copy
        // is marked.
        for (int i = 0; i < list.size(); i++) {
            MainModel mainModel = new MainModel();
            mainModel.setIndex(list.get(i));
            mainModel.setShow(false);
            if (settings.getKlineMain().equals(list.get(i))) {
                mainModel.setShow(true);
            }
            mainModelList.add(mainModel);
        }

        ImageView ivSetting = rootView.findViewById(R.id.iv_setting);
        ImageView ivSetHeight = rootView.findViewById(R.id.iv_setHeight);
        TextView tvConfirm = rootView.findViewById(R.id.tv_Confirm);
        TextView tvClose = rootView.findViewById(R.id.tv_close);
        TextView tv1 = rootView.findViewById(R.id.tv1);
        TextView tv4 = rootView.findViewById(R.id.tv4);
        LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
        if (MyApplication.isNightMode) {
            linearLayout.setBackgroundResource(R.drawable.fragment_time_bg_n);
            ivSetting.setImageResource(R.mipmap.edit_ight);
            ivSetHeight.setImageResource(R.mipmap.market_order_setting);
            tv1.setTextColor(context.getResources().getColor(R.color.fff));
            tv4.setTextColor(context.getResources().getColor(R.color.fff));

        } else {
            linearLayout.setBackgroundResource(R.drawable.fragment_time_bg_w);
            ivSetting.setImageResource(R.mipmap.edit_day);
            ivSetHeight.setImageResource(R.mipmap.setting);
            tv1.setTextColor(context.getResources().getColor(R.color.OOO));
            tv4.setTextColor(context.getResources().getColor(R.color.OOO));
        }

         // The caller's accent color tints both action labels and is also passed to both adapters.
         tvClose.setTextColor(topColor);
        tvConfirm.setTextColor(topColor);

        RecyclerView recyclerView = rootView.findViewById(R.id.mainRecyclerView);
        RecyclerView aggRecyclerView = rootView.findViewById(R.id.subRecyclerView);
        IndicatorMianAdapters adapter = new IndicatorMianAdapters(getActivity(), mainModelList,topColor);
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
        gridLayoutManager.setScrollEnabled(false);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter.getDraggableModule().setDragEnabled(true);
        // A drag move, like a tap, sets isMainContractChanged. In the sub list, M1 also sets its
        // flag.
        adapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                isMainContractChanged = true;
            }

            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.setList(mainModelList);
        adapter.setItems(mainModelList);


        try {
            ivSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When ClickThrottle.isRepeatDefault returns true the tap is dropped, so a
                    // quick second tap does not fire the hub call twice.
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    // A type of "fragment" routes to the indicator-panel calls, and any other
                    // value goes to the kline-panel calls. ivSetHeight and Confirm use the same
                    // split.
                    if(type.equals("fragment")){
                        ListenerHub.hideIndicatorPanel();
                    }else {
                        ListenerHub.hideKlinePanelAll();
                    }
                }
            });
            ivSetHeight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickThrottle.isRepeatDefault()) {
                        return;
                    }
                    if(type.equals("fragment")){
                        ListenerHub.showIndicatorPanel();
                    }else {
                        ListenerHub.showKlinePanel();
                    }

                }
            });
            tvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Registers iv_Toppings in each row as a child-click target for the listener below.
            adapter.addChildClickViewIds(R.id.iv_Toppings);
            adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter quickAdapter, @NonNull View view, int position) {
                    // The model is read before removeAt runs, and that same object is handed to
                    // addData at index 0.
                    MainModel model = (MainModel) quickAdapter.getData().get(position);
                    // Removing the row and re-inserting it at 0 pins it to the top. For example,
                    // pinning row 3 moves it to row 0 and shifts the old rows 0 to 2 down by one.
                    adapter.removeAt(position);
                    adapter.addData(0, model);
                    isMainContractChanged = true;
                }
            });

            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> quickAdapter, @NonNull View view, int position) {
                    // toggleItem flips the row's shown state. The flag is raised on every tap,
                    // even when a second tap restores the original state.
                    adapter.toggleItem(position);
                    isMainContractChanged = true;
                }
            });

            // Registers this fragment as the hub's dimension listener, which is the route by which
            // onDimensionChanged is called.
            ListenerHub.setDimensionListener(this);
            aggMenuAdapter = new KlineIndicAdapters(getActivity(), epsMap, topColor);
            MyGridLayoutManager aggLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            aggLayoutManager.setScrollEnabled(false);
            aggRecyclerView.setLayoutManager(aggLayoutManager);
            aggMenuAdapter.getDraggableModule().setDragEnabled(true);
            aggMenuAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    isSubContractChanged = true;
                }

                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                }

                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

                }
            });
            aggRecyclerView.setAdapter(aggMenuAdapter);
            aggMenuAdapter.setList(epsMap);
            aggMenuAdapter.addChildClickViewIds(R.id.iv_Toppings);
            aggMenuAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    // Uses the same pin-to-top move as the main list: the entry is read by
                    // position, removed, then inserted at index 0.
                    EndpointInfo dataKlineMenuModel = (EndpointInfo) adapter.getItem(position);
                    aggMenuAdapter.removeAt(position);
                    aggMenuAdapter.addData(0, dataKlineMenuModel);
                    isSubContractChanged = true;
                }
            });

            aggMenuAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    EndpointInfo dataKlineMenuModel = (EndpointInfo) adapter.getData().get(position);
                    // Entries whose port lies in 26 to 35 inclusive and whose secure flag is false
                    // are handled apart. Each such port except 28 opens indexCoinUsdDialog with
                    // the entry's status, position and path instead of toggling. Port 28 and all
                    // other entries toggle directly. For example, port 30 that is not secure opens
                    // the dialog, while port 28 or port 40 toggles.
                    if (dataKlineMenuModel.getPort()>=26&&dataKlineMenuModel.getPort()<=35&&!dataKlineMenuModel.isSecure()) {
                        if (dataKlineMenuModel.getPort() != 28) {
                            indexCoinUsdDialog.show(context,dataKlineMenuModel.getStatus(),position,dataKlineMenuModel.getPath());
                        }else {
                            aggMenuAdapter.toggleSelection(position);
                        }
                    }else {
                        aggMenuAdapter.toggleSelection(position);
                    }
                    // The sub flag is raised even when the tap only opened indexCoinUsdDialog and
                    // left the selection unchanged.
                    isSubContractChanged = true;
                }
            });

            dialog.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            // Confirm passes the adapter objects themselves, so the receiver reads the order and
            // selection as they stand at this tap. Dismiss comes after the call.
            dialog.findViewById(R.id.tv_Confirm).setOnClickListener(new View.OnClickListener() {///确认指标
                @Override
                public void onClick(View view) {
                    if(type.equals("fragment")){
                        ListenerHub.notifyIndicatorsChanged(adapter, aggMenuAdapter, isMainContractChanged, isSubContractChanged);
                    }else {
                        ListenerHub.notifyKlineIndicators(adapter, aggMenuAdapter, isMainContractChanged, isSubContractChanged);
                    }
                    dialog.dismiss();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Dismisses the sheet for any view it receives.
        try {
            v.getId();
            dialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a value for one sub-list position. It toggles that entry's selection, stores the
     * value as its status and refreshes the row, then saves the value in the agg map keyed by the
     * entry's port as a string. For example, value 5 for an entry with port 30 stores "30" -> 5.
     */
    @Override
    public void onDimensionChanged(int value,int differencePosition) {
       try {
           // Toggling happens before the status update, so the entry's selection flips on every
           // call, even when the value is unchanged.
           aggMenuAdapter.toggleSelection(differencePosition);
           EndpointInfo model = aggMenuAdapter.getData().get(differencePosition);

           model.setStatus(value);
           aggMenuAdapter.setData(differencePosition,model);

           // The map is read, changed for one key and written back whole, so the other entries in
           // the map are saved again unchanged.
           Map<String,Integer> map = settings.getAggMap();
           map.put(model.getPort()+"",value);
           settings.setAggMap(map);
       }catch (Exception e){
           e.printStackTrace();
       }
    }
}
