/*
 * Shows a bottom-sheet dialog listing the user's portfolios, with a create row and a cancel
 * button. showInvestment inflates the layout and calls setupViews, which builds the color list and
 * adapter, wires the clicks and starts loadPortfolios. The parsed response is posted as message 1
 * to messageHandler, which trims the list, grows the colors to cover it and hands both to the
 * adapter. Picking a portfolio reports it through ListenerHub and closes the dialog. Create opens
 * EditorNameActivity instead.
 */
package com.fenlezo.androidapp.app.investment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ListenerHub;
import app.util.ClickThrottle;
import app.util.EventTracker;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlezo.androidapp.app.investment.adapter.PopCombinationAdapter;
import com.fenlezo.androidapp.app.investment.fragment.EditorNameActivity;
import com.fenlezo.androidapp.app.investment.model.PopInvestmentListModel;
import com.fenlezo.androidapp.base.MyApplication;
import com.fenlezo.androidapp.utils.MyGridLayoutManager;
import com.fenlezo.androidapp.view.CircularTextView;
import com.telbetra.common.adapter.decoration.DividerDecoration;
import com.google.gson.Gson;
import com.xiandanxiaohai.AndroidBybt.R;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvestmentDialog extends DialogFragment {
    private Context context;
    private Dialog dialog;
    private View rootView;
    private EventTracker httpClient;
    private PopCombinationAdapter portfolioAdapter;
    /**
     * Circle colors passed to the adapter along with the list; filled in setupViews and grown in
     * place by messageHandler.
     */
    private List<Integer> colorList;
    private String dividerColorHex;
    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that constructs
     * the dialog. Adapter updates therefore run there rather than on whichever thread delivers the
     * network callback.
     */
    private Handler messageHandler =new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
                case 1:try {
                    PopInvestmentListModel portfolio=(PopInvestmentListModel)msg.obj;

                    // The null check covers a null parse result. The size check runs before the
                    // first entry is dropped, so a one-item response leaves an empty list for the
                    // adapter.
                    if (portfolio!=null&&portfolio.getData().size()>0){
                        portfolio.getData().remove(0);
                        // colorList doubles itself until it is at least as long as the data. For
                        // example, 8 colors for 20 portfolios grow to 16, then 32, after which
                        // further passes add nothing. The 100-pass bound caps the loop.
                        if (colorList.size()<portfolio.getData().size()){
                            for (int i = 0; i <100; i++) {
                                if (colorList.size()<portfolio.getData().size()){
                                    colorList.addAll(colorList);
                                }
                            }
                        }

                        portfolioAdapter.setList(portfolio.getData());
                        //列表的头像颜色
                        portfolioAdapter.setCircleColors(colorList);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                    break;
            }
        }
    };
    private void loadPortfolios(Context context) {
        httpClient = EventTracker.getInstance(context);
        String api = "https://api.service.example/coin-community/api/portfolio/list";
        HashMap<String, String> params = new HashMap<>();
        // Nothing is posted on failure, so the list keeps its last contents, which are empty on
        // first open.
        httpClient.sendGetRequest("",api, params, new EventTracker.RequestCallback() {
            @Override
            public void onFailure2(IOException e) {
            }
            @Override
            public void onResponse2(Response response, String tag) throws IOException {
                String str = response.body().string(); //string 只能调用一次 不能在上面和下面 同时调用
                // Gson returns null for an empty body, which the handler's null check absorbs.
                PopInvestmentListModel resData = new Gson().fromJson(str, PopInvestmentListModel.class);

                // Parsing happens in the callback, and the result reaches the views only through
                // messageHandler as what 1, the only case it handles.
                Message msg = messageHandler.obtainMessage();
                msg.what = 1;
                msg.obj = resData;
                messageHandler.sendMessage(msg);
            }
        });
    }




    /**
     * colorList and portfolioAdapter are created before loadPortfolios, so the handler finds them
     * when the response arrives. All steps share one try block: an exception is printed and the
     * remaining wiring is skipped, but showInvestment still shows the dialog.
     */
    private void setupViews() {
        try{
            //右边圆圈 颜色
            colorList = new ArrayList<>();
            colorList.add(context.getResources().getColor(R.color.investment1));
            colorList.add(context.getResources().getColor(R.color.investment2));
            colorList.add(context.getResources().getColor(R.color.investment3));
            colorList.add(context.getResources().getColor(R.color.investment4));
            colorList.add(context.getResources().getColor(R.color.investment5));
            colorList.add(context.getResources().getColor(R.color.investment6));
            colorList.add(context.getResources().getColor(R.color.investment7));
            colorList.add(context.getResources().getColor(R.color.investment8));
            //线颜色
            if (MyApplication.isNightMode){
                dividerColorHex="#23252E";  // 分割线
            }else {
                dividerColorHex="#EBEBEB";  // 分割线
            }
            //绑定控件
            RecyclerView rvCombination=rootView.findViewById(R.id.recyclerView);  // 投资组合 列表


            portfolioAdapter = new PopCombinationAdapter(context);
            // A span count of 1 lays the portfolios out in a single column.
            MyGridLayoutManager myGridLayoutManager = new MyGridLayoutManager(getActivity(), 1);
            // 给recyclerView添加分割线
            rvCombination.addItemDecoration(new DividerDecoration(Color.parseColor(dividerColorHex), 1));
            //“创建投资组合”
            LinearLayout ll_bg=rootView.findViewById(R.id.ll_bg);
            LinearLayout ll_add=rootView.findViewById(R.id.ll_add);
            TextView tv_cancel=rootView.findViewById(R.id.tv_close);
            TextView tv_create=rootView.findViewById(R.id.tv_add);
            CircularTextView ivCreate=rootView.findViewById(R.id.iv_add);

            // Night mode applies the _n backgrounds and fff text, and day mode the _w backgrounds
            // and OOO text, to the container, the cancel button and the create row.
            if (MyApplication.isNightMode){
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_cancel.setBackgroundResource(R.drawable.language_pop_bg_n);
                tv_cancel.setTextColor(context.getResources().getColor(R.color.fff));
                ivCreate.setTextColor(context.getResources().getColor(R.color.fff));
                tv_create.setTextColor(context.getResources().getColor(R.color.fff));
            }else {
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_cancel.setBackgroundResource(R.drawable.language_pop_bg_w);
                tv_cancel.setTextColor(context.getResources().getColor(R.color.OOO));
                ivCreate.setTextColor(context.getResources().getColor(R.color.OOO));
                tv_create.setTextColor(context.getResources().getColor(R.color.OOO));
            }



            // 取消
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            // 创建
            ll_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the name editor in create mode with an empty name and id, then closes
                    // this dialog.
                    Intent intent = new Intent(InvestmentDialog.this.context, EditorNameActivity.class);
                    intent.putExtra("name",  "");
                    intent.putExtra("type", "create");
                    intent.putExtra("id", "");
                    context.startActivity(intent);
                    dialog.dismiss();
                }
            });



            rvCombination.setNestedScrollingEnabled(false);
            rvCombination.setLayoutManager(myGridLayoutManager);
            rvCombination.setAdapter(portfolioAdapter);

            //投资组合------------------------------------
            loadPortfolios(context); //接口

            portfolioAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?,?> adapter, @NonNull View view, int position) {
                    try {
                        // When ClickThrottle.isRepeatTimed reports a repeat for this view id, the
                        // click is ignored.
                        if (ClickThrottle.isRepeatTimed(view.getId())) return;

                        PopInvestmentListModel.DataBean sel_item = (PopInvestmentListModel.DataBean) adapter.getData().get(position);
                        // The portfolio id is passed as text together with the name, the emoji
                        // text and true. Any exception here is printed and skips the dismiss.
                        ListenerHub.notifyFormSubmit(""+sel_item.getPortfolioId(),sel_item.getPortfolioName(),sel_item.getEmoji().toString(),true);
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh Dialog and view tree on every call, and setupViews must run before
     * setContentView. The window is then pinned to the bottom at full width and content height.
     */
    public void showInvestment(Context context) {
        this.context = context;
        this.dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        this.rootView = View.inflate(this.context, R.layout.dialog_investment_home, null);
        //自定义布局应该在这里添加，要在dialog.show()的前面
        setupViews();
        dialog.setContentView(rootView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.main_menu_animStyle); // 添加动画
        dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }


}
