/*
 * Pure delegate: every render call goes unchanged to the wrapped renderer, which must not be null.
 */
package unnamed;

import com.xiang.yun.component.views.style.IInteractionAdRender;

/** Hands rendering on to the SDK's renderer. */
public class InteractionAdRenderWrapper implements IInteractionAdRender {
    private final IInteractionAdRender renderer;

    public InteractionAdRenderWrapper(IInteractionAdRender renderer) {
        this.renderer = renderer;
    }

    @Override
    public void render(Object adData) {
        renderer.render(adData);
    }
}
