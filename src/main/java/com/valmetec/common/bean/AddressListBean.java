/*
 * Holds the user's shipping addresses: DataBean wraps the list of RowsBean, each one address with
 * numeric area ids beside the matching names. Only getters are declared, with no setters or
 * constructors.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * The user's shipping addresses.
 */
public class AddressListBean {

    public static class DataBean {
        /**
         * Nothing here initialises it, so it stays null unless filled.
         */
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * One address; its area is given twice, as ids and as display names.
         */
        public static class RowsBean {
            private int id;
            /**
             * Ids of province, city and region, paired with the name fields below.
             */
            private int province_id;
            private int city_id;
            private int region_id;
            private String name;
            private String phone;
            private String province;
            private String city;
            private String region;
            private String detail;
            /**
             * The default flag is a string, not a boolean, so callers compare its text.
             */
            private String isdefault;

            public int getId() {
                return id;
            }

            public int getProvince_id() {
                return province_id;
            }

            public int getCity_id() {
                return city_id;
            }

            public int getRegion_id() {
                return region_id;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public String getRegion() {
                return region;
            }

            public String getDetail() {
                return detail;
            }

            public String getIsdefault() {
                return isdefault;
            }
        }
    }
}
