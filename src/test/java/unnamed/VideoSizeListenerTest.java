/*
 * Robolectric tests of VideoSizeListener against a ZFileVideoPlayer laid out at 400x200. Each test
 * feeds a 100x100 video size and reads back the player's transform matrix. Entries 0 and 4 are the
 * x and y scale, and entries 2 and 5 are the x and y translation. The scale is relative to the
 * view, which already stretches the video to fill it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.view.View;

import com.zp.z_file.content.ZFileException;
import com.zp.z_file.ui.ZFileVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoSizeListenerTest {
    private ZFileVideoPlayer player(int sizeType) {
        ZFileVideoPlayer player = new ZFileVideoPlayer(RuntimeEnvironment.getApplication());
        player.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        player.layout(0, 0, 400, 200);
        // sizeType is set after layout, so the listener reads it together with the final 400x200
        // size.
        player.sizeType = sizeType;
        return player;
    }

    private float[] values(ZFileVideoPlayer player) {
        float[] values = new float[9];
        // Fills a nine-element array with the current transform's values in row-major order.
        player.getTransform(new Matrix()).getValues(values);
        return values;
    }

    @Test
    public void fillsAndCentresTheVideo() {
        ZFileVideoPlayer player = player(ZFileVideoPlayer.SIZE_TYPE_CENTER_CROP);
        new VideoSizeListener(player).onVideoSizeChanged(null, 100, 100);
        assertEquals(100, player.videoWidth);
        float[] m = values(player);
        // a 100x100 video in 400x200 is scaled by max(4, 2) = 4 to 400x400 on screen, centred
        assertArrayEquals(new float[] {1f, 2f, 0f, -100f}, new float[] {m[0], m[4], m[2], m[5]}, 0.01f);
    }

    @Test
    public void handsOverToTheOtherModeOrRejectsAnUnknownOne() {
        ZFileVideoPlayer player = player(ZFileVideoPlayer.SIZE_TYPE_FIT_CENTER);
        new VideoSizeListener(player).onVideoSizeChanged(null, 100, 100);
        float[] m = values(player);
        // fitted inside: 200x200, centred
        assertArrayEquals(new float[] {0.5f, 1f, 100f, 0f}, new float[] {m[0], m[4], m[2], m[5]}, 0.01f);
        try {
            // 7 is not one of the size modes, so the listener is expected to throw a
            // ZFileException with the message "sizeType error".
            new VideoSizeListener(player(7)).onVideoSizeChanged(null, 100, 100);
            throw new AssertionError("unknown size mode accepted");
        } catch (ZFileException expected) {
            assertEquals("sizeType error", expected.getMessage());
        }
    }
}
