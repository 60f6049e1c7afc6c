/*
 * Each node nests its sub-regions in children of the same type, so one top-level DataBean carries
 * its whole subtree.
 */
package com.valmetec.module_member.module;

import java.util.List;

/**
 * A node of the province / city / area tree.
 */
public class MemberAddressBean {

    public static class DataBean {
        private int id;
        private String name;
        private List<DataBean> children;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<DataBean> getChildren() {
            return children;
        }
    }
}
