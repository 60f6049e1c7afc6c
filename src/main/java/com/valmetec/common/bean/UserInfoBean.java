package com.valmetec.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's profile; it is stored whole (serialized) under SPKey.SP_PERSONAL_INFO.
 */
public class UserInfoBean {

    public static class DataBean implements Serializable {
        private ConferencePriceBean conference_price;

        public ConferencePriceBean getConference_price() {
            return conference_price;
        }

        /** The price of a conference the user sponsors: "1" offline, "2" online. */
        public static class ConferencePriceBean implements Serializable {
            @SerializedName("1")
            private String _$1;
            @SerializedName("2")
            private String _$2;

            public String get_$1() {
                return _$1;
            }

            public String get_$2() {
                return _$2;
            }
        }
    }
}
