/*
 * Full-screen dialog that runs a recording session through the shared AudioRecorder singleton and
 * plays the result back with a MediaPlayer. Taps on the four controls are only forwarded to
 * listeners the caller registers. The public methods toggleRecording, togglePlayback, canSave and
 * resetAndDismiss carry out the session steps by branching on the recorder's status and swapping
 * the control icons. The Chronometer keeps counting recorded time across pauses through
 * pausedElapsed, and its tick listener stops the recorder once maxDuration is passed. A Handler
 * message polls the player once a second to show playback progress, and after each stop the
 * recording path is read from SPUtils under the playPath key.
 */
package da;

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
import com.demo.module_yyt_public.R;
import com.dalderen.lib_yyt_commonRes.utils.ConsoleLogUtils;

import audio.AudioRecorder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RecordDialog extends Dialog implements View.OnClickListener {
    /**
     * Milliseconds already recorded before the last stopTimer. startTimer moves the chronometer
     * base back by this amount so the display continues instead of restarting, and resetAndDismiss
     * sets it back to 0.
     */
    public long pausedElapsed;
    /**
     * Set once the tick listener reaches the limit. After that, until resetAndDismiss clears it,
     * toggleRecording refuses to resume and the restart icon stays disabled.
     */
    public boolean maxReached = false;
    /**
     * Limit in seconds (300). The tick listener multiplies it by 1000 and compares it against
     * elapsed milliseconds.
     */
    public int maxDuration = 5 *60 ;

    public Context context;
    public final Chronometer chronometer;
    public final LinearLayout llCancel;
    public final LinearLayout llStart;
    public final LinearLayout llFinish;
    public final ImageView ivCancel;//录音对话框的图标
    public ImageView ivStart;
    public final ImageView ivFinish;
    public View.OnClickListener onCancelClickListener;
    public View.OnClickListener onStartClickListener;
    public View.OnClickListener onFinishClickListener;
    public  View.OnClickListener onTvStartClickListener;



    public ViewGroup contentView;
    public final ImageView ivTvStart;
    public final ImageView gifView;
    /**
     * Stays null until the first toggleRecording call fills it with the AudioRecorder singleton.
     * The other methods treat null as nothing recorded yet.
     */
    public AudioRecorder audioRecorder;
    /**
     * Path of the last recording, read from SPUtils under playPath each time recording is stopped.
     * togglePlayback hands it to the player.
     */
    public  String filePath;
    /**
     * Replaced with a fresh instance at each playback start and in onStop, so the field does not
     * keep a released player after either step.
     */
    public MediaPlayer mediaPlayer=new MediaPlayer();//播放对象
    /**
     * Bound to the looper of the thread that builds the dialog. Message 1122 is a one-second
     * playback poll: togglePlayback posts it at once, each run reposts itself while playing, and
     * togglePlayback and onStop remove it.
     */
    public Handler handler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1122){
                //  播放进度
                int position = mediaPlayer.getCurrentPosition()/1000;
                int duration = mediaPlayer.getDuration()/1000;
                LogUtils.e("播放进度:"+ formatTime(position)+"   总时长:"+formatTime(duration)  );
                //播放等于总时长时候结束不在进行下一次计时
                if(formatTime(position).equals(formatTime(duration)) ||  formatTime(duration).equals("00:00")){
                    chronometer.setText( formatTime(position));
                    ivCancel.setBackgroundResource(R.drawable.ic_close);//取消录音
                    ivStart.setBackgroundResource(R.drawable.ic_pause_true);
                    ivFinish.setBackgroundResource(R.drawable.ic_finish);
                    ivTvStart.setBackgroundResource(R.drawable.ic_tv_restart);
                    this.removeMessages(1122);

                }else{
                    chronometer.setText( formatTime(position));
                    ivCancel.setBackgroundResource(R.drawable.ic_close_false);//取消录音
                    ivStart.setBackgroundResource(R.drawable.ic_stop);
                    ivFinish.setBackgroundResource(R.drawable.ic_finish_false);
                    ivTvStart.setBackgroundResource(R.drawable.ic_stop_false);
                    // Still playing, so show the progress with the other controls disabled and
                    // poll again in one second.
                    this.sendEmptyMessageDelayed(1122, 1000);
                }
            }
        }
    };


    public RecordDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // This must run before any content is set, because requestFeature throws once the window
        // content exists. onCreate attaches contentView later.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(R.layout.dialog_custom_record, null);
        gifView = contentView.findViewById(R.id.iv_gif_record);
        chronometer = contentView.findViewById(R.id.chronometer);
        llCancel = contentView.findViewById(R.id.ll_canle);
        llStart = contentView.findViewById(R.id.ll_start);
        llFinish = contentView.findViewById(R.id.ll_finish);
        chronometer.setText("00:00");
        ivCancel = contentView.findViewById(R.id.iv_canle);
        ivStart = contentView.findViewById(R.id.iv_start);
        ivFinish= contentView.findViewById(R.id.iv_finish);
        ivTvStart= contentView.findViewById(R.id.iv_tv_start);
        // All four controls route through onClick, which only dispatches to the registered
        // listeners.
        llCancel.setOnClickListener(this);
        llStart.setOnClickListener(this);
        llFinish.setOnClickListener(this);
        ivTvStart.setOnClickListener(this);

        // 设置计时器监听
        chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Elapsed time counts from the base that startTimer set, so it includes time
                // recorded before earlier pauses.
                long elapsedMillis = SystemClock.elapsedRealtime() - chronometer.getBase();
                if (elapsedMillis > maxDuration * 1000) {
                    maxReached = true;
                    chronometer.stop();
                        // Same order as the stop branch of toggleRecording: pause, then stop, then
                        // read the saved path so playback can find the file.
                        if(audioRecorder!=null){
                            audioRecorder.pause();
                            audioRecorder.stop();
                            filePath = SPUtils.getInstance().getString("playPath");
                            LogUtils.e("录音:暂停录音:"+filePath);
                        }else{
                            LogUtils.e("录音:暂停录音:" +"audioRecorder:null");
                        }


                    ivCancel.setBackgroundResource(R.drawable.ic_close);//取消录音
                    ivStart.setBackgroundResource(R.drawable.ic_pause_true);
                    ivFinish.setBackgroundResource(R.drawable.ic_finish);
                    // Unlike a manual stop, this path shows the restart icon in its disabled look.
                    ivTvStart.setBackgroundResource(R.drawable.ic_stop_false);
                    Glide.with( context).load(R.drawable.ic_speak_false).into(gifView);
                }
            }
        });
    }

    // 把秒数格式化为 mm:ss
    public String formatTime(int time) {
        // Minutes are zero-padded only below 10 and are never folded into hours. So 75 gives
        // 01:15, 605 gives 10:05 and 6000 gives 100:00.
        if (time >= 60) {
            int minutes = time / 60;
            int remainingSeconds = time % 60;
            if (minutes < 10) {
                if (remainingSeconds < 10) {
                    return "0" + minutes + ":0" + remainingSeconds;
                } else {
                    return "0" + minutes + ":" + remainingSeconds;
                }
            } else {
                if (remainingSeconds < 10) {
                    return  minutes + ":0" + remainingSeconds;
                } else {
                    return  minutes + ":" + remainingSeconds;
                }
            }
        } else {
            // Only the values 0 to 9 get the extra zero. A negative value such as -5 falls to the
            // else branch and yields 00:-5.
            if (time >= 0 && time < 10) {
                return "00:0" + time;
            }else {
                return "00:" +  time ;
            }


        }

    }


    /**
     * Resets the counters and icons, cancels the recording and closes the given dialog, but only
     * while the recorder is not in STATUS_START; during active recording the call does nothing.
     * With no recorder yet, only the text and icons are reset before closing. Any exception is
     * printed and swallowed.
     */
    public void resetAndDismiss(RecordDialog dialog) {
        try {

            LogUtils.e("录音：" );
            if(audioRecorder!=null){
                LogUtils.e("录音："+ audioRecorder.getStatus());
                if (audioRecorder.getStatus() != AudioRecorder.RecordStatus.STATUS_START) {
                    if(audioRecorder!=null){
                        chronometer.setText("00:00");
                        // Clearing pausedElapsed and maxReached lets the next session count from
                        // 00:00 and be resumable again.
                        pausedElapsed = 0;
                        maxReached = false;
                        chronometer.setBase(SystemClock.elapsedRealtime());
                        ivCancel.setBackgroundResource(R.drawable.ic_close);
                        ivStart.setBackgroundResource(R.drawable.ic_pause_false);//播放录音
                        ivFinish.setBackgroundResource(R.drawable.ic_finish_false);
                        ivTvStart.setBackgroundResource(R.drawable.ic_tv_start);
                        // Cancels the recorder before the dialog closes. The singleton stays in
                        // audioRecorder for the next session.
                        audioRecorder.cancel();
                        dialog.dismiss();
                        dialog.cancel();
                    }
                }
            }else{
                chronometer.setText("00:00");
                ivCancel.setBackgroundResource(R.drawable.ic_close);
                ivStart.setBackgroundResource(R.drawable.ic_pause_false);//播放录音
                ivFinish.setBackgroundResource(R.drawable.ic_finish_false);
                ivTvStart.setBackgroundResource(R.drawable.ic_tv_start);
                dialog.dismiss();
                dialog.cancel();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        // A null listener is skipped, so a control with no registered listener does nothing.
        int id = v.getId();
        if (id == R.id.ll_canle) {
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick(v); // 将点击事件传递给外部实现类
            }

        } else if (id == R.id.ll_start) {
            if (onStartClickListener != null) {
                onStartClickListener.onClick(v); // 将点击事件传递给外部实现类
            }

        }else if (id == R.id.ll_finish) {
            if (onFinishClickListener != null) {
                onFinishClickListener.onClick(v); // 将点击事件传递给外部实现类
            }

        }else if (id==R.id.iv_tv_start) {
            if (onTvStartClickListener != null) {
                onTvStartClickListener.onClick(v);
            }

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
        // Fills the whole screen with the layout over a solid background colour.
        getWindow().setBackgroundDrawableResource(R.color.font_black2);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Removes the progress poll before releasing, so a pending message cannot query the
        // released player.
        handler.removeMessages(1122);
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();
    }

    /**
     * True only when a recorder exists and reports STATUS_PAUSE or STATUS_STOP. Null, STATUS_START
     * and any other status, such as STATUS_NO_READY, give false.
     */
    public boolean canSave(){

        if(audioRecorder==null){
            return false;
        }
        if (  audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_START  ){
             LogUtils.e("录音：当前为播放状态:"+ audioRecorder.getStatus());
            return false;
        }else if(audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_PAUSE  || audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_STOP    ){//暂停状态可以保存录音

            LogUtils.e("录音：当前为暂停,停止状态，点击完成，保存录音:"+ audioRecorder.getStatus());
            return true;
        }
        return false;
    }

    /**
     * Releases the recorder when one exists but leaves the field set. With a null recorder this
     * does nothing.
     */
    public void releaseResources(){
        if(audioRecorder==null){
            return ;
        }
             audioRecorder.release();
             LogUtils.e("录音：释放资源");
     }


    /**
     * Acts only when a recorder exists and is paused or stopped. If the player is running, it
     * pauses the player and halts polling. Otherwise it builds a new player from filePath, so a
     * paused clip restarts from the beginning rather than resuming. Failures such as a missing
     * path are printed and ignored.
     */
    public void togglePlayback() {
        if ( audioRecorder!=null) {
            LogUtils.e("录音："+audioRecorder.getStatus());
            if (  audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_PAUSE  || audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_STOP    ){//暂停状态可以播放録音
                try {
                    if(mediaPlayer.isPlaying()){
                        mediaPlayer.pause();
                        handler.removeMessages(1122);
                        ivCancel.setBackgroundResource(R.drawable.ic_close);//取消录音
                        ivStart.setBackgroundResource(R.drawable.ic_pause_true);
                        ivFinish.setBackgroundResource(R.drawable.ic_finish);
                        // After the limit the restart icon stays disabled; otherwise it offers to
                        // resume recording.
                        if(maxReached){
                            ivTvStart.setBackgroundResource(R.drawable.ic_stop_false);
                        }else{
                            ivTvStart.setBackgroundResource(R.drawable.ic_tv_restart);
                        }

                    }else{
                        LogUtils.e("录音："+this.filePath);
                        mediaPlayer.release();
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setDataSource(this.filePath);
                        // prepare() is synchronous, so start() can follow directly, and the poll
                        // posted with delay 0 then updates the display at once.
                        mediaPlayer.prepare();
                        mediaPlayer.start();
                        handler.sendEmptyMessageDelayed(1122, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }



            }
        }
    }

    /**
     * Takes the recorder singleton on first use, then acts by status. STATUS_NO_READY names a new
     * file from the current time and starts the timer. STATUS_START pauses and stops the recorder
     * and freezes the timer. STATUS_PAUSE restarts the timer unless maxReached is set. Any other
     * status, such as STATUS_STOP, does nothing.
     */
    public void toggleRecording() {
        if (audioRecorder==null){
            audioRecorder = AudioRecorder.getInstance();
        }
        LogUtils.e("录音：开始录制:"+audioRecorder.getStatus() );
         if(audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_NO_READY){
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
            Date curDate = new Date(System.currentTimeMillis());
            audioRecorder.setFileName(formatter.format(curDate));
             //不回调pcm byte字节码数据
            audioRecorder.setDataSink(null);
            ivCancel.setBackgroundResource(R.drawable.ic_close_false);//取消录音
            ivStart.setBackgroundResource(R.drawable.ic_pause_false);//录制中播放录音
            ivFinish.setBackgroundResource(R.drawable.ic_finish_false);
            ivTvStart.setBackgroundResource(R.drawable.ic_bt_pause);
            Glide.with( context).load(R.drawable.ic_speaking).into(gifView);
            startTimer();

        }else if (audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_START      ){
            // The recorder is paused and then stopped before the path is read from SPUtils, the
            // same order the limit handler uses.
            audioRecorder.pause();
            audioRecorder.stop();
            filePath = SPUtils.getInstance().getString("playPath");
            LogUtils.e("===============暂停录音："+  filePath);
            ivCancel.setBackgroundResource(R.drawable.ic_close);
            ivStart.setBackgroundResource(R.drawable.ic_pause_true);//播放录音
            ivFinish.setBackgroundResource(R.drawable.ic_finish);
            ivTvStart.setBackgroundResource(R.drawable.ic_tv_restart);
            Glide.with( context).load(R.drawable.ic_speak_false).into(gifView);
            stopTimer();


        }else if (audioRecorder.getStatus()==AudioRecorder.RecordStatus.STATUS_PAUSE    ){
            // After the limit, a paused session can only be played, saved or reset, not extended.
            if(maxReached){
                ConsoleLogUtils.logDebug("最多录制5分钟");
                return;
            }
            audioRecorder.setDataSink(null);
            ivCancel.setBackgroundResource(R.drawable.ic_close_false);//取消录音
            ivStart.setBackgroundResource(R.drawable.ic_pause_false);//录制中播放录音
            ivFinish.setBackgroundResource(R.drawable.ic_finish_false);
            ivTvStart.setBackgroundResource(R.drawable.ic_bt_pause);
            Glide.with( context).load(R.drawable.ic_speaking).into(gifView);
            startTimer();

        }
    }

    /**
     * Each setter returns this, so the calls can be chained after construction.
     */
    public RecordDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.onCancelClickListener = listener;
        return this;
    }

    public RecordDialog setOnFinishClickListener(View.OnClickListener listener) {
        this.onFinishClickListener = listener;
        return this;
    }


    public RecordDialog setOnStartClickListener(View.OnClickListener listener) {
        this.onStartClickListener = listener;
        return this;
    }
    public RecordDialog setOnTvStartClickListener(View.OnClickListener listener) {
        this.onTvStartClickListener = listener;
        return this;
    }



    /**
     * Moving the base back by pausedElapsed resumes the count. For example, stopping at 12,000 ms
     * and starting again shows 00:12 and counts on from there.
     */
    public final void startTimer() {
        chronometer.setBase(SystemClock.elapsedRealtime() - pausedElapsed);
        chronometer.start();
    }

    /**
     * Saves the elapsed milliseconds at the moment of stopping, so the next startTimer can
     * continue from them.
     */
    public final void stopTimer() {
        chronometer.stop();
        pausedElapsed = SystemClock.elapsedRealtime() - chronometer.getBase();
    }



}
