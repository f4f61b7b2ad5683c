package contract;

import android.view.ViewGroup;

/**
 * A video player that lays itself over a container of the classroom (AcpVideoView); H5Presenter
 * drives it from the courseware's video commands.
 */
public interface VideoPlayer {
    void attachToContainer(ViewGroup viewGroup, int leftMargin, int topMargin, int width, int height);

    void loadVideo(String file);

    VideoPlayer getPlayer();

    void start();

    void setControl(boolean enabled);

    void close();

    void reset();

    void release();

    void setCloseVisible(boolean visible);

    void seekTo(int seconds);

    void pause();

    int getCurrentPosition();

    boolean isPlaying();

    int getDuration();
}
