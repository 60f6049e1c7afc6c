/*
 * Holds rows of the wallet's tab entries, each a label string and a name string.
 */
package com.valmetec.module_my.module;

import java.util.List;

/**
 * The money types of the wallet's tabs.
 */
public class ReportTabBean {

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        public static class RowsBean {
            /**
             * Label and name are two separate values; nothing here links one to the other.
             */
            private String label;
            private String name;

            public String getLabel() {
                return label;
            }

            public String getName() {
                return name;
            }
        }
    }
}
