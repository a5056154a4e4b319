/*
 * Resizes the video view each time the media player reports a new video size. It stores the size
 * on the player view and then applies either fit-center or a center-crop transform.
 */
package unnamed;

import android.graphics.Matrix;
import android.media.MediaPlayer;

import com.zp.z_file.content.ZFileException;
import com.zp.z_file.ui.ZFileVideoPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final ZFileVideoPlayer videoPlayer;

    public VideoSizeListener(ZFileVideoPlayer zFileVideoPlayer) {
        this.videoPlayer = zFileVideoPlayer;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
        ZFileVideoPlayer zFileVideoPlayer = this.videoPlayer;
        // Throws if the player reference is null.
        Intrinsics.checkNotNull(zFileVideoPlayer, "this$0");
        zFileVideoPlayer.videoWidth = width;
        zFileVideoPlayer.videoHeight = height;
        int sizeType = zFileVideoPlayer.sizeType;
        if (sizeType != ZFileVideoPlayer.SIZE_TYPE_CENTER_CROP) {
            if (sizeType == ZFileVideoPlayer.SIZE_TYPE_FIT_CENTER) {
                zFileVideoPlayer.fitCenter();
                return;
            }
            // Any size type other than center-crop and fit-center throws.
            throw new ZFileException("sizeType error");
        } else {
            float scale;
            float scaleX = (float) zFileVideoPlayer.getWidth() / zFileVideoPlayer.videoWidth;
            float scaleY = (float) zFileVideoPlayer.getHeight() / zFileVideoPlayer.videoHeight;
            Matrix matrix = new Matrix();
            // Taking the larger ratio makes the video cover the view on both axes. For a 1080×1920
            // view and a 1920×1080 video, scaleX is 0.5625 and scaleY is about 1.778, so scale is
            // about 1.778.
            if (scaleX < scaleY) {
                scale = scaleY;
            } else {
                scale = scaleX;
            }
            // Offsets and pivot use integer division
            matrix.preTranslate((zFileVideoPlayer.getWidth() - zFileVideoPlayer.videoWidth) / 2,
                    (zFileVideoPlayer.getHeight() - zFileVideoPlayer.videoHeight) / 2);
            // The pre-scale turns the view-sized content back to the video's own size, and the
            // pre-translate centers it. The post-scale then enlarges it evenly about the view
            // center, so the example's 1920×1080 frame ends at about 3413×1920, with its sides
            // cropped.
            matrix.preScale((float) zFileVideoPlayer.videoWidth / zFileVideoPlayer.getWidth(),
                    (float) zFileVideoPlayer.videoHeight / zFileVideoPlayer.getHeight());
            matrix.postScale(scale, scale, zFileVideoPlayer.getWidth() / 2, zFileVideoPlayer.getHeight() / 2);
            zFileVideoPlayer.setTransform(matrix);
            // postInvalidate requests a redraw and may be called from a thread other than the UI
            // thread.
            zFileVideoPlayer.postInvalidate();
        }
    }
}
