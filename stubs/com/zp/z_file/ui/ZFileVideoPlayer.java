// Stand-in for the file-manager library's video player (the library is not served here): a TextureView
// with the video size, the size mode and the "fit inside" mode that VideoSizeListener hands over to.
package com.zp.z_file.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;

public class ZFileVideoPlayer extends TextureView {
    /** The size modes: fill and centre, or fit inside. */
    public static final int SIZE_TYPE_CENTER_CROP = 65537;
    public static final int SIZE_TYPE_FIT_CENTER = 65538;
    /** The video's width and height. */
    public int videoWidth;
    public int videoHeight;
    /** The size mode: VideoSizeListener fills and centres, or hands over to fitCenter. */
    public int sizeType = SIZE_TYPE_CENTER_CROP;

    public ZFileVideoPlayer(Context context) {
        super(context);
    }

    /** Fits the whole video inside the view, centred. */
    public void fitCenter() {
        float scale = Math.min((float) getWidth() / videoWidth, (float) getHeight() / videoHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(videoWidth * scale / getWidth(), videoHeight * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
        postInvalidate();
    }
}
