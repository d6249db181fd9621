package com.torrozo.kaixin.ui.zjy.city;

import java.util.List;

/**
 * The area tree read from assets/city.json: provinces, each with its cities, each city with its
 * districts. Every level is named by an id (aid) and a name (aname).
 */
public class GetAreaInfoTEXT {

    /**
     * pld : {"area":[{"province":{"aid":110000,"aname":"北京市"},"pcity":[{"city":{"aid":110100,"aname":"北京市"},"area":[{"aid":110101,"aname":"东城区"}]}]}]}
     */

    private PldBean pld;

    /**
     * Stays null unless the JSON reader sets it; no default is given here.
     */
    public PldBean getPld() {
        return pld;
    }

    public void setPld(PldBean pld) {
        this.pld = pld;
    }

    /**
     * What every level holds: its id and its name. Each level keeps its own type, by which the
     * profile screen tells a picked province, city and district apart.
     */
    public static class NamedArea {

        /**
         * No setters: aid and aname are filled only by the JSON reader writing the fields
         * directly.
         */
        private int aid;
        private String aname;

        public int getAid() {
            return aid;
        }

        public String getAname() {
            return aname;
        }
    }

    public static class PldBean {

        /**
         * Provinces in file order, under the key "area"; the same key names each city's district
         * list, so the two lists differ only by nesting.
         */
        private List<AreaBeanX> area;

        public List<AreaBeanX> getArea() {
            return area;
        }

        public void setArea(List<AreaBeanX> area) {
            this.area = area;
        }

        /**
         * One province with its cities.
         */
        public static class AreaBeanX {
            /**
             * province : {"aid":110000,"aname":"北京市"}
             * pcity : [{"city":{"aid":110100,"aname":"北京市"},"area":[{"aid":110101,"aname":"东城区"}]}]
             */

            private ProvinceBean province;
            private List<PcityBean> pcity;

            public ProvinceBean getProvince() {
                return province;
            }

            public void setProvince(ProvinceBean province) {
                this.province = province;
            }

            public List<PcityBean> getPcity() {
                return pcity;
            }

            public void setPcity(List<PcityBean> pcity) {
                this.pcity = pcity;
            }

            public static class ProvinceBean extends NamedArea {
                /**
                 * aid : 110000
                 * aname : 北京市
                 */
            }

            /**
             * One city with its districts.
             */
            public static class PcityBean {
                /**
                 * city : {"aid":110100,"aname":"北京市"}
                 * area : [{"aid":110101,"aname":"东城区"}]
                 */

                private CityBean city;
                /**
                 * The city's districts; this is the inner "area", not PldBean's province list.
                 */
                private List<AreaBean> area;

                /**
                 * Getters hand back the stored objects themselves; changes to them show in the
                 * tree.
                 */
                public CityBean getCity() {
                    return city;
                }

                public void setCity(CityBean city) {
                    this.city = city;
                }

                public List<AreaBean> getArea() {
                    return area;
                }

                public void setArea(List<AreaBean> area) {
                    this.area = area;
                }

                public static class CityBean extends NamedArea {
                    /**
                     * aid : 110100
                     * aname : 北京市
                     */
                }

                public static class AreaBean extends NamedArea {
                    /**
                     * aid : 110101
                     * aname : 东城区
                     */
                }
            }
        }
    }
}
