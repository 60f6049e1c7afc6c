/*
 * Nests countries' dialling codes: DataBean holds the groups, each OtherBean a group name and its
 * countries, and each ListBean one country's name and code.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * Countries and their dialling codes, grouped under their initial letter.
 */
public class CityPhoneBean {

    public static class DataBean {
        private List<OtherBean> other;

        public List<OtherBean> getOther() {
            return other;
        }

        public static class OtherBean {
            private String name;
            private List<ListBean> list;

            public String getName() {
                return name;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private String country_zh;
                /**
                 * The code is an int, so a leading zero or plus sign cannot be kept.
                 */
                private int tel_code;

                public String getCountry_zh() {
                    return country_zh;
                }

                public int getTel_code() {
                    return tel_code;
                }
            }
        }
    }
}
