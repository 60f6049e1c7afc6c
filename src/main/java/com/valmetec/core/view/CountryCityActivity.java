/*
 * Country picker: lists dialing-code entries grouped under section headers and returns the chosen
 * entry to the caller. The list arrives as a sticky event with code "country_city". setCountryData
 * flattens it into one header row per group followed by that group's countries, in the list that
 * backs CountryCityAdapter. The side letter bar scrolls to the matching section. Tapping a
 * non-header row returns its Chinese country name and tel code with result code 100, then closes
 * the screen.
 */
package com.valmetec.core.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.SideLetterBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.common.bean.CityPhoneBean;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.core.module.bean.AllCountryBean;
import com.valmetec.core.module.bean.CountryCityAdapter;

import java.util.ArrayList;
import java.util.List;

public class CountryCityActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.side_letter_bar)
    SideLetterBar sideLetterBar;

    private CountryCityAdapter countryCityAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * One flat list of header and country entries, with each group's header first, handed to the
     * adapter in initView.
     */
    private List<AllCountryBean> cityBeanList = new ArrayList<>();

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Other event codes pass straight to the base handler; the cast assumes this code always
        // carries a list of OtherBean.
        if (event.getCode().equals("country_city") && event.getData() != null){
            setCountryData((List<CityPhoneBean.DataBean.OtherBean>) event.getData());
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_country_city;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setTitle("选择国家");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        linearLayoutManager = new LinearLayoutManager(this);
        countryCityAdapter = new CountryCityAdapter(cityBeanList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(countryCityAdapter);


    }

    @Override
    protected void initData() {

        sideLetterBar.setOnLetterChangedListener(new SideLetterBar.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                // Only the first character of the letter is used. -1 means no section starts with
                // it, and the list stays where it is. Offset 0 puts the section's first row at the
                // top.
                int position = countryCityAdapter.getPositionForSection(letter.charAt(0));
                if (position != -1) {
                    linearLayoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });


        countryCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Header rows carry no country, so the isHeader check keeps taps on them from
                // closing the screen.
                AllCountryBean countryBean = (AllCountryBean) adapter.getData().get(position);
                if (!countryBean.isHeader){
                    Intent intent = new Intent();
                    intent.putExtra("cityName", countryBean.t.getCountry_zh());
                    // String.valueOf turns the tel code into text; the caller adds the "+" when it
                    // shows it.
                    intent.putExtra("telCode", String.valueOf(countryBean.t.getTel_code()));
                    // 100 is the result code BindPhoneActivity checks before it updates its
                    // labels.
                    setResult(100,intent);
                    finish();
                }
            }
        });
    }


    public void setCountryData(List<CityPhoneBean.DataBean.OtherBean> data){
        // A null list leaves the current entries as they are.
        if (data == null) return;

        // Clearing first makes a repeated event replace the entries instead of adding duplicates.
        cityBeanList.clear();

        for (int i = 0; i < data.size(); i++) {
            // Example: group A with two countries and group B with one give five rows: header A,
            // two countries, header B, one country.
            cityBeanList.add(new AllCountryBean(true, data.get(i).getName(), true));
            for (int j = 0; j < data.get(i).getList().size(); j++) {
                cityBeanList.add(new AllCountryBean(data.get(i).getList().get(j)));
            }

        }

    }




}
