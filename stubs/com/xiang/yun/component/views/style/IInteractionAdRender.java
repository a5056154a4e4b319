// Stand-in for the ad SDK's renderer of interstitial ads.
package com.xiang.yun.component.views.style;

public interface IInteractionAdRender {
    void render(Object adData);
}
