/*
 * An ARouter provider that lets other modules open this module's screens through IShopProvider
 * without referencing the activity classes. Each go method builds an explicit Intent from the
 * caller's Activity and adds its arguments as extras under fixed keys, then starts the screen. A
 * null activity makes the call do nothing. Methods taking a Bundle copy all of its entries with
 * putExtras, so the receiving screen must read the keys the caller put in.
 */
package com.project.module_shop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.project.module_shop.view.activity.GoodShareActivity;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.MsgMainActivity;
import com.project.module_shop.view.activity.MsgTransportActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.project.module_shop.view.activity.PayBindBankActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.project.module_shop.view.activity.PaySignContractActivity;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyCodeActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * Callers look this service up by this path, so the string must stay in step with the lookups
 * elsewhere.
 */
@Route(path = "/module_shop/view/activity")
public final class IShopRouterService implements IShopProvider {
    /**
     * Nothing is prepared at init; every method creates its Intent per call.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void goGoodsDetailActivity(Activity activity, int goods_id) {
        if (activity != null) {
            Intent intent = new Intent(activity, GoodsDetailActivity.class);
            // GoodsDetailActivity receives the id as an int extra under "goods_id".
            intent.putExtra("goods_id", goods_id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsPayActivity(Activity activity, Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, OrderConfirmActivity.class);
            // The bundle's entries are copied as they are, so the caller owns the key names
            // OrderConfirmActivity expects.
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goOrderPaySuccessActivity(Activity activity) {
        if (activity != null) {
            // No extras are added, so the success screen starts with only what it loads itself.
            Intent intent = new Intent(activity, OrderSuccessActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsShareActivity(Activity activity, Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, GoodShareActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMsgAllActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, MsgMainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMsgTransportActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, MsgTransportActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGiftBagActivity(Activity activity, int id) {
        if (activity != null) {
            Intent intent = new Intent(activity, UpdateBagDetailActivity.class);
            // The parameter id travels under the key "gift_bag_id".
            intent.putExtra("gift_bag_id", id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsWorkActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, ShopWorkDetailActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goCertOrderActivity(Activity activity, Bundle bundle) {
        if (activity != null) {
            Intent intent = new Intent(activity, ShopWorkOrderActivity.class);
            // The order screen gets the caller's bundle unchanged, the same as the pay and share
            // methods.
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goWorkOrderDetailActivity(Activity activity, int order_id) {
        if (activity != null) {
            Intent intent = new Intent(activity, ShopWorkOrderWinActivity.class);
            // The order id is passed as an int extra under "order_id" to ShopWorkOrderWinActivity.
            intent.putExtra("order_id", order_id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goPaySignActivity(Activity activity, String url) {
        if (activity != null) {
            Intent intent = new Intent(activity, PaySignContractActivity.class);
            // The contract URL travels as a String extra under "sign_url".
            intent.putExtra("sign_url", url);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goPayRealNameActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, PayRealNameActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goPayBindBankActivity(Activity activity) {
        // The real-name, bank-binding, ticket-main and apply-code screens all start without
        // extras.
        if (activity != null) {
            Intent intent = new Intent(activity, PayBindBankActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goTicketMainActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, TicketMainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goTicketApplyCodeActivity(Activity activity) {
        if (activity != null) {
            Intent intent = new Intent(activity, TicketApplyCodeActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goTicketBuyActivity(Activity activity, int id, String price) {
        if (activity != null) {
            Intent intent = new Intent(activity, TicketBuyActivity.class);
            // Two extras are passed: the int id under "giftbag_roll_id" and the price as a String
            // under "giftbag_roll_price".
            intent.putExtra("giftbag_roll_id", id);
            intent.putExtra("giftbag_roll_price", price);
            activity.startActivity(intent);
        }
    }
}
