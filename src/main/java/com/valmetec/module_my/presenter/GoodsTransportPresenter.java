/*
 * Declares no behaviour of its own, so everything comes from the contract's
 * goodsTransportViewPresenter base.
 */
package com.valmetec.module_my.presenter;

import com.valmetec.module_my.contract.MyInfoContract;

public class GoodsTransportPresenter extends MyInfoContract.goodsTransportViewPresenter {
}
