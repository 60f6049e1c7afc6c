package com.valmetec.common.bean;

import java.util.List;

/**
 * The pay types offered (pay_type code and its name).
 */
public class PayOrderWayBean {
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String pay_type;
            private String name;

            public String getPay_type() {
                return pay_type;
            }

            public String getName() {
                return name;
            }
        }
    }
}
