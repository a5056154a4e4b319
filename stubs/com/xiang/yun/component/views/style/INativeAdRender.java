// Stand-in for the ad SDK's renderer of native ads.
package com.xiang.yun.component.views.style;

public interface INativeAdRender {
    void render(Object adData);
}
