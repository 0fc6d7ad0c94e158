/*
 * When the video's player is prepared, this turns on looping and starts playback, so the clip
 * replays without end.
 */
package app.listener;

import android.media.MediaPlayer;
import android.widget.VideoView;

public final class LoopingVideoListener implements MediaPlayer.OnPreparedListener {
    public final VideoView videoView;

    public LoopingVideoListener(VideoView videoView) {
        this.videoView = videoView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.setLooping(true);
        videoView.start();
    }
}
