/*
 * Holds an earnings report, whose DataBean is what ReportView.getReportData receives. It is a
 * wrapper with a time String and a DataBean payload. The payload carries code, msg, time, a nested
 * DataBean of the same class, totals as doubles, and two breakdowns: GoodsMinuteBean for goods and
 * GiftBagMinuteBean for gift bags. Every member is a plain get/set pair with no logic, so fields
 * that are never set keep Java defaults: 0 for numbers and null for Strings and nested beans.
 */
package com.valmetec.module_my.module;

public class ReportBean {

    private String time;
    /**
     * May be null when never set; callers must check it before reading the report figures.
     */
    private DataBean data;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Because data is of this same class, the figures can sit at either level. The getters never
     * look into data, so each level returns only its own fields.
     */
    public static class DataBean {

        private int code;
        private String msg;
        private String time;
        // nested payload of the same shape
        private DataBean data;
        /**
         * Stored on its own, not computed from goods_minute_total_money and
         * gift_bag_minute_total_money; setting 4.0 and 6.0 there leaves this at 0.0 until it is
         * set itself.
         */
        private double total_money;
        private double goods_minute_total_money;
        private double gift_bag_minute_total_money;
        /**
         * Both breakdowns stay null when unset, so getGoods_minute().getDirect_orders() throws
         * NullPointerException unless checked first.
         */
        private GoodsMinuteBean goods_minute;
        private GiftBagMinuteBean gift_bag_minute;

        public double getTotal_money() {
            return total_money;
        }

        public void setTotal_money(double total_money) {
            this.total_money = total_money;
        }

        public double getGoods_minute_total_money() {
            return goods_minute_total_money;
        }

        public void setGoods_minute_total_money(int goods_minute_total_money) {
            this.goods_minute_total_money = goods_minute_total_money;
        }

        public double getGift_bag_minute_total_money() {
            return gift_bag_minute_total_money;
        }

        public void setGift_bag_minute_total_money(double gift_bag_minute_total_money) {
            this.gift_bag_minute_total_money = gift_bag_minute_total_money;
        }

        public GoodsMinuteBean getGoods_minute() {
            return goods_minute;
        }

        public void setGoods_minute(GoodsMinuteBean goods_minute) {
            this.goods_minute = goods_minute;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Returns only the nested level, which may be null; its own data can nest further, since
         * nothing in the class limits the depth.
         */
        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public GiftBagMinuteBean getGift_bag_minute() {
            return gift_bag_minute;
        }

        public void setGift_bag_minute(GiftBagMinuteBean gift_bag_minute) {
            this.gift_bag_minute = gift_bag_minute;
        }

        /**
         * Goods breakdown split into direct and indirect parts: orders, estimated benefit and
         * benefit, all held as doubles, order counts included.
         */
        public static class GoodsMinuteBean {

            private double direct_orders;
            private double indirect_orders;
            private double direct_est_benifit;
            private double indirect_est_benifit;

            private double direct_benifit;
            private double indirect_benifit;

            public double getDirect_benifit() {
                return direct_benifit;
            }

            public void setDirect_benifit(double direct_benifit) {
                this.direct_benifit = direct_benifit;
            }

            public double getIndirect_benifit() {
                return indirect_benifit;
            }

            public void setIndirect_benifit(int indirect_benifit) {
                this.indirect_benifit = indirect_benifit;
            }

            public double getDirect_orders() {
                return direct_orders;
            }

            public void setDirect_orders(double direct_orders) {
                this.direct_orders = direct_orders;
            }

            public double getIndirect_orders() {
                return indirect_orders;
            }

            public void setIndirect_orders(double indirect_orders) {
                this.indirect_orders = indirect_orders;
            }

            public double getDirect_est_benifit() {
                return direct_est_benifit;
            }

            public void setDirect_est_benifit(double direct_est_benifit) {
                this.direct_est_benifit = direct_est_benifit;
            }

            public double getIndirect_est_benifit() {
                return indirect_est_benifit;
            }

            public void setIndirect_est_benifit(double indirect_est_benifit) {
                this.indirect_est_benifit = indirect_est_benifit;
            }
        }

        /**
         * Gift-bag figures. Invite counts are ints, money is double.
         */
        public static class GiftBagMinuteBean {

            private int direct_invite;
            private double direct_benifit;

            private int indirect_invite;
            private double indirect_benifit;

            /**
             * Not derived from the two benefit fields; with direct_benifit 2.0 and
             * indirect_benifit 3.0 set, this still reads 0.0 until setTotal_deep_money is called.
             */
            private double total_deep_money;


            public double getDirect_benifit() {
                return direct_benifit;
            }

            public void setDirect_benifit(double direct_benifit) {
                this.direct_benifit = direct_benifit;
            }

            public double getIndirect_benifit() {
                return indirect_benifit;
            }

            public void setIndirect_benifit(double indirect_benifit) {
                this.indirect_benifit = indirect_benifit;
            }

            public int getDirect_invite() {
                return direct_invite;
            }

            public void setDirect_invite(int direct_invite) {
                this.direct_invite = direct_invite;
            }

            public int getIndirect_invite() {
                return indirect_invite;
            }

            public void setIndirect_invite(int indirect_invite) {
                this.indirect_invite = indirect_invite;
            }

            public double getTotal_deep_money() {
                return total_deep_money;
            }

            public void setTotal_deep_money(double total_deep_money) {
                this.total_deep_money = total_deep_money;
            }
        }
    }
}
