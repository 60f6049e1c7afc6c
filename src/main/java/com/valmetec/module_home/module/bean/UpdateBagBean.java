/*
 * Holds a page of upgrade gift bags as rows of id, name, icon, price and original price.
 */
package com.valmetec.module_home.module.bean;

import java.util.List;

/**
 * One page of upgrade gift bags; prices are text.
 */
public class UpdateBagBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            private int giftbag_id;
            private String name;
            private String icon;
            /**
             * Both prices are strings, so comparing or adding them needs parsing first; as text,
             * "99.00" sorts after "199.00".
             */
            private String price;
            private String original_price;

            public int getGiftbag_id() {
                return giftbag_id;
            }

            public String getName() {
                return name;
            }

            public String getIcon() {
                return icon;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }
        }
    }
}
