/*
 * Keeps one process-wide MediaPlayer in object fields, so every caller shares the same player and
 * path. audioPrepare sets a file path, prepares it asynchronously and, if asked, starts playback
 * from the prepared callback. When a player already exists, audioPrepare releases it instead of
 * loading the new path, so calls alternate between loading and stopping. onDestroy stops and
 * releases the player, cancels the timer and clears the reference, so the next audioPrepare loads
 * again.
 */
package com.evraria.function_fj_simulation.utils

import android.media.MediaPlayer
import com.blankj.utilcode.util.LogUtils
import com.evraria.lib_base.listener.BaseCallBackListener
import java.io.IOException
import java.util.Timer
import java.util.TimerTask

/**
 * MediaPlayerUtils（播放类）
 */
object MediaPlayerUtils {

    /**
     * 音频体
     */
    private var mMediaPlayer: MediaPlayer? = null

    /**
     * 计时器
     */
    private var mTimer: Timer? = null

    /**
     * 音频播放地址
     */
    private var mMediaPath: String = ""


    fun audioPrepare(path: String, mPlay: Boolean = true) {
        // Here the path argument is ignored, and a further call is needed to load it.
        if (mMediaPlayer != null) {
            onDestroy()
        } else {
            mMediaPath = path
            // mMediaPlayer is assigned only after apply returns. If setDataSource throws, the
            // field stays null while mMediaPath already holds the new path.
            mMediaPlayer = MediaPlayer().apply {
                try {
                    setDataSource(path)
                } catch (e: IOException) {
                    // A path that can't be read leaves this player unused, so it is freed here.
                    release()
                    throw e
                }
                // prepareAsync returns at once, and playback can only begin later from the
                // prepared listener.
                prepareAsync()//异步准备
                isLooping = false//不循环播放
            }
            // mPlay is captured by the prepared listener and decides whether preparation ends in
            // audioStart.
            initMediaPlayerListener(mPlay)
        }
    }

    @Throws(IOException::class)
    fun audioPrepare(
        path: String,
        mPlay: Boolean = true,
        callback: BaseCallBackListener<Boolean>
    ) {
        if (mMediaPlayer != null) {
            onDestroy()
            // false tells the caller that this call stopped playback rather than loading path.
            callback.onSuccess(false)
        } else {
            // true is reported before setDataSource runs, so it is sent even when that call then
            // throws.
            callback.onSuccess(true)
            mMediaPath = path
            mMediaPlayer = MediaPlayer().apply {
                try {
                    setDataSource(path)
                } catch (e: IOException) {
                    release()
                    throw e
                }
                prepareAsync()//异步准备
                isLooping = false//不循环播放
            }
            initMediaPlayerListener(mPlay)
        }
    }

    /**
     * 绑定播放事件
     */
    private fun initMediaPlayerListener(mPlay: Boolean) {
        //缓冲进度
        mMediaPlayer?.setOnBufferingUpdateListener { _, i ->
            LogUtils.i("缓冲进度" + i + "%")
        }
        //播放准备完成监听
        mMediaPlayer?.setOnPreparedListener {
            LogUtils.i("准备完成")
            LogUtils.i("当前位置" + mMediaPlayer?.currentPosition.toString() + "/时长" + mMediaPlayer?.duration)
            if (mPlay) {
                audioStart()
            }
        }
        //播放结束回调
        mMediaPlayer?.setOnCompletionListener {
        }
        //播放错误回调
        mMediaPlayer?.setOnErrorListener { _, _, _ ->
            LogUtils.i("播放错误")
            // Returning true marks the error as handled, so the completion listener is not called
            // for it.
            true
        }
        //定位完成
        mMediaPlayer?.setOnSeekCompleteListener {
            LogUtils.i("定位完成")
        }
    }

    /**
     * 开始播放
     */
    private fun audioStart() {
        if (mMediaPlayer?.isPlaying == false) {
            //开始播放
            mMediaPlayer?.start()
        }
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(path: String): Boolean {
        // With no player this returns false.
        return mMediaPlayer?.isPlaying ?: false
    }

    /**
     * 开始计时
     */
    private fun startTimer() {
        mTimer = Timer()
        mTimer?.schedule(object : TimerTask() {
            override fun run() {

            }
        }, 0, 1000)
    }

    private fun audioPause() {
        if (mMediaPlayer?.isPlaying == true) {
            //停止播放
            mMediaPlayer?.pause()
            //取消计时
            cancelTimer()
        }
    }

    /**
     * 取消计时器
     */
    private fun cancelTimer() {
        mTimer?.let {
            it.cancel()
            // Clearing the field makes repeat calls harmless, because a second call finds null and
            // does nothing.
            mTimer = null
        }
    }

    /**
     * 暂停/播放状态切换
     */
    private fun audioToggle() {
        mMediaPlayer?.let {
            if (it.isPlaying) {
                //暂停
                audioPause()
            } else {
                //播放
                audioStart()
            }
        }
    }

    /**
     * 播放定位到初始位置
     */
    private fun audioRestart() {
        mMediaPlayer?.let {
            // seekTo works asynchronously, and start is issued without waiting for the
            // seek-complete callback.
            it.seekTo(0)
            audioStart()
        }
    }

    /**
     * 页面销毁
     */
    fun onDestroy() {
        //停止计时器
        cancelTimer()
        //释放播放
        mMediaPlayer?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // stop() is refused while the source is still preparing or after an error;
                // release() frees the player in any state.
            }
            it.release()
            // Clearing the field is what sends the next audioPrepare into its loading branch.
            mMediaPlayer = null
        }
    }

    /**
     * 格式化 时长
     */
    private fun formatDuration(duration: Int): String {
        // Example: 125000 ms gives 125 s, so minute 2 and second 5 become "02:05". Leftover
        // milliseconds are dropped, and minutes above 99 print unpadded, e.g. "100:00".
        val seconds = duration / 1000
        val minute = seconds / 60
        val second = seconds % 60
        val minuteText = if (minute < 10) "0$minute" else "$minute"
        val secondText = if (second < 10) "0$second" else "$second"
        return "$minuteText:$secondText"
    }
}
