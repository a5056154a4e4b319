/*
 * Forwards every render call unchanged to the renderer given at construction. It adds no state of
 * its own, so the wrapped renderer decides everything.
 */
package unnamed;

import com.xiang.yun.component.views.style.INativeAdRender;

/** Hands rendering on to the SDK's renderer. */
public class NativeAdRenderWrapper implements INativeAdRender {
    private final INativeAdRender renderer;

    public NativeAdRenderWrapper(INativeAdRender renderer) {
        this.renderer = renderer;
    }

    @Override
    public void render(Object adData) {
        renderer.render(adData);
    }
}
