package unnamed;

import android.graphics.Matrix;
import android.media.MediaPlayer;

import com.zp.z_file.content.ZFileException;
import com.zp.z_file.ui.ZFileVideoPlayer;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final ZFileVideoPlayer videoPlayer;

    public VideoSizeListener(ZFileVideoPlayer zFileVideoPlayer) {
        this.videoPlayer = zFileVideoPlayer;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        ZFileVideoPlayer zFileVideoPlayer = this.videoPlayer;
        int playerConstant = ZFileVideoPlayer.oo0o00O0;
        NullChecks.checkNotNull(zFileVideoPlayer, "this$0");
        zFileVideoPlayer.oOOo0oOO = width;
        zFileVideoPlayer.O0O0Oo = height;
        int sizeType = zFileVideoPlayer.oOo00O0;
        if (sizeType != 65537) {
            if (sizeType == 65538) {
                zFileVideoPlayer.O00oo0oO();
                return;
            }
            throw new ZFileException("sizeType error");
        } else {
            float scale;
            float scaleX = (float) zFileVideoPlayer.getWidth() / zFileVideoPlayer.oOOo0oOO;
            float scaleY = (float) zFileVideoPlayer.getHeight() / zFileVideoPlayer.O0O0Oo;
            Matrix matrix = new Matrix();
            if (scaleX < scaleY) {
                scale = scaleY;
            } else {
                scale = scaleX;
            }
            // Offsets and pivot use integer division
            matrix.preTranslate((zFileVideoPlayer.getWidth() - zFileVideoPlayer.oOOo0oOO) / 2,
                    (zFileVideoPlayer.getHeight() - zFileVideoPlayer.O0O0Oo) / 2);
            matrix.preScale((float) zFileVideoPlayer.oOOo0oOO / zFileVideoPlayer.getWidth(),
                    (float) zFileVideoPlayer.O0O0Oo / zFileVideoPlayer.getHeight());
            matrix.postScale(scale, scale, zFileVideoPlayer.getWidth() / 2, zFileVideoPlayer.getHeight() / 2);
            zFileVideoPlayer.setTransform(matrix);
            zFileVideoPlayer.postInvalidate();
        }
    }
}
