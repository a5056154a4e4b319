// Stand-in for the ad SDK's base ad loader (the SDK is not rebuilt here): the state of one ad source
// of a position, its bidding fields, a reporter of its stats, and the SDK's load and error steps.
package unnamed;

import android.content.Context;

import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

public abstract class BaseAdLoader extends AdLoader {
    public Context context;
    public AdParams adParams;
    public AdListener adListener;
    public AdViewConfig adViewConfig;
    public String tagId, posId;
    public int biddingMode, biddingRank, adRank;
    /** The bid's ad token, and its price in yuan. */
    public String biddingResult;
    public Double price;
    public double ecpm;
    /** Win-notice and show-notice templates. */
    public String requestUrl, showUrl;
    /** The loader that won the position. */
    public AdLoader adLoader;
    public Object extraJson;
    public final Reporter reporter = new Reporter();
    public String error;
    public boolean bidFailed;
    private boolean loaded;

    /** The SDK's stats of this source. */
    public static class Reporter {
        public String extraInfo, bidStatInfo, bidStatExtra, bidStatSource, bidResponseInfo, bidResponseExtra;
        /** What became of the win and show notices ("ok" or the error). */
        public String winNotice, showNotice;

        public void setExtraInfo(String v) { extraInfo = v; }
        public void setBidStatInfo(String v) { bidStatInfo = v; }
        public void setBidStatExtra(String v) { bidStatExtra = v; }
        public void setBidStatSource(String v) { bidStatSource = v; }
        public void setBidResponseInfo(String v) { bidResponseInfo = v; }
        public void setBidResponseExtra(String v) { bidResponseExtra = v; }
    }

    public BaseAdLoader(Context context, AdParams adParams, PositionConfigBean.PositionConfigItem item,
                        AdListener adListener, AdViewConfig adViewConfig, String adPosId) {
        this.context = context;
        this.adParams = adParams;
        this.adListener = adListener;
        this.adViewConfig = adViewConfig;
        this.tagId = item.adId;
        this.biddingMode = item.biddingMode;
        this.source = item.source;
        this.posId = adPosId;
    }

    public abstract boolean isSupported();
    public abstract void loadBiddingAd();
    public abstract boolean isBiddingDisabled();
    public abstract void handleWinner();
    public abstract void replaceUrl();
    public abstract boolean hasActivity();
    public abstract AdSourceType getAdSourceType();
    public abstract void reportBidResult();
    public abstract IInteractionAdRender wrapInteractionAd(IInteractionAdRender renderer);
    public abstract INativeAdRender wrapNativeAd(INativeAdRender renderer);

    /** The network's own load of the ad. */
    protected abstract void loadAd();

    public void loadAdNormally() {
        loadAd();
    }

    public void reportError(String message) {
        error = message;
    }

    /** The bid failed: this source drops out with an error. */
    public void biddingFailed() {
        bidFailed = true;
        onAdError(this);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void updateEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public Object getExtraJson() {
        return extraJson;
    }

    public void onAdLoaded(AdLoader adLoader) {
        this.adLoader = adLoader;
        loaded = true;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public void onAdError(AdLoader adLoader) {
        loaded = true;
        if (adListener != null) {
            adListener.onAdFailed(error);
        }
    }
}
