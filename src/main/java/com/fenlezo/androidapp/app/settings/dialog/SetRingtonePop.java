/*
 * Shows a bottom wheel of four ringtone choices, previews a sound as the wheel moves, and reports
 * the confirmed choice. showDialog sets the type and calls initViews, which creates three
 * MediaPlayers, fills the LoopView and installs the selection and dismiss listeners. playRingtone
 * stops all players before preparing and starting one of them. Confirm sends ringtoneType with the
 * label and index through ListenerHub, and each dismissal releases the players, so each showDialog
 * call works with its own set.
 */
package com.fenlezo.androidapp.app.settings.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callback.ListenerHub;

import com.fenlezo.androidapp.base.MyApplication;
import com.weigan.loopview.LoopView;
import com.xiandanxiaohai.AndroidBybt.R;

import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;

/**
 * 铃声设置
 */
public class SetRingtonePop extends DialogFragment implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private View contentView;

    /**
     * Passed back unchanged with the confirmed choice.
     */
    private String ringtoneType;
    private ArrayList<String> stringList;
    /**
     * Index into stringList: 0 is the system entry, and 1 to 3 map to upPlayer, downPlayer and
     * heirenPlayer.
     */
    private int selectedIndex = 0;
    private int textColor;

    /**
     * Created in initViews from raw resources and released on dismiss.
     */
    private MediaPlayer upPlayer, downPlayer, heirenPlayer;

    /**
     * 初始化铃声选择界面
     */
    private void initViews() {
        try {

            // MediaPlayer.create returns a prepared player, or null if creation fails; calls on a
            // null player later throw and are caught and printed.
            upPlayer = MediaPlayer.create(context, R.raw.up);
            downPlayer = MediaPlayer.create(context, R.raw.down);
            heirenPlayer = MediaPlayer.create(context, R.raw.heiren);


            String system = context.getResources().getString(R.string.system);
            String ringtone_one = context.getResources().getString(R.string.Ringtone_one);
            String ringtone_two = context.getResources().getString(R.string.Ringtone_two);
            String ringtone_three = context.getResources().getString(R.string.Ringtone_three);


            LinearLayout ll_bg = contentView.findViewById(R.id.ll_bg);
            LoopView loopView = contentView.findViewById(R.id.loopView);

            TextView tv_cancel = contentView.findViewById(R.id.tv_Cancel);
            TextView tv_confirm = contentView.findViewById(R.id.tv_Confirm);

            if (MyApplication.isNightMode) {

                tv_confirm.setBackgroundResource(R.drawable.shape_add_more_n);
                tv_confirm.setTextColor(context.getResources().getColor(R.color.OOO));
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_n);
                textColor = context.getResources().getColor(R.color.fff);
                tv_cancel.setBackgroundResource(R.drawable.item_set_ringtone_bg_n);
            } else {
                tv_confirm.setTextColor(context.getResources().getColor(R.color.fff));
                tv_confirm.setBackgroundResource(R.drawable.shape_add_more_w);
                ll_bg.setBackgroundResource(R.drawable.language_pop_bg_w);
                textColor = context.getResources().getColor(R.color.OOO);
                tv_cancel.setBackgroundResource(R.drawable.item_set_ringtone_bg);
            }
            tv_cancel.setTextColor(textColor);
            tv_cancel.setOnClickListener(this);
            tv_confirm.setOnClickListener(this);


            // The order here defines the index mapping used by playRingtone and the label reported
            // on confirm.
            stringList = new ArrayList<>();
            stringList.add(system);
            stringList.add(ringtone_one);
            stringList.add(ringtone_two);
            stringList.add(ringtone_three);

            // setNotLoop keeps the wheel from wrapping from the last item back to the first.
            loopView.setNotLoop();
            loopView.setItems(stringList);
            loopView.setTextSize(16);
            loopView.setCenterTextColor(textColor);
            loopView.setDividerColor(textColor);
            loopView.setOuterTextColor(textColor);


            loopView.setListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    // Selecting index 0 stops any preview and plays nothing.
                    selectedIndex = index;

                    //播放最新的Index
                    playRingtone(selectedIndex);
                }
            });


            // Cancel, Confirm and any other dismissal reset the selection to 0 and silence and
            // release all players.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    selectedIndex = 0;
                    //终止播放
                    stopPlayers();
                    upPlayer.release();
                    downPlayer.release();
                    heirenPlayer.release();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放指定的铃声
     */
    private void playRingtone(int i) {

        //播放指定的铃声
        try {
            //停止
            stopPlayers();
            // A stopped MediaPlayer must be prepared again before start, so the chosen player is
            // re-prepared after stopPlayers.
            switch (i) {
                case 0:
                    break;
                case 1:
                    //播放
                    upPlayer.prepare();
                    break;
                case 2:
                    //播放
                    downPlayer.prepare();
                    break;
                case 3:
                    //播放
                    heirenPlayer.prepare();
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // A separate try block means a failed prepare is printed and start is still attempted.
        try {
            switch (i) {
                case 0:
                    break;
                case 1:
                    //播放
                    upPlayer.start();
                    break;
                case 2:
                    //播放
                    downPlayer.start();
                    break;
                case 3:
                    //播放
                    heirenPlayer.start();
                    break;
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops all three whichever one is playing; the dismiss listener calls it before releasing
     * them.
     */
    private void stopPlayers() {
        upPlayer.stop();
        downPlayer.stop();
        heirenPlayer.stop();
    }


    /**
     * 展示Dialog
     */
    public void showDialog(Context context, String ringtoneType) {
        this.ringtoneType = ringtoneType;
        this.context = context;

        dialog = new Dialog(this.context, R.style.LanguageDialogTheme);
        contentView = View.inflate(this.context, R.layout.pop_set_ringtone, null);

        initViews();
        dialog.setContentView(contentView);


        // Copies the current window attributes and overrides only width and height, giving full
        // width and content height.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;    //宽度为屏幕宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;    //高度为内容高度
            window.setAttributes(lp);
        }
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.main_menu_animStyle);
        dialog.show();

    }

    @Override
    public void onClick(View v) {
        try {
            int viewId = v.getId();
            switch (viewId) {
                case R.id.tv_Cancel:
                    dialog.dismiss();
                    break;

                // Reports the label and index of the last wheel selection, which is 0 (system) if
                // no selection event arrived.
                case R.id.tv_Confirm:
                    dialog.dismiss();
                    ListenerHub.notifyScopedRequest(ringtoneType, stringList.get(selectedIndex), selectedIndex);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
