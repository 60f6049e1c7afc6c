/*
 * Holds one conference type; MemberFragment sends its id as the list's conference_class_id filter.
 */
package com.valmetec.module_member.module;

/**
 * A kind of conference.
 */
public class MemberTypeBean {

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
