/*
 * Models one income list answer as DataBean, then result, then rows. Each row is a credited amount
 * with its time, type name, order number and a nested detail that carries a name. The classes have
 * only getters, so their fields are set when the answer is built into objects and not by this
 * code.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * Credited income of one money type.
 */
public class AccountBean {

    public static class DataBean {
        private ResultBean result;

        public ResultBean getResult() {
            // Null if the answer had no result, so callers should check it before reading the
            // rows.
            return result;
        }

        public static class ResultBean {
            private List<RowsBean> rows;

            public List<RowsBean> getRows() {
                return rows;
            }

            public static class RowsBean {
                private String succes_time;
                /**
                 * The amount is held as text, so sums or comparisons need it parsed first.
                 */
                private String money;
                /**
                 * A nested object that holds only a name.
                 */
                private DataDetailBean data_detail;
                private String type_name;
                private String order_sn;

                public String getSucces_time() {
                    return succes_time;
                }

                public String getMoney() {
                    return money;
                }

                public DataDetailBean getData_detail() {
                    return data_detail;
                }

                public String getType_name() {
                    return type_name;
                }

                public String getOrder_sn() {
                    return order_sn;
                }

                public static class DataDetailBean {
                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }
        }
    }
}
