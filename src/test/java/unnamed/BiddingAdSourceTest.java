/*
 * Exercises GDTBiddingLoader's server bidding against the BackendStub. Each test writes a bidding
 * type and a JSON flag to PrefsStore, builds a loader for one position item, and checks what was
 * posted, what the loader stored and which listener callback ran on the main looper. setUp
 * restarts the stub so that earlier posts are gone, works out the bid path from the host URL
 * builder, and initialises GDTAdSdk with a buyer id before any loader is made.
 */
package unnamed;

import static com.lorvaria.base.TestCommonApp.await;
import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Looper;

import com.lorvaria.base.CommonApp;
import com.lorvaria.base.TestCommonApp;
import com.qq.e.comm.managers.GDTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adunit.gdtcore.GDTBiddingLoader;
import com.xiang.yun.major.adunit.gdtcore.GDTSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class BiddingAdSourceTest {
    /**
     * This is the stub shared through TestCommonApp, so its recorded posts persist across tests
     * unless setUp restarts it.
     */
    private final BackendStub backend = TestCommonApp.BACKEND;
    private String bidPath;
    private final Listener listener = new Listener();

    /**
     * Records whether the load and show-failure callbacks arrive on the main looper, and keeps the
     * last ErrorInfo so that tests can wait for it to become non-null.
     */
    static class Listener extends DetailedAdListener {
        boolean loadedOnMain, failedOnMain;
        ErrorInfo info;

        @Override public void onAdLoaded() { loadedOnMain = Looper.myLooper() == Looper.getMainLooper(); }
        @Override public void onAdShowFailed(ErrorInfo e) { info = e; failedOnMain = Looper.myLooper() == Looper.getMainLooper(); }
    }

    @Before
    public void setUp() throws Exception {
        backend.stop(); // what the app's start posted is dropped
        backend.start();
        // Replies and posted bodies are looked up by path alone, so only the path of the built bid
        // URL is kept; an empty path becomes "/".
        bidPath = Uri.parse(SdkInitializer.Tools.buildUrl(SdkInitializer.Tools.getHost(), "", "")).getPath();
        if (bidPath.isEmpty()) bidPath = "/";
        GDTAdSdk.init(CommonApp.Holder.get().getApp(), "app1");
    }

    /**
     * mode goes into the item's biddingMode, while type and json are written to PrefsStore under
     * the BiddingConfig keys before the loader is constructed.
     */
    private GDTBiddingLoader loader(int mode, int type, boolean json) {
        PrefsStore.putInt(BiddingConfig.KEY_TYPE, type);
        PrefsStore.putBoolean(BiddingConfig.KEY_JSON, json);
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.adId = "tag1";
        item.biddingMode = mode;
        item.source = new GDTSource("app1");
        return new GDTBiddingLoader(CommonApp.Holder.get().getApp(), new AdParams(), item, listener, new AdViewConfig(), "20020");
    }

    @Test
    public void serverBidIsPostedAndItsAnswerLoadsTheAdOnTheUiThread() throws Exception {
        // A bid price of 250 is expected back as 2.5, divided by 100; adm becomes biddingResult
        // and burl becomes showUrl.
        backend.reply(bidPath, "{\"seatbid\":[{\"bid\":[{\"price\":250,\"adm\":\"tok\",\"nurl\":\"n\",\"burl\":\"b\"}]}]}");
        GDTBiddingLoader loader = loader(5, 1, false);
        loader.loadBiddingAd();
        // The answer is handled after loadBiddingAd returns, so the test waits for isLoaded
        // instead of asserting at once.
        await(loader::isLoaded);
        assertTrue(listener.loadedOnMain);
        assertEquals("tok", loader.biddingResult);
        assertEquals(2.5, loader.price, 0);
        assertEquals("b", loader.showUrl);
        String sent = backend.posted(bidPath);
        // The posted body must carry the item's tag id and the buyer id that GDTAdSdk reports, so
        // the request is shown to be built from both.
        assertTrue(sent, sent.contains("\"tagid\":\"tag1\"") && sent.contains(GDTAdSdk.getGDTAdManger().getBuyerId(null)));
    }

    @Test
    public void emptyBuyerIdFailsTheBidBeforeAnyRequest() {
        // Initialising again with no app id leaves the loader without a buyer id. The failure is
        // expected synchronously, so bidFailed is read without waiting and the stub holds no post.
        GDTAdSdk.init(CommonApp.Holder.get().getApp(), "");
        GDTBiddingLoader loader = loader(5, 1, false);
        loader.loadBiddingAd();
        assertTrue(loader.bidFailed);
        assertNull(backend.posted(bidPath));
    }

    @Test
    public void failedBidTellsTheDetailedListenerItsCodeOnTheUiThread() throws Exception {
        GDTBiddingLoader json = loader(5, 1, true); // its URL is a hidden string, so it fails
        json.loadBiddingAd();
        await(() -> listener.info != null);
        assertTrue(listener.failedOnMain && json.bidFailed);
        // The JSON path's failure arrives through onAdShowFailed on the main looper with code 510.
        assertEquals(510, listener.info.code);

        // info is cleared so that the second await waits for the protocol path's own failure and
        // not the earlier one.
        listener.info = null;
        // An empty seatbid list is reported with the message "no bid".
        backend.reply(bidPath, "{\"seatbid\":[]}");
        GDTBiddingLoader proto = loader(5, 1, false);
        proto.loadBiddingAd();
        await(() -> listener.info != null);
        assertEquals("no bid", listener.info.message);
    }

    @Test
    public void outsideServerBiddingTheAdLoadsNormally() {
        // {0,1} is a mode outside server bidding and {5,0} a type outside it. In both cases the
        // loader loads at once without a wait, clears the preset price and sends nothing to the
        // stub.
        for (int[] modeType : new int[][] {{0, 1}, {5, 0}}) {
            GDTBiddingLoader loader = loader(modeType[0], modeType[1], false);
            // The price is preset so the test can show that the normal path resets it to null.
            loader.price = 1.0;
            loader.loadBiddingAd();
            assertTrue(loader.isLoaded() && listener.loadedOnMain);
            assertNull(loader.price);
        }
        assertNull(backend.posted(bidPath));
    }

    @Test
    public void bidPriceComesFromCentsOrTextAndBadTextLeavesIt() {
        // Type 0 reads cents: 250 gives an ecpm of 2.5, and the later -1 is ignored, leaving 2.5.
        GDTBiddingLoader cents = loader(5, 0, false);
        cents.applyBidPrice(250, null);
        cents.applyBidPrice(-1, null);
        assertEquals(2.5, cents.ecpm, 0);

        // With mode 5 and type 1, the ecpm is taken from the price already on the loader, 1.2, and
        // both arguments are ignored.
        GDTBiddingLoader server = loader(5, 1, false);
        server.price = 1.2;
        server.applyBidPrice(999, "9");
        assertEquals(1.2, server.ecpm, 0);

        // Outside server bidding the text is parsed: "3.5" sets 3.5, and the unparsable "abc"
        // leaves it unchanged.
        GDTBiddingLoader text = loader(0, 1, false);
        text.applyBidPrice(-1, "3.5");
        text.applyBidPrice(-1, "abc");
        assertEquals(3.5, text.ecpm, 0);
    }

    @Test
    public void winAndShowNoticesGoOutWithTheRankFilledIn() throws Exception {
        GDTBiddingLoader loader = loader(5, 1, false);
        // The loaded callback is driven by hand, and the win URL and rank are set directly, so
        // handleWinner works on known inputs.
        loader.onAdLoaded(loader);
        loader.requestUrl = "w";
        loader.biddingRank = 4;
        loader.handleWinner(); // the tokens are hidden strings "": rank 4, type GDT and status 1 land between every character
        assertEquals("1G1D1T141G1D1T1w1G1D1T141G1D1T1", loader.requestUrl);
        // The win notice goes out asynchronously, so the test waits for the reporter to record it.
        await(() -> loader.reporter.winNotice != null);

        // The stub answers /show with "ok". The show URL is pointed there, and replaceUrl both
        // rewrites the URL and sends it, which the wait for showNotice confirms.
        backend.hold("/show", "ok");
        loader.showUrl = SdkInitializer.Tools.getHost() + "/show";
        loader.replaceUrl();
        await(() -> "ok".equals(loader.reporter.showNotice));
        // A second replaceUrl with adRank 3 rewrites the stored showUrl again, and rank 3 now
        // appears among its leading characters.
        loader.adRank = 3;
        loader.replaceUrl();
        assertTrue(loader.showUrl.startsWith("3h3t"));
    }
}
