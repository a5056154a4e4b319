package unnamed;

import android.util.Log;

import com.xiang.yun.component.views.style.IInteractionAdRender;

/** Hands rendering on to the SDK's renderer; a renderer that throws leaves the ad unrendered, not the app down. */
public class InteractionAdRenderWrapper implements IInteractionAdRender {
    private final IInteractionAdRender renderer;

    public InteractionAdRenderWrapper(IInteractionAdRender renderer) {
        this.renderer = renderer;
    }

    @Override
    public void render(Object adData) {
        try {
            renderer.render(adData);
        } catch (RuntimeException e) {
            Log.w("InteractionAdRenderWrapper", "render failed", e);
        }
    }
}
