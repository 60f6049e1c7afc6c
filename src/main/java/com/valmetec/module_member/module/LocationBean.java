package com.valmetec.module_member.module;

/**
 * The city (in the city list's ids) that a latitude and longitude lie in.
 */
public class LocationBean {

    /**
     * The id follows the city list's ids. The name is the city's name.
     */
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
