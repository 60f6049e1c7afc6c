/*
 * Checks the main screen's tabs, switched by tapping and by an EventBus message, and checks that
 * MainPresenter passes both backend answers to its attached view. The tab test reads the selection
 * straight after each event with no wait, so the switch has to take effect while the event is
 * sent. The presenter test waits until both view callbacks have fired before reading them.
 */
package com.valmetec.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.jalvotix.com.WithBackend;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.core.R;
import com.valmetec.core.contract.IMainContract;
import com.valmetec.core.module.bean.HomeDataBean;
import com.valmetec.core.module.bean.KeFuBean;
import com.valmetec.core.presenter.MainPresenter;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tabs, switched by tap and by the "main_position" event, and what
 * MainPresenter hands its view.
 */
public class MainTaskActivityTest extends WithBackend {

    @Test
    public void tabsSwitchByTapAndByTheMainPositionEvent() {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        assertTrue(main.findViewById(R.id.tv_tab_home).isSelected());

        main.findViewById(R.id.tv_tab_my).performClick();
        assertTrue(main.findViewById(R.id.tv_tab_my).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_home).isSelected());

        // The event's data is the tab index: 2 selects the shop tab and 1 the member tab, each
        // time deselecting the tab that was selected before.
        EventBusUtil.sendEvent(new MessageEvent<>("main_position", 2));
        assertTrue(main.findViewById(R.id.tv_tab_shop).isSelected());
        EventBusUtil.sendEvent(new MessageEvent<>("main_position", 1));
        assertTrue(main.findViewById(R.id.tv_tab_member).isSelected());
        assertFalse(main.findViewById(R.id.tv_tab_shop).isSelected());
    }

    @Test
    public void presenterFeedsTheViewFromTheBackend() throws Exception {
        List<Object> fed = new ArrayList<>();
        MainPresenter presenter = new MainPresenter();
        presenter.attachView(new IMainContract.View() {
            @Override
            public void updateData(HomeDataBean.DataBean data) {
                fed.add(data);
            }

            @Override
            public void keFuApi(KeFuBean.DataBean data) {
                fed.add(data);
            }
        });
        // Both requests are in flight at once with no fixed finishing order, so the two results
        // are told apart by type below rather than by position.
        presenter.requestHomeData(1);
        presenter.initKeFu();
        waitFor(() -> fed.size() == 2);

        HomeDataBean.DataBean home = (HomeDataBean.DataBean) (fed.get(0) instanceof HomeDataBean.DataBean ? fed.get(0) : fed.get(1));
        KeFuBean.DataBean kefu = (KeFuBean.DataBean) (fed.get(0) instanceof KeFuBean.DataBean ? fed.get(0) : fed.get(1));
        // These values must match what the backend holds for the home request and the KeFu
        // request.
        assertEquals(1, home.getSex());
        assertEquals(1, home.getCount());
        assertEquals("400-800-1234", kefu.getMobile());
    }
}
