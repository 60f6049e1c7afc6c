/*
 * Lists what a payment screen can offer: DataBean carries pay_type, one PayTypeBean per payment
 * way with a code and a name, and bank_list, one BankBean per bound card with its id, bank name,
 * bank code and card number.
 */
package com.valmetec.common.bean;

import java.util.List;

/**
 * The ways to pay (e.g. WeChat, bank card) and the user's bound bank cards.
 */
public class PayOrderWayBean {

    public static class DataBean {
        private List<PayTypeBean> pay_type;
        /**
         * Either list is null unless filled, so check both before iterating.
         */
        private List<BankBean> bank_list;

        public List<PayTypeBean> getPay_type() {
            return pay_type;
        }

        public List<BankBean> getBank_list() {
            return bank_list;
        }

        public static class PayTypeBean {
            private String code;
            private String name;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }
        }

        public static class BankBean {
            private int id;
            private String bank_name;
            private String bank_code;
            /**
             * card_no is text, so it keeps leading zeros.
             */
            private String card_no;

            public int getId() {
                return id;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getBank_code() {
                return bank_code;
            }

            public String getCard_no() {
                return card_no;
            }
        }
    }
}
