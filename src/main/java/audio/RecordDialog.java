/*
 * Full-screen dialog that drives recording, pausing, playback and cancelling around the
 * AudioRecorder singleton and shows each state through button images. Clicks on the four controls
 * only go to listeners supplied through the chainable setters; the public methods hold the actual
 * state changes. A Chronometer shows recording time. elapsedTime carries the time already recorded
 * across pauses, and the tick listener stops recording once maxDuration is passed and sets timeUp.
 * After each stop, filePath is read from the "playPath" preference. Playback builds a fresh
 * MediaPlayer for that path, and progressHandler polls its position once a second.
 */
package audio;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.dalderen.lib_yyt_commonRes.R;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordDialog extends Dialog implements View.OnClickListener{
    public ViewGroup rootView;
    public Context context;
    public final ImageView recordGif;
    public final Chronometer chronometer;
    public final LinearLayout cancelLayout;
    public final LinearLayout startLayout;
    public final LinearLayout finishLayout;
    public final ImageView cancelButton;
    public ImageView startButton;
    public final ImageView finishButton;
    public final ImageView tvStartButton;
    public View.OnClickListener cancelListener;
    public View.OnClickListener finishListener;
    public View.OnClickListener startListener;
    public View.OnClickListener tvStartListener;
    public AudioRecorder audioRecorder;
    /**
     * Once the time limit is hit this stays true until cancelRecording clears it, and
     * toggleRecording then refuses to resume from pause.
     */
    public boolean timeUp = false;
    /**
     * Limit in seconds (300). The tick listener compares it against milliseconds, so the cutoff is
     * 300000 ms.
     */
    public int maxDuration=5*60;
    /**
     * Milliseconds recorded before the last pause. stopTimer writes it, startTimer reads it, and
     * cancelRecording resets it to 0.
     */
    public long elapsedTime;
    /**
     * Replaced in onStop and before each playback, so it is never left as a released player that
     * isPlaying would be called on.
     */
    public MediaPlayer mediaPlayer=new MediaPlayer();
    public String filePath;

    /**
     * Message 1122 reschedules itself every 1000 ms while playback runs; removing 1122 is how
     * polling is stopped elsewhere.
     */
    public Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1122) {
                int currentSeconds = mediaPlayer.getCurrentPosition() / 1000;
                int totalSeconds = mediaPlayer.getDuration() / 1000;
                // 显示播放进度
                LogUtils.e("播放进度:" + formatTime(currentSeconds) + "   总时长:" + formatTime(totalSeconds));
                // 刷新UI
                if (formatTime(currentSeconds).equals(formatTime(totalSeconds)) || formatTime(totalSeconds).equals("00:00")) {
                    // 播放结束
                    chronometer.setText(formatTime(currentSeconds));
                    cancelButton.setBackgroundResource(R.drawable.ic_close);
                    startButton.setBackgroundResource(R.drawable.ic_pause_true);
                    finishButton.setBackgroundResource(R.drawable.ic_finish);
                    tvStartButton.setBackgroundResource(R.drawable.ic_tv_restart);
                    // 移除所有进度更新消息
                    removeMessages(1122);
                } else {
                    // 刷新UI
                    chronometer.setText(formatTime(currentSeconds));
                    cancelButton.setBackgroundResource(R.drawable.ic_close_false);
                    startButton.setBackgroundResource(R.drawable.ic_stop);
                    finishButton.setBackgroundResource(R.drawable.ic_finish_false);
                    tvStartButton.setBackgroundResource(R.drawable.ic_stop_false);
                    // 每隔1秒发送一次更新进度的消息
                    sendEmptyMessageDelayed(1122, 1000);
                }
            }
        }
    };
    /**
     * Produces mm:ss with zero padding and no cap on minutes: 125 gives "02:05", 754 gives
     * "12:34", 6000 gives "100:00". A negative value falls to the last branch, so -5 gives
     * "00:-5".
     */
    public String formatTime(int seconds) {
        if (seconds >= 60) {
            // 如果秒数大于等于60，进行分钟和秒的格式化
            int minutes = seconds / 60;
            int remainingSeconds = seconds % 60;
            String formattedTime;
            if (minutes < 10) {
                // 如果分钟数小于10，需要前面补零
                if (remainingSeconds < 10) {
                    formattedTime = "0" + minutes + ":0" + remainingSeconds;
                } else {
                    formattedTime = "0" + minutes + ":" + remainingSeconds;
                }
            } else {
                if (remainingSeconds < 10) {
                    formattedTime = minutes + ":0" + remainingSeconds;
                } else {
                    formattedTime = minutes + ":" + remainingSeconds;
                }
            }
            return formattedTime;
        } else {
            // 如果秒数小于60，直接格式化秒
            String formattedTime;
            if (seconds >= 0 && seconds < 10) {
                formattedTime = "00:0" + seconds;
            } else {
                formattedTime = "00:" + seconds;
            }
            return formattedTime;
        }
    }

    public RecordDialog(Context context, int theme) {super(context, theme);
        this.context=context;
        // Android requires requestFeature before content is added; content is only set later, in
        // onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Views are inflated here rather than in onCreate so the final fields are set and the
        // listeners are wired before the dialog is shown.
        rootView= (ViewGroup) LayoutInflater.from(context).inflate(R.layout.dialog_custom_record, null);
        recordGif=rootView.findViewById(R.id.iv_gif_record);
        chronometer=rootView.findViewById(R.id.chronometer);
        cancelLayout=rootView.findViewById(R.id.ll_canle);
        startLayout=rootView.findViewById(R.id.ll_start);
        finishLayout=rootView.findViewById(R.id.ll_finish);
        chronometer.setText("00:00");
        cancelButton=rootView.findViewById(R.id.iv_canle);
        startButton=rootView.findViewById(R.id.iv_start);
        finishButton=rootView.findViewById(R.id.iv_finish);
        tvStartButton=rootView.findViewById(R.id.iv_tv_start);
        cancelLayout.setOnClickListener(this);
        startLayout.setOnClickListener(this);
        finishLayout.setOnClickListener(this);
        // The fourth control listens on the ImageView itself, while the other three listen on
        // their enclosing layouts.
        tvStartButton.setOnClickListener(this);
       //设置录制计时器
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // startTimer moves the base back by elapsedTime, so this difference is the total
                // recorded time across pauses, not just the current segment.
                long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase(); // 计算已经过去的时间（以毫秒为单位）
                // Strictly greater, checked once per tick (about every second), so the cutoff is
                // noticed on the first tick after 300000 ms.
                if (elapsedMillis > maxDuration * 1000) { // 超过最长录制时长
                    timeUp = true;
                    chronometer.stop(); // 停止计时器
                    // Same pause, stop and path read as the pause branch of toggleRecording.
                    // Because timeUp is now set, toggleRecording will not resume from here.
                    if (audioRecorder!=null){
                        audioRecorder.pause();//暂停录制音频
                        audioRecorder.stop();
                        filePath =SPUtils.getInstance().getString("playPath");
                        LogUtils.e("录音:暂停录音:" + filePath);
                    }else {
                        LogUtils.e("录音:暂停录音:audioRecorder:null");
                    }
                    cancelButton.setBackgroundResource(R.drawable.ic_close);
                    startButton.setBackgroundResource(R.drawable.ic_pause_true);
                    finishButton.setBackgroundResource(R.drawable.ic_finish);
                    tvStartButton.setBackgroundResource(R.drawable.ic_stop_false);
                    Glide.with(context).load(R.drawable.ic_speak_false).into(recordGif);
                }
            }
        });
    }

    /**
     * With no recorder, it only resets the UI and closes. With a recorder, nothing happens while
     * its status is STATUS_START, so a running recording cannot be cancelled.
     */
    public void cancelRecording(RecordDialog dialog){
        try {
            LogUtils.e("录音：");
            if (audioRecorder==null){
                chronometer.setText("00:00");
                cancelButton.setBackgroundResource(R.drawable.ic_close);
                startButton.setBackgroundResource(R.drawable.ic_pause_false);
                finishButton.setBackgroundResource(R.drawable.ic_finish_false);
                tvStartButton.setBackgroundResource(R.drawable.ic_tv_start);
                dialog.dismiss();
                dialog.cancel();
            }else {
                LogUtils.e("录音：" + audioRecorder.getStatus());
                if (audioRecorder.getStatus() != AudioRecorder.RecordStatus.STATUS_START && audioRecorder!= null) {
                    chronometer.setText("00:00");
                    // Clearing elapsedTime and timeUp and rebasing the chronometer makes the next
                    // startTimer count from zero and lifts the length lock.
                    elapsedTime = 0;
                    timeUp = false;
                    chronometer.setBase(SystemClock.elapsedRealtime());
                    cancelButton.setBackgroundResource(R.drawable.ic_close);
                    startButton.setBackgroundResource(R.drawable.ic_pause_false);
                    finishButton.setBackgroundResource(R.drawable.ic_finish_false);
                    tvStartButton.setBackgroundResource(R.drawable.ic_tv_start);
                    audioRecorder.cancel();
                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void onClick(View v) {
        // Dispatches by view id; a click whose listener is null is ignored.
        int id = v.getId();
        if (id==R.id.ll_canle){
            if (cancelListener != null) {
                cancelListener.onClick(v);
            }
        }else if (id==R.id.ll_start){
            if (startListener != null) {
                startListener.onClick(v);
            }
        }else if (id==R.id.ll_finish){
            if (finishListener != null) {
                finishListener.onClick(v);
            }
        }else if (id==R.id.iv_tv_start){
            if (tvStartListener != null) {
                tvStartListener.onClick(v);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(rootView);
        getWindow().setBackgroundDrawableResource(R.color.font_black2);
        // The dialog fills the screen, with the color resource as its backdrop.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops polling first, so no queued 1122 message touches the player after it is released.
        progressHandler.removeMessages(1122);
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
    }
    /**
     * True only when the recorder exists and is paused or stopped. A recorder that is null,
     * recording (STATUS_START) or in any other status such as STATUS_NO_READY gives false.
     */
    public boolean canSave(){
       if (audioRecorder==null){
           return false;
       }
       if (audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_START) {
            LogUtils.e("录音：当前为播放状态:"+audioRecorder.getStatus());
            return false;

        }else {
            if (audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_PAUSE||audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_STOP) {//可以  暂停和停止状态
                LogUtils.e("录音：当前为暂停,停止状态，点击完成，保存录音:"+audioRecorder.getStatus());
                 return true;
            }
        }
      return false;
    }

    public void  releaseRecorder(){
        if (audioRecorder==null){
            return;
        }
        // The field keeps pointing at the released instance; it is not set back to null.
        audioRecorder.release();
        LogUtils.e("录音：释放资源");

    }

    public void  togglePlayback(){
        if (audioRecorder!=null){
            LogUtils.e("录音：" + audioRecorder.getStatus());
            // Playback is offered only when the recorder is paused or stopped; any other status
            // leaves the call with no effect.
            if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_PAUSE || audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_STOP) { //可以播放
                try {
                    if (mediaPlayer.isPlaying()){
                        // 暂停播放
                        mediaPlayer.pause();
                        progressHandler.removeMessages(1122);
                        cancelButton.setBackgroundResource(R.drawable.ic_close);
                        startButton.setBackgroundResource(R.drawable.ic_pause_true);
                        finishButton.setBackgroundResource(R.drawable.ic_finish);
                        // After the time limit, the restart image is withheld because recording
                        // can no longer resume.
                        if (timeUp){
                            tvStartButton.setBackgroundResource(R.drawable.ic_stop_false);
                        }else {
                            tvStartButton.setBackgroundResource(R.drawable.ic_tv_restart);
                        }
                    }else {
                        //开始播放
                        LogUtils.e("录音："+filePath);
                        // A new player each time means playback always starts from the beginning,
                        // not from the point where it was paused.
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(filePath);
                        // prepare is synchronous. Failures from setDataSource or prepare, such as
                        // a bad filePath, are caught below and only printed.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        // A delay of 0 triggers the first progress refresh right away; the handler
                        // then repeats every second.
                        progressHandler.sendEmptyMessageDelayed(1122, 0);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

    }
    /**
     * Acts as a state switch on the singleton's status. STATUS_NO_READY sets up a new take,
     * STATUS_START pauses, and STATUS_PAUSE resumes unless timeUp is set. STATUS_STOP matches none
     * of the branches, so it changes nothing.
     */
    public void toggleRecording() {
        if (audioRecorder == null) {
            audioRecorder= AudioRecorder.getInstance();
        }
        LogUtils.e("录音：开始录制:" + audioRecorder.getStatus());
        if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_NO_READY) { //可以录制
            // hh is the 12-hour field, so 14:05:09 is written as 020509, the same as 02:05:09 on
            // that date.
            String time13 = "yyyyMMddhhmmss";
            String name = new SimpleDateFormat(time13).format(new Date());
            audioRecorder.setFileName(name);
            audioRecorder.setDataSink(null);
            cancelButton.setBackgroundResource(R.drawable.ic_close_false);
            startButton.setBackgroundResource(R.drawable.ic_pause_false);
            finishButton.setBackgroundResource(R.drawable.ic_finish_false);
            tvStartButton.setBackgroundResource(R.drawable.ic_bt_pause);
            Glide.with(context).load(R.drawable.ic_speaking).into(recordGif);
            // 启动计时器
            startTimer();
        } else {
            if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_START) {  //可以暂停
                 audioRecorder.pause();//暂停录制音频
                 audioRecorder.stop();
                // The recorded file's path is read from the "playPath" preference right after
                // stop, and togglePlayback later plays that path.
                filePath=SPUtils.getInstance().getString("playPath");
                LogUtils.e("===============暂停录音：" + filePath);
                cancelButton.setBackgroundResource(R.drawable.ic_close);
                startButton.setBackgroundResource(R.drawable.ic_pause_true);
                finishButton.setBackgroundResource(R.drawable.ic_finish);
                tvStartButton.setBackgroundResource(R.drawable.ic_tv_restart);
                Glide.with(context).load(R.drawable.ic_speak_false).into(recordGif);
                // Saves the accumulated time so a later resume continues the count instead of
                // restarting it.
                stopTimer();

            } else {//可以重新录制
                if (audioRecorder.getStatus() == AudioRecorder.RecordStatus.STATUS_PAUSE) {
                    // Once the limit is hit, resume is refused and only a debug message is logged.
                    if (timeUp){
                        ConsoleLogUtils.logDebug("最多录制5分钟");
                    }else {
                        audioRecorder.setDataSink(null);
                        cancelButton.setBackgroundResource(R.drawable.ic_close_false);
                        startButton.setBackgroundResource(R.drawable.ic_pause_false);
                        finishButton.setBackgroundResource(R.drawable.ic_finish_false);
                        tvStartButton.setBackgroundResource(R.drawable.ic_bt_pause);
                        Glide.with(context).load(R.drawable.ic_speaking).into(recordGif);
                        // 启动计时器
                        startTimer();
                     }
                }
            }
        }
    }



    /**
     * Each setter returns this so the calls can be chained; a listener left unset makes its
     * control ignore clicks.
     */
    public RecordDialog setCancelListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public RecordDialog setFinishListener(View.OnClickListener tryListener) {
        this.finishListener = tryListener;
        return this;
    }

    public RecordDialog setStartListener(View.OnClickListener pickListener) {
        this.startListener = pickListener;
        return this;
    }
    public RecordDialog setTvStartListener(View.OnClickListener pickListener) {
        this.tvStartListener = pickListener;
        return this;
    }
    public final void startTimer() {
        // Moving the base back by elapsedTime makes the display resume where it stopped: with
        // 42000 ms saved it shows 00:42 and counts on.
        chronometer.setBase(SystemClock.elapsedRealtime() - elapsedTime);
        chronometer.start();
    }

    public final void stopTimer() {
        chronometer.stop();
        // Must run after chronometer.stop while the base is unchanged; it records the total
        // milliseconds since the adjusted base, including earlier segments.
        elapsedTime = SystemClock.elapsedRealtime() - chronometer.getBase();
    }

}
