/*
 * Plain mutable holder whose public fields mirror the JSON bid request tree. It has no logic, so
 * whatever fills it decides which fields are set. Unset String and object fields stay null, while
 * the int sizes and connection type default to 0.
 */
package unnamed;

import java.util.List;

/** The bid request in JSON (OpenRTB-shaped): the impressions, the app, the device and the buyer id. */
public class BidRequest {
    public String id;
    public List<Imp> imp;
    public App app;
    public Device device;
    public Ext ext;

    public static class Imp {
        public String id, bidfloorcur, tagid;
        public Video video;

        public static class Video {
            public int h, w;
        }
    }

    public static class App {
        public String id, bundle, name;
    }

    public static class Device {
        public String ua, ifa, ifaEncoded, positionId, make, model, os, osv, devicetype, language;
        public int h, w, connectiontype;
        public Geo geo;
        public DeviceExt ext;

        public static class Geo {
            public String country;
        }

        public static class DeviceExt {
            public String oaid, androidId;
        }
    }

    public static class Ext {
        public String buyerId;
    }
}
