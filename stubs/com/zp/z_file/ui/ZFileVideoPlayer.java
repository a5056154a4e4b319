// Stand-in for the file-manager library's video player (the library is not served here): a TextureView
// with the video size, the size mode and the "fit inside" mode that VideoSizeListener hands over to.
package com.zp.z_file.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.view.TextureView;

public class ZFileVideoPlayer extends TextureView {
    /** The player's size-mode constant. */
    public static int oo0o00O0 = 65537;
    /** The video's width and height. */
    public int oOOo0oOO;
    public int O0O0Oo;
    /** The size mode: 65537 fills and centres (VideoSizeListener), 65538 fits inside (O00oo0oO). */
    public int oOo00O0 = 65537;

    public ZFileVideoPlayer(Context context) {
        super(context);
    }

    /** Fits the whole video inside the view, centred. */
    public void O00oo0oO() {
        float scale = Math.min((float) getWidth() / oOOo0oOO, (float) getHeight() / O0O0Oo);
        Matrix matrix = new Matrix();
        matrix.setScale(oOOo0oOO * scale / getWidth(), O0O0Oo * scale / getHeight(), getWidth() / 2f, getHeight() / 2f);
        setTransform(matrix);
        postInvalidate();
    }
}
