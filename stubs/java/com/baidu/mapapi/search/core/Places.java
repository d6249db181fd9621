// Stand-in data for Baidu's location, geocode and POI services (library not served): the small place
// table that BDLocation, reverse geocoding and nearby POI search answer from, plus the default device
// position (Beijing, Dongcheng, 39.915 / 116.404); every place lies within about 4 km of it.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Places {

    /** Device position used when the system properties kaixin.lat / kaixin.lon are not set. */
    public static final double DEFAULT_LAT = 39.915;
    public static final double DEFAULT_LON = 116.404;

    /** One row of the table. */
    public static final class Place {
        public final String name;
        public final String province;
        public final String city;
        public final String district;
        public final String street;
        public final String streetNumber;
        public final LatLng location;

        Place(String name, String district, String street, String streetNumber, double lat, double lon) {
            this.name = name;
            // Every place reports 北京市 as province and city, whatever its coordinates, whereas
            // Baidu's reverse geocoding works out these parts from the point itself.
            this.province = "北京市";
            this.city = "北京市";
            this.district = district;
            this.street = street;
            this.streetNumber = streetNumber;
            this.location = new LatLng(lat, lon);
        }

        /** Formatted address: city, district, street and number, e.g. 北京市东城区王府井大街255号. */
        public String address() {
            return city + district + street + streetNumber;
        }
    }

    private static final List<Place> TABLE;

    static {
        List<Place> t = new ArrayList<Place>();
        t.add(new Place("东华门小区", "东城区", "东华门大街", "18号", 39.9147, 116.4036));
        t.add(new Place("南池子小区", "东城区", "南池子大街", "32号", 39.9110, 116.4032));
        t.add(new Place("故宫博物院", "东城区", "景山前街", "4号", 39.9163, 116.3972));
        t.add(new Place("天安门广场", "东城区", "东长安街", "", 39.9055, 116.3976));
        t.add(new Place("北京饭店", "东城区", "东长安街", "33号", 39.9096, 116.4105));
        t.add(new Place("王府井百货大楼", "东城区", "王府井大街", "255号", 39.9149, 116.4110));
        t.add(new Place("东方广场", "东城区", "东长安街", "1号", 39.9088, 116.4152));
        t.add(new Place("东单公园", "东城区", "东单北大街", "", 39.9135, 116.4180));
        t.add(new Place("金宝大厦", "东城区", "金宝街", "89号", 39.9172, 116.4222));
        t.add(new Place("灯市口小区", "东城区", "灯市口大街", "45号", 39.9186, 116.4128));
        t.add(new Place("中国美术馆", "东城区", "五四大街", "1号", 39.9257, 116.4103));
        t.add(new Place("景山公园", "西城区", "景山西街", "44号", 39.9253, 116.3966));
        t.add(new Place("北海公园", "西城区", "文津街", "1号", 39.9260, 116.3890));
        t.add(new Place("南锣鼓巷", "东城区", "南锣鼓巷", "", 39.9370, 116.4031));
        t.add(new Place("崇文门饭店", "东城区", "崇文门西大街", "2号", 39.9016, 116.4166));
        t.add(new Place("北京站", "东城区", "毛家湾胡同", "甲13号", 39.9029, 116.4274));
        t.add(new Place("前门大街", "东城区", "前门大街", "", 39.8990, 116.3980));
        t.add(new Place("台基厂小区", "东城区", "台基厂大街", "9号", 39.9062, 116.4094));
        t.add(new Place("新世界大厦", "东城区", "崇文门外大街", "3号", 39.8978, 116.4180));
        t.add(new Place("东四小区", "东城区", "东四北大街", "120号", 39.9290, 116.4170));
        TABLE = Collections.unmodifiableList(t);
    }

    private Places() {
    }

    public static List<Place> all() {
        return TABLE;
    }

    /** The place nearest to the point. */
    public static Place nearest(LatLng point) {
        // Always picks some table row, however far away the point is, so a point in another city
        // still gets a Dongcheng or Xicheng address; Baidu's service describes the point's own
        // surroundings.
        Place best = null;
        double bestDistance = Double.MAX_VALUE;
        for (Place p : TABLE) {
            double d = distance(point, p.location);
            if (d < bestDistance) {
                bestDistance = d;
                best = p;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(LatLng a, LatLng b) {
        double r = 6371000.0;
        double lat1 = Math.toRadians(a.latitude);
        double lat2 = Math.toRadians(b.latitude);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }
}
