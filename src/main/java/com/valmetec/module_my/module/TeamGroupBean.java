/*
 * Holds one team group's id and name, both read-only.
 */
package com.valmetec.module_my.module;

/**
 * A team group.
 */
public class TeamGroupBean {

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
