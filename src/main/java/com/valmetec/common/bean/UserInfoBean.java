package com.valmetec.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user's profile; it is stored whole (serialized) under SPKey.SP_PERSONAL_INFO.
 */
public class UserInfoBean {

    /**
     * The whole profile is Java-serialized, so every field type must be Serializable too. No
     * serialVersionUID is declared, so changing the fields makes profiles stored earlier fail to
     * read back.
     */
    public static class DataBean implements Serializable {
        private String nickname;
        private String avatar;
        private String mobile;
        private String truename;
        private String wechat;
        private String birthday;
        private int is_lecturer;
        private int is_sponsor;
        private int sponsor_id;
        private ConferencePriceBean conference_price;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTruename() {
            return truename;
        }

        public String getWechat() {
            return wechat;
        }

        public String getBirthday() {
            return birthday;
        }

        /** 1 when the user is a lecturer. */
        public int getIs_lecturer() {
            return is_lecturer;
        }

        /** 1 when the user is a sponsor. */
        public int getIs_sponsor() {
            return is_sponsor;
        }

        /** The id of the user's sponsor, or 0. */
        public int getSponsor_id() {
            return sponsor_id;
        }

        public ConferencePriceBean getConference_price() {
            return conference_price;
        }

        /** The price of a conference the user sponsors: "1" offline, "2" online. */
        public static class ConferencePriceBean implements Serializable {
            /**
             * The keys "1" and "2" are not valid Java names, so Gson maps them through these
             * annotations. Keep the annotations when renaming the fields.
             */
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
