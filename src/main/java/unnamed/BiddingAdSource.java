/*
 * Runs an optional server-to-server bid before an ad is loaded, then reports the bid outcome
 * through tracking URLs and eCPM updates. In bidding mode 5 with configured type 1, it fetches a
 * buyer id from the GDT SDK and builds a request describing the app, device, network and video
 * size. Depending on BiddingConfig, that request goes out either as JSON through a Volley queue or
 * as a protobuf ProtoRequest. Both paths end in one BidCallback, which posts BidSuccessTask or
 * BidFailTask to the UI thread; every other mode clears bid state and loads normally. After
 * loading, winner data is written into the placeholder tokens of requestUrl and showUrl, and those
 * URLs are fired as TrackRequests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiang.yun.component.beans.pb.GDTS2SBiddingBean;
import com.xiang.yun.component.views.style.IInteractionAdRender;
import com.xiang.yun.component.views.style.INativeAdRender;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;
import com.xiang.yun.major.adunit.gdtcore.GDTSource;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class BiddingAdSource extends BaseAdLoader {

    /**
     * Weak reference so this loader never keeps an Activity alive; getActivity resolves and caches
     * it again when the referent has been cleared.
     */
    public WeakReference<Activity> activityRef;

    /**
     * Read once from BiddingConfig at construction, so later config changes do not affect this
     * instance; value 1 turns on the server bid path and URL token filling.
     */
    public final int adType;

    /**
     * Placeholders searched for in requestUrl and showUrl; replaceTemplate swaps them for rank,
     * winner source type and status flag.
     */
    public static final String rankToken = StringDecoder.decode("");
    public static final String sourceTypeToken = StringDecoder.decode("");
    public static final String flagToken = StringDecoder.decode("");

    public BiddingAdSource(Context context, AdParams adParams,
                           PositionConfigBean.PositionConfigItem item, AdListener adListener,
                           AdViewConfig adViewConfig, String adPosId) {
        super(context, adParams, item, adListener, adViewConfig, adPosId);

        // Assigned before getActivity runs because adType is final and must be set in the
        // constructor.
        adType = BiddingConfig.getInstance().getBiddingType();

        // Called only to prime activityRef; the returned Activity is discarded here.
        getActivity();
    }

    /**
     * Returns the cached Activity while it is reachable, otherwise resolves it from context and
     * falls back to the top activity. A null result is cached as well, so the next call sees get()
     * as null and tries again.
     */
    public Activity getActivity() {
        if (activityRef != null && activityRef.get() != null) {
            return activityRef.get();
        }

        Activity activity = ActivityUtils.getActivityByContext(context);
        if (activity == null) {
            activity = ActivityUtils.getTopActivity();
        }
        activityRef = new WeakReference<>(activity);

        return activityRef.get();
    }

    @Override
    public boolean isSupported() {
        // Always reports support, so this source is never filtered out by that check.
        return true;
    }

    @Override
    public void loadBiddingAd() {
        // Only mode 5 with adType 1 bids over the network; every other combination clears
        // biddingResult and price before loadAdNormally, so a plain load carries no leftover bid
        // data.
        if (biddingMode == 5) {
            if (adType == 1) {
                // The buyer id is requested with an empty parameter map; a null or empty id ends
                // the bid with reportError and biddingFailed, and no request is sent.
                String bid = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap<>());

                if (TextUtils.isEmpty(bid)) {
                    reportError(StringDecoder.decode(""));
                    biddingFailed();
                    return;
                }

                GdtBiddingClient gdtBidApi = GdtBiddingService.Holder.client;

                // Assumes the source is a GDTSource; any other source type makes this cast throw
                // ClassCastException.
                String appId = ((GDTSource) source).getAppId();
                String tagId = this.tagId;
                String posId = this.posId;

                // Both outcomes are moved onto the UI thread. Failures always carry code 510
                // whatever the cause, including exceptions thrown while building the JSON request
                // below.
                BidCallback callback = new BidCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        GDTS2SBiddingBean.Resp rsp = (GDTS2SBiddingBean.Resp) data;
                        LibInit.runOnUIThread(new BidSuccessTask(BiddingAdSource.this, rsp));
                    }

                    @Override
                    public void onFailed(String error) {
                        String code = String.valueOf(510);
                        LibInit.runOnUIThread(new BidFailTask(BiddingAdSource.this, code, error));
                    }
                };

                // Both branches send the same fields: a JSON POST through Volley, or a protobuf
                // body through ProtoRequest.
                if (BiddingConfig.getInstance().useJsonRequest()) {
                    BidRequest req = new BidRequest();

                    // The request and its single impression each get their own freshly generated
                    // id.
                    req.id = IdGenerator.newRequestId();

                    BidRequest.Imp imp = new BidRequest.Imp();
                    imp.id = IdGenerator.newRequestId();
                    imp.bidfloorcur = StringDecoder.decode("");
                    BidRequest.Imp.Video video = new BidRequest.Imp.Video();

                    // The video size uses the app screen height, while the device height below
                    // uses the full screen height; both use the app screen width.
                    video.h = ScreenUtils.getAppScreenHeight();
                    video.w = ScreenUtils.getAppScreenWidth();

                    imp.video = video;
                    imp.tagid = tagId;

                    ArrayList<BidRequest.Imp> imps = new ArrayList<>();
                    imps.add(imp);

                    req.imp = imps;

                    BidRequest.App app = new BidRequest.App();
                    app.id = appId;
                    app.bundle = AppUtils.getAppPackageName();
                    app.name = AppUtils.getAppName();

                    req.app = app;

                    BidRequest.Device device = new BidRequest.Device();

                    device.ua = DeviceUtils.getUserAgent();
                    device.h = ScreenUtils.getScreenHeight();
                    device.w = ScreenUtils.getAppScreenWidth();

                    NetworkUtils.NetworkType network = NetworkUtils.getNetworkType();
                    // Network type maps to a connection code: ethernet 1, wifi 2, 2G 4, 3G 5, 4G
                    // 6. Any other type, including no connection, becomes 0, and 3 is never
                    // produced.
                    if (network == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                        device.connectiontype = 1; // en = 以太网
                    } else if (network == NetworkUtils.NetworkType.NETWORK_WIFI) {
                        device.connectiontype = 2; // wf - wifi
                    } else if (network == NetworkUtils.NetworkType.NETWORK_2G) {
                        device.connectiontype = 4; // 2g - 2G
                    } else if (network == NetworkUtils.NetworkType.NETWORK_3G) {
                        device.connectiontype = 5; // 3g - 3G
                    } else if (network == NetworkUtils.NetworkType.NETWORK_4G) {
                        device.connectiontype = 6; // 4g - 4G
                    } else {
                        device.connectiontype = 0; //  - 未知
                    }

                    // A single expression stores the raw device id in ifa and its encoded form in
                    // ifaEncoded.
                    device.ifaEncoded = StringCodec.encode
                            (device.ifa = DeviceUtils.getDeviceId(MainProcessChecker.getContext()));

                    device.positionId = posId;

                    BidRequest.Device.Geo geo = new BidRequest.Device.Geo();

                    geo.country = StringDecoder.decode("");

                    device.geo = geo;
                    device.make = Build.MANUFACTURER;
                    device.model = Build.MODEL;
                    device.os = StringDecoder.decode("");
                    device.osv = Build.VERSION.RELEASE;
                    device.devicetype = StringDecoder.decode("");
                    device.language = StringDecoder.decode("");

                    BidRequest.Device.DeviceExt ext = new BidRequest.Device.DeviceExt();

                    // Called before deviceIdentifier is read, so that getOaid runs on an
                    // initialized holder.
                    MainProcessChecker.initDeviceIdentifier();
                    ext.oaid = MainProcessChecker.deviceIdentifier.getOaid();
                    ext.androidId = SdkInitializer.Tools.getAndroidId(MainProcessChecker.getContext());

                    device.ext = ext;

                    req.device = device;

                    BidRequest.Ext user = new BidRequest.Ext();

                    // The buyer id fetched at the start travels in the request ext.
                    user.buyerId = bid;

                    req.ext = user;

                    String api = StringDecoder.decode("");

                    try {
                        // Serialized with fastjson and then parsed into an org.json JSONObject,
                        // the body type JsonObjectRequest takes.
                        JSONObject json = new JSONObject(JSON.toJSONString(req));

                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");

                        // The response listener receives the endpoint and the original request,
                        // the error listener only the endpoint; both finish through the shared
                        // callback.
                        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, api, json,
                                new BidJsonResponseListener(api, req, callback),
                                new BidJsonErrorListener(api, callback));

                        VolleyQueue.get(MainProcessChecker.getContext()).add(request);
                    } catch (Exception e) {
                        callback.onFailed(e.getMessage());
                    }
                } else {
                    // Repeats the network mapping of the JSON branch; both copies must stay
                    // identical so the two formats report the same code.
                    int connectionType;
                    NetworkUtils.NetworkType network = NetworkUtils.getNetworkType();
                    if (network == NetworkUtils.NetworkType.NETWORK_ETHERNET) {
                        connectionType = 1; // en = 以太网
                    } else if (network == NetworkUtils.NetworkType.NETWORK_WIFI) {
                        connectionType = 2; // wf - wifi
                    } else if (network == NetworkUtils.NetworkType.NETWORK_2G) {
                        connectionType = 4; // 2g - 2G
                    } else if (network == NetworkUtils.NetworkType.NETWORK_3G) {
                        connectionType = 5; // 3g - 3G
                    } else if (network == NetworkUtils.NetworkType.NETWORK_4G) {
                        connectionType = 6; // 4g - 4G
                    } else {
                        connectionType = 0; //  - 未知
                    }

                    // Every string passes through safeValue before reaching a builder, because
                    // protobuf string setters throw on null.
                    GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                            .setBuyerId(SdkInitializer.Tools.safeValue(bid))
                            .build();

                    GDTS2SBiddingBean.App app = GDTS2SBiddingBean.App.newBuilder()
                            .setId(SdkInitializer.Tools.safeValue(appId))
                            .setBundle(SdkInitializer.Tools.safeValue(AppUtils.getAppPackageName()))
                            .setName(SdkInitializer.Tools.safeValue(AppUtils.getAppName()))
                            .build();

                    GDTS2SBiddingBean.Geo geo = GDTS2SBiddingBean.Geo.newBuilder()
                            .setCountry(StringDecoder.decode(""))
                            .build();

                    // Same ordering requirement as the JSON branch: initialize before the oaid is
                    // read inside the device builder.
                    MainProcessChecker.initDeviceIdentifier();

                    GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                            .setUa(SdkInitializer.Tools.safeValue(DeviceUtils.getUserAgent()))
                            .setH(ScreenUtils.getScreenHeight())
                            .setW(ScreenUtils.getAppScreenWidth())
                            .setConnectiontype(connectionType)
                            .setIfa(SdkInitializer.Tools.safeValue(DeviceUtils.getDeviceId(MainProcessChecker.getContext())))
                            .setMake(SdkInitializer.Tools.safeValue(Build.MANUFACTURER))
                            .setModel(SdkInitializer.Tools.safeValue(Build.MODEL))
                            .setOsv(SdkInitializer.Tools.safeValue(Build.VERSION.RELEASE))
                            .setOs(StringDecoder.decode(""))
                            .setDevicetype(StringDecoder.decode(""))
                            .setLanguage(StringDecoder.decode(""))
                            .setGeo(geo)
                            .setExt(GDTS2SBiddingBean.DeviceExt.newBuilder()
                                    .setOaid(SdkInitializer.Tools.safeValue(MainProcessChecker.deviceIdentifier.getOaid()))
                                    .setAndroidId(SdkInitializer.Tools.safeValue(SdkInitializer.Tools.getAndroidId(MainProcessChecker.getContext())))
                                    .build())
                            .build();

                    GDTS2SBiddingBean.Video video = GDTS2SBiddingBean.Video.newBuilder()
                            .setH(ScreenUtils.getAppScreenHeight())
                            .setW(ScreenUtils.getAppScreenWidth())
                            .build();

                    GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                            .setBidfloorcur(StringDecoder.decode(""))
                            .setTagid(SdkInitializer.Tools.safeValue(tagId))
                            .setVideo(video)
                            .build();

                    // The response is parsed against Resp's default instance; the builder takes
                    // its context from the shared bid client.
                    ProtoRequest.Builder requestBuilder = ProtoRequest.newBuilder(gdtBidApi.context,
                            GDTS2SBiddingBean.Resp.getDefaultInstance());

                    GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.newBuilder()
                            .setExt(ext)
                            .setApp(app)
                            .addImp(imp)
                            .setDevice(device)
                            .build();

                    requestBuilder.setBody(req);

                    requestBuilder.url = SdkInitializer.Tools.buildUrl(SdkInitializer.Tools.getHost(),
                            StringDecoder.decode(""), StringDecoder.decode(""));

                    requestBuilder.method = Request.Method.POST;

                    // A parsed Resp is handed, together with the callback, to
                    // GdtBiddingService.handleResponse.
                    requestBuilder.listener = (Response.Listener<GDTS2SBiddingBean.Resp>) response -> GdtBiddingService.handleResponse(callback, response);

                    requestBuilder.errorListener = new BidProtoErrorListener(callback);

                    ProtoRequest request = (ProtoRequest) requestBuilder.build();

                    // Sending is asynchronous, so loadBiddingAd returns before any bid result
                    // arrives.
                    request.enqueue();
                }
            } else {
                biddingResult = null;
                price = null;

                loadAdNormally();
            }
        } else {
            biddingResult = null;
            price = null;

            loadAdNormally();
        }
    }

    @Override
    public boolean isBiddingDisabled() {
        // True exactly when adType is 1; onAdError and onAdLoaded skip their bidding notifications
        // in that case.
        return adType == 1;
    }

    @Override
    public void onAdError(AdLoader adLoader) {
        super.onAdError(adLoader);

        // onBiddingComplete fires only after super has handled the error, only if the loader still
        // counts as loaded, and only when adType is not 1.
        if (isLoaded()) {
            if (!isBiddingDisabled()) {
                onBiddingComplete();
            }
        }
    }

    public abstract void onBiddingComplete();

    @Override
    public void handleWinner() {
        // Reports this loader as the winner with its encoded source type, its own biddingRank and
        // status 1.
        replaceTemplate(StringCodec.encode(adLoader.getSource().getSourceType()), biddingRank, 1);
    }

    public abstract void notifyBidding(String biddingType, int biddingResult);

    /**
     * Does nothing without requestUrl or outside mode 5, and only fills and fires the URL when
     * adType is 1. A rank of 0 becomes an empty string and any other rank its digits, so 3 becomes
     * "3". requestUrl is overwritten, so a later call finds no tokens left and resends the filled
     * URL.
     */
    public void replaceTemplate(String winnerType, int winnerRank, int status) {
        if (requestUrl == null || biddingMode != 5) {
            return;
        }

        if (adType == 1) {
            requestUrl = requestUrl.replace(rankToken,
                    winnerRank == 0? "" : String.valueOf(winnerRank))
                    .replace(sourceTypeToken, winnerType).replace(flagToken, String.valueOf(status));

            StringDecoder.decode("");
            StringDecoder.decode("");

            BaseRequest.Builder track = TrackRequest.newBuilder(MainProcessChecker.getContext());

            track.url = requestUrl;
            // Both notice listeners receive this loader so they can act on it when the tracking
            // call returns.
            track.listener = new BidNoticeListener(this);
            track.errorListener = new BidNoticeErrorListener(this);

            TrackRequest feedback = (TrackRequest) track.build();
            feedback.enqueue();
        }
    }

    @Override
    public void replaceUrl() {
        // Same guard as replaceTemplate, but only the rank token is filled, using adRank rather
        // than biddingRank.
        if (showUrl == null || biddingMode != 5) {
            return;
        }

        if (adType == 1) {
            showUrl = showUrl.replace(rankToken,
                    adRank == 0? "" : String.valueOf(adRank));

            BaseRequest.Builder track = TrackRequest.newBuilder(MainProcessChecker.getContext());

            track.url = showUrl;
            track.listener = new ShowNoticeListener(this);
            track.errorListener = new ShowNoticeErrorListener(this);

            TrackRequest feedback = (TrackRequest) track.build();
            feedback.enqueue();
        }
    }

    /**
     * In mode 5 with adType 1, the stored price is used and both arguments are ignored; a null
     * price leaves eCPM unchanged. In mode 5 with another type, bidPrice -1 means no price;
     * otherwise it is divided by 100, so 250 becomes 2.5. Outside mode 5, priceText is parsed as a
     * double.
     */
    public void applyBidPrice(int bidPrice, String priceText) {
        if (biddingMode == 5) {
            if (adType == 1) {
                Double price = this.price;
                if (price != null) {
                    updateEcpm(price);
                }
            } else if (bidPrice != -1) {
                updateEcpm(bidPrice / 100.0);
            }
        } else {
            try {
                updateEcpm(Double.valueOf(priceText));
            } catch (Exception e) {
                // an unparsable price leaves the current one unchanged
            }
        }
    }

    @Override
    public boolean hasActivity() {
        // Goes through getActivity, so this check may resolve the Activity again and re-cache it.
        return getActivity() != null;
    }

    @Override
    public AdSourceType getAdSourceType() {
        // The source type is derived from this loader by AdSourceTypes.of.
        return AdSourceTypes.of(this);
    }

    /**
     * Only a String value under the key reaches the reporter; a null map, a missing key or a value
     * of another type is ignored.
     */
    public void setExtras(Map<String, Object> extras) {
        if (extras != null) {
            Object report = extras.get(StringDecoder.decode(""));
            if (report instanceof String) {
                reporter.setExtraInfo((String) report);
            }
        }
    }

    @Override
    public IInteractionAdRender wrapInteractionAd(IInteractionAdRender renderer) {
        // Each interaction renderer is wrapped before it is returned to the caller.
        return new InteractionAdRenderWrapper(renderer);
    }

    @Override
    public void reportBidResult() {
        // Builds a five-field JSON object from getExtraJson: three values are copied straight from
        // ext, and two come from a JSON string nested in ext. A cast failure or an invalid nested
        // string throws, and the catch absorbs it. When ext is null, priceJSon stays null and the
        // reporter is untouched.
        JSONObject priceJSon = null;
        try {
            JSONObject ext = (JSONObject) getExtraJson();
            if (ext != null) {
                priceJSon = new JSONObject();
                priceJSon.put(StringDecoder.decode(""),
                        ext.optString(StringDecoder.decode(""), null));
                priceJSon.put(StringDecoder.decode(""),
                        ext.optString(StringDecoder.decode(""), null));
                priceJSon.put(StringDecoder.decode(""),
                        ext.optString(StringDecoder.decode(""), null));
                // If the nested value is missing, a default string is parsed instead; when it is
                // not valid JSON, this constructor throws before the last two fields are set.
                JSONObject gdtResJSON = new JSONObject(
                        ext.optString(StringDecoder.decode(""),
                                StringDecoder.decode("")));
                priceJSon.put(StringDecoder.decode(""),
                        gdtResJSON.optString(StringDecoder.decode(""),
                                null));
                priceJSon.put(StringDecoder.decode(""),
                        gdtResJSON.optString(StringDecoder.decode(""),
                                null));
            }
            if (MainProcessChecker.isDebug()) {
                StringDecoder.decode("");
                if (priceJSon != null) {
                    priceJSon.toString();
                } else {
                    StringDecoder.decode("");
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            StringDecoder.decode("");
        } finally {
            // Runs even after an exception, so fields put before the failure are still reported;
            // absent fields reach the reporter as null through optString's null default.
            if ((priceJSon != null)) {
                reporter.setBidStatInfo(priceJSon.optString(StringDecoder.decode(""),
                        null));
                reporter.setBidStatExtra(priceJSon.optString(StringDecoder.decode(""),
                        null));
                reporter.setBidStatSource(priceJSon.optString(StringDecoder.decode(""),
                        null));
                reporter.setBidResponseInfo(priceJSon.optString(StringDecoder.decode(""),
                        null));
                reporter.setBidResponseExtra(priceJSon.optString(StringDecoder.decode(""),
                        null));
            }
        }
    }

    @Override
    public void onAdLoaded(AdLoader adLoader) {
        super.onAdLoaded(adLoader);
        // When loaded and adType is not 1, one of two winner-type strings is chosen by comparing
        // the loader's source type with a fixed value, then notifyBidding receives it along with
        // biddingRank.
        if (isLoaded()) {
            if (!isBiddingDisabled()) {
                String winnerType = "";
                if (adLoader.getSource().getSourceType().equals(StringDecoder.decode(""))) {
                    winnerType = StringDecoder.decode("");
                } else {
                    winnerType = StringDecoder.decode("");
                }
                notifyBidding(winnerType, biddingRank);
            }
        }
    }

    /**
     * Listeners that implement DetailedAdListener get the code and message inside an ErrorInfo,
     * plain listeners get the bare callback, and a null listener gets nothing.
     */
    public void onBidFailed(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof DetailedAdListener) {
                DetailedAdListener feedsAdListener = (DetailedAdListener) this.adListener;
                feedsAdListener.onAdShowFailed(new ErrorInfo(code, message));
            } else {
                adListener.onAdShowFailed();
            }
        }
    }

    @Override
    public INativeAdRender wrapNativeAd(INativeAdRender renderer) {
        // Each native renderer is wrapped in the same way as interaction renderers.
        return new NativeAdRenderWrapper(renderer);
    }
}
