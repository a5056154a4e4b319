// Stand-in for the ad SDK's loader of Tencent ads under server bidding, as the SDK creates it: the
// network's load reports the ad loaded, and it keeps what the bidding round told it.
package com.xiang.yun.major.adunit.gdtcore;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdListener;
import unnamed.AdParams;
import unnamed.AdViewConfig;
import unnamed.BiddingAdSource;

public class GDTBiddingLoader extends BiddingAdSource {
    public boolean biddingComplete;
    public String notifiedType;
    public int notifiedResult;

    public GDTBiddingLoader(Context context, AdParams adParams, PositionConfigBean.PositionConfigItem item,
                            AdListener adListener, AdViewConfig adViewConfig, String adPosId) {
        super(context, adParams, item, adListener, adViewConfig, adPosId);
    }

    @Override
    protected void loadAd() {
        onAdLoaded(this);
    }

    @Override
    public void onBiddingComplete() {
        biddingComplete = true;
    }

    @Override
    public void notifyBidding(String biddingType, int biddingResult) {
        notifiedType = biddingType;
        notifiedResult = biddingResult;
    }
}
