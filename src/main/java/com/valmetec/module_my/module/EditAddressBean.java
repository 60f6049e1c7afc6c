package com.valmetec.module_my.module;

/**
 * The answer to an edited check-in place.
 */
public class EditAddressBean {
}
