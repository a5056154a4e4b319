package unnamed;

import android.util.Log;

import com.xiang.yun.component.views.style.INativeAdRender;

/** Hands rendering on to the SDK's renderer; a renderer that throws leaves the ad unrendered, not the app down. */
public class NativeAdRenderWrapper implements INativeAdRender {
    private final INativeAdRender renderer;

    public NativeAdRenderWrapper(INativeAdRender renderer) {
        this.renderer = renderer;
    }

    @Override
    public void render(Object adData) {
        try {
            renderer.render(adData);
        } catch (RuntimeException e) {
            Log.w("NativeAdRenderWrapper", "render failed", e);
        }
    }
}
