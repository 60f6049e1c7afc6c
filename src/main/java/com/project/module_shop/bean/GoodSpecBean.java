/*
 * Wraps either one spec item or one spec group name as a row for a sectioned list adapter, and
 * adds a selection flag to each row. Header rows are built from a spec attribute and keep its
 * group name. Item rows keep the spec item itself.
 */
package com.project.module_shop.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class GoodSpecBean extends SectionEntity<GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean> {

    /**
     * Starts false for every row and changes only through setSpecSelect.
     */
    private boolean specSelect = false;
    /**
     * Kept here as well as being passed to the superclass header constructor; rows built from a
     * spec item leave it false.
     */
    private boolean isHeader=false;
    private String headerName;

    private GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean;

    public GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean getSpecItemsBean() {
        return specItemsBean;
    }

    public void setSpecItemsBean(GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean) {
        this.specItemsBean = specItemsBean;
    }

    /**
     * Item row: isHeader stays false and headerName stays null.
     */
    public GoodSpecBean(GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean specItemsBean) {
        super(specItemsBean);
        this.specItemsBean = specItemsBean;
    }

    /**
     * Header row: bean must be non-null because getGroup_name is read from it twice; specItemsBean
     * stays null on these rows.
     */
    public GoodSpecBean(boolean isHeader, GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean bean) {
        super(isHeader, bean.getGroup_name());
        this.isHeader = isHeader;
        this.headerName = bean.getGroup_name();
    }

    public void setSpecSelect(boolean specSelect) {
        this.specSelect = specSelect;
    }

    public boolean isSpecSelect() {
        return specSelect;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getHeaderName() {
        return headerName;
    }

    public void setHeaderName(String headerName) {
        this.headerName = headerName;
    }
}
