// Stand-in for the ad SDK's protobuf messages of the Tencent server-to-server bid (generated code,
// not rebuilt here). Each message is its own builder; on the wire it is JSON in the bid's field names.
package com.xiang.yun.component.beans.pb;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class GDTS2SBiddingBean {
    public abstract static class Message {
        public byte[] toByteArray() {
            // The payload is fastjson output, unlike generated protobuf messages, whose
            // toByteArray gives the binary wire format. Bytes from here only round-trip through
            // parse below.
            return JSON.toJSONBytes(this);
        }

        /** Reads a message of this one's type from bytes. */
        public Message parse(byte[] data) {
            // Protobuf parses through a static parseFrom. This instance method ignores the
            // receiver's field values and uses only its class.
            return JSON.parseObject(data, getClass());
        }
    }

    public static class Req extends Message {
        public Ext ext;
        public App app;
        public List<Imp> imp = new ArrayList<>();
        public Device device;

        public static Req newBuilder() { return new Req(); }
        public Req setExt(Ext v) { ext = v; return this; }
        public Req setApp(App v) { app = v; return this; }
        public Req addImp(Imp v) { imp.add(v); return this; }
        public Req setDevice(Device v) { device = v; return this; }
        /**
         * This returns the same object, while a protobuf builder's build() gives a separate
         * immutable message. Setters called after build() still change the built message here.
         */
        public Req build() { return this; }
    }

    public static class Ext extends Message {
        public String buyerId;

        public static Ext newBuilder() { return new Ext(); }
        public Ext setBuyerId(String v) { buyerId = v; return this; }
        public Ext build() { return this; }
    }

    public static class App extends Message {
        public String id, bundle, name;

        public static App newBuilder() { return new App(); }
        public App setId(String v) { id = v; return this; }
        public App setBundle(String v) { bundle = v; return this; }
        public App setName(String v) { name = v; return this; }
        public App build() { return this; }
    }

    public static class Geo extends Message {
        public String country;

        public static Geo newBuilder() { return new Geo(); }
        public Geo setCountry(String v) { country = v; return this; }
        public Geo build() { return this; }
    }

    public static class DeviceExt extends Message {
        public String oaid, androidId;

        public static DeviceExt newBuilder() { return new DeviceExt(); }
        public DeviceExt setOaid(String v) { oaid = v; return this; }
        public DeviceExt setAndroidId(String v) { androidId = v; return this; }
        public DeviceExt build() { return this; }
    }

    public static class Device extends Message {
        public String ua, ifa, make, model, osv, os, devicetype, language;
        public int h, w, connectiontype;
        public Geo geo;
        public DeviceExt ext;

        public static Device newBuilder() { return new Device(); }
        public Device setUa(String v) { ua = v; return this; }
        public Device setH(int v) { h = v; return this; }
        public Device setW(int v) { w = v; return this; }
        public Device setConnectiontype(int v) { connectiontype = v; return this; }
        public Device setIfa(String v) { ifa = v; return this; }
        public Device setMake(String v) { make = v; return this; }
        public Device setModel(String v) { model = v; return this; }
        public Device setOsv(String v) { osv = v; return this; }
        public Device setOs(String v) { os = v; return this; }
        public Device setDevicetype(String v) { devicetype = v; return this; }
        public Device setLanguage(String v) { language = v; return this; }
        public Device setGeo(Geo v) { geo = v; return this; }
        public Device setExt(DeviceExt v) { ext = v; return this; }
        public Device build() { return this; }
    }

    public static class Video extends Message {
        public int h, w;

        public static Video newBuilder() { return new Video(); }
        public Video setH(int v) { h = v; return this; }
        public Video setW(int v) { w = v; return this; }
        public Video build() { return this; }
    }

    public static class Imp extends Message {
        public String bidfloorcur, tagid;
        public Video video;

        public static Imp newBuilder() { return new Imp(); }
        public Imp setBidfloorcur(String v) { bidfloorcur = v; return this; }
        public Imp setTagid(String v) { tagid = v; return this; }
        public Imp setVideo(Video v) { video = v; return this; }
        public Imp build() { return this; }
    }

    /** The answer: seats with their bids; a bid's price is in cents. */
    public static class Resp extends Message {
        /**
         * This shared default is mutable and has a mutable list, unlike protobuf's immutable
         * default instance. Adding to its seatbid changes it for every caller.
         */
        private static final Resp DEFAULT = new Resp();
        public String id;
        public List<SeatBid> seatbid = new ArrayList<>();

        public static Resp getDefaultInstance() { return DEFAULT; }

        /** The first bid of the first seat that has one, or null. */
        public Bid firstBid() {
            for (SeatBid seat : seatbid) {
                if (seat != null && seat.bid != null && !seat.bid.isEmpty()) {
                    return seat.bid.get(0);
                }
            }
            return null;
        }
    }

    public static class SeatBid extends Message {
        public List<Bid> bid = new ArrayList<>();
    }

    public static class Bid extends Message {
        public String id, adm, nurl, burl;
        public int price;
    }
}
