package com.valmetec.module_my.module;

import java.util.List;

/**
 * Members found by a search for a checker.
 */
public class CheckManSearchBean {

    public static class DataBean {
        /**
         * Each row is a CheckManBean.DataBean.
         */
        private List<CheckManBean.DataBean> rows;

        public List<CheckManBean.DataBean> getRows() {
            return rows;
        }
    }
}
