/*
 * Shows a city picker: a scrolling list of all cities grouped under letter header rows, topped by
 * a four-column grid of hot cities and steered by a side letter bar. initView builds both adapters
 * around the activity's own lists, initData asks the presenter for data and wires the letter and
 * click listeners, and memberCityData later refills those lists in place and notifies both
 * adapters. Picking a city in either list posts a "map_location" event with the city's name and
 * id, then closes the screen.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.HotCityAdapter;
import com.valmetec.module_member.adapter.MemberCityAdapter;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.AllCityBean;
import com.valmetec.module_member.module.MemberCityBean;
import com.valmetec.module_member.presenter.MemberCityPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Names MemberCityPresenter as this screen's presenter; initData reaches it through
 * getMvpPresenter, and it answers through memberCityData because the activity implements
 * MemberCityView.
 */
@CreatePresenterAnnotation(MemberCityPresenter.class)
public class MemberCityActivity extends BaseMemberActivity<IMemberContract.MemberCityView, MemberCityPresenter> implements IMemberContract.MemberCityView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.sideLetterBar)
    SideLetterBar sideLetterBar;

    /**
     * Holds the full list of letter headers and cities, and also resolves letters to positions for
     * the side letter bar.
     */
    private MemberCityAdapter memberCityAdapter;
    /**
     * Kept as a field because the letter bar listener needs scrollToPositionWithOffset, which
     * RecyclerView itself does not offer.
     */
    private LinearLayoutManager linearLayoutManager;
    /**
     * Flat sequence of letter header rows and city rows, in display order. memberCityData clears
     * and refills this same object, so it must not be replaced by a new list after the adapter is
     * built.
     */
    private List<AllCityBean> cityBeanList = new ArrayList<>();
    /**
     * Hot cities shown in the header grid; memberCityData refills it in place, just like
     * cityBeanList.
     */
    private List<MemberCityBean.DataBean.HotCityBean> hotCityList = new ArrayList<>();
    private HotCityAdapter hotCityAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The back button closes the screen without posting any event, so callers receive nothing
        // when no city is chosen.
        myTitleBar.setTitle("选择城市");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        linearLayoutManager = new LinearLayoutManager(getThis());
        memberCityAdapter = new MemberCityAdapter(cityBeanList);
        // Inflated with no parent because the adapter adds it as a header and attaches it itself.
        View inflate = LayoutInflater.from(getThis()).inflate(R.layout.layout_hot_city, null);
        // The header makes the hot-city grid scroll with the full city list. Adapter positions
        // then include the header, which the letter bar adds to getPositionForSection's index.
        memberCityAdapter.addHeaderView(inflate);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(memberCityAdapter);

        //热门城市布局
        RecyclerView hotRecyclerView = inflate.findViewById(R.id.hotRecyclerView);
        RoundTextView tvLocation = inflate.findViewById(R.id.tv_location);
        // Four hot cities per row.
        hotRecyclerView.setLayoutManager(new GridLayoutManager(getThis(), 4));
        hotCityAdapter = new HotCityAdapter(hotCityList);
        hotRecyclerView.setAdapter(hotCityAdapter);
        hotCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Builds the same two-key map as a click in the full list, cityName plus cityId as
                // a string, so whoever handles "map_location" sees one format from both lists.
                MemberCityBean.DataBean.HotCityBean hotCity = (MemberCityBean.DataBean.HotCityBean) adapter.getData().get(position);
                HashMap<String,String> cityMap = new HashMap<>();
                cityMap.put("cityName", hotCity.getName());
                cityMap.put("cityId", String.valueOf(hotCity.getId()));
                EventBusUtil.sendEvent(new MessageEvent<Map<String, String>>("map_location", cityMap));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // Only starts the request; the lists stay empty until the presenter calls memberCityData,
        // so letter taps before then find no section and do nothing.
        getMvpPresenter().requestCityData();
        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Only the first character of the letter is used to find a section.
                char c = letter.charAt(0);
                // Looks up the section in the adapter's data, whose indexes do not count the
                // header view.
                int pos = memberCityAdapter.getPositionForSection(c);
                // -1 means the data has no section for this letter, so the list is left where it
                // is. Otherwise, for example, a section at data index 5 with one header view is
                // scrolled to adapter position 6.
                if (pos != -1) {
                    // An offset of 0 places the section header at the very top of the list.
                    linearLayoutManager.scrollToPositionWithOffset(pos + memberCityAdapter.getHeaderLayoutCount(), 0); //滑动到指定位置
                }
            }
        });
        memberCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both letter header rows and city rows live in this list, so each clicked item
                // has to be checked for which kind it is.
                AllCityBean city = (AllCityBean) adapter.getData().get(position);
                // Clicks on letter header rows are ignored; only city rows carry a city in t.
                if(!city.isHeader){
                    HashMap<String,String> cityMap = new HashMap<>();
                    cityMap.put("cityName", city.t.getName());
                    cityMap.put("cityId", String.valueOf(city.t.getId()));
                    EventBusUtil.sendEvent(new MessageEvent<Map<String, String>>("map_location", cityMap));
                    finish();
                }

            }
        });
    }


    @Override
    public MemberCityActivity getThis() {
        return this;
    }

    @Override
    public void memberCityData(MemberCityBean.DataBean bean) {
        // On a null result the current lists and what is on screen are kept unchanged.
        if (bean == null) {
            return;
        }
        // Cleared first so that a repeated response replaces the list rather than adding to it.
        cityBeanList.clear();
        for (int i = 0; i < bean.getFirst_key().size(); i++) {
            // Header row labelled with the letter itself; getPositionForSection later finds this
            // row when that letter is tapped.
            AllCityBean allCityBean = new AllCityBean(true, bean.getFirst_key().get(i), true);
            cityBeanList.add(allCityBean);
            // Picks the city_list getter that matches the letter. A key with no case here, such as
            // "I", adds only its header row with no cities under it.
            switch (bean.getFirst_key().get(i)) {
                case "A":
                    for (int a = 0; a < bean.getCity_list().getA().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getA().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "B":
                    for (int a = 0; a < bean.getCity_list().getB().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getB().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "C":
                    for (int a = 0; a < bean.getCity_list().getC().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getC().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "D":
                    for (int a = 0; a < bean.getCity_list().getD().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getD().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "E":
                    for (int a = 0; a < bean.getCity_list().getE().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getE().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "F":
                    for (int a = 0; a < bean.getCity_list().getF().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getF().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "G":
                    for (int a = 0; a < bean.getCity_list().getG().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getG().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "H":
                    for (int a = 0; a < bean.getCity_list().getH().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getH().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "J":
                    for (int a = 0; a < bean.getCity_list().getJ().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getJ().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "K":
                    for (int a = 0; a < bean.getCity_list().getK().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getK().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "L":
                    for (int a = 0; a < bean.getCity_list().getL().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getL().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "M":
                    for (int a = 0; a < bean.getCity_list().getM().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getM().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "N":
                    for (int a = 0; a < bean.getCity_list().getN().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getN().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "P":
                    for (int a = 0; a < bean.getCity_list().getP().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getP().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "Q":
                    for (int a = 0; a < bean.getCity_list().getQ().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getQ().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "R":
                    for (int a = 0; a < bean.getCity_list().getR().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getR().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "S":
                    for (int a = 0; a < bean.getCity_list().getS().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getS().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "T":
                    for (int a = 0; a < bean.getCity_list().getT().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getT().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "W":
                    for (int a = 0; a < bean.getCity_list().getW().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getW().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "X":
                    for (int a = 0; a < bean.getCity_list().getX().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getX().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "Y":
                    for (int a = 0; a < bean.getCity_list().getY().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getY().get(a));
                        cityBeanList.add(result);
                    }
                    break;
                case "Z":
                    for (int a = 0; a < bean.getCity_list().getZ().size(); a++) {
                        AllCityBean result = new AllCityBean(bean.getCity_list().getZ().get(a));
                        cityBeanList.add(result);
                    }
                    break;
            }
        }


        // Cleared before adding so the grid shows exactly the hot cities of this response.
        hotCityList.clear();
        hotCityList.addAll(bean.getHot_city());
        // Both adapters are notified only after both lists are complete, so neither redraws a
        // half-built list.
        memberCityAdapter.notifyDataSetChanged();
        hotCityAdapter.notifyDataSetChanged();
    }
}
