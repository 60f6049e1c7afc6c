package com.welberix.android.libBaseCommon.widget;

/**
 * One city of the server's city list, parsed by Gson.
 */
public class CityBean {
    /**
     * Gson fills these by reflection from the JSON keys "id" and "name". Renaming a field breaks
     * the parsing.
     */
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
