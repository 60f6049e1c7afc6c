/*
 * Builds the conference tab as MemberPresenter's view. The banner rides as a header of the list
 * adapter, the type row sits above it in its own horizontal list, and a SmartRefreshLayout drives
 * refresh and paging. Every filter lives in fields here, and requestList turns the current ones
 * into one list request; refresh resets page to 1 first, so memberList replaces rather than
 * appends. Filters change through a type tap, the city from location or the picker, and the filter
 * panel's answer on the event bus, each ending in refresh. Location runs once from initData, and
 * its answer arrives in getLocation.
 */
package com.valmetec.module_member.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ms.banner.Banner;
import com.ms.banner.holder.BannerViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.MemberTypeAdapter;
import com.valmetec.module_member.base.BaseMemberFragment;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.LocationBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.presenter.MemberPresenter;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The conference tab: the "conference_398_media" banner above a paged list of conferences in the
 * located (or picked) city, filtered by the type row and the filter panel (type, state, dates).
 * The city button opens the city picker ("map_location" comes back), the filter button the panel
 * ("map_member_search" comes back), the add button the form for a new conference.
 */
@CreatePresenterAnnotation(MemberPresenter.class)
public class MemberFragment extends BaseMemberFragment<IMemberContract.View, MemberPresenter> implements IMemberContract.View {
    /**
     * Page size sent with each list request.
     */
    private static final int LIMIT = 10;

    @BindView(R2.id.tv_member_city)
    TextView tvMemberCity;
    @BindView(R2.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    private Banner banner;
    private MemberListAdapter memberListAdapter;
    /**
     * Shared with the list adapter, so it is changed in place and the adapter is told afterwards.
     */
    private final List<MemberListBean.DataBean.ListBean> memberList = new ArrayList<>();
    private MemberTypeAdapter memberTypeAdapter;
    private final List<MemberTypeBean.DataBean> memberTypeList = new ArrayList<>();
    private AMapLocationClient locationClient;

    /**
     * A 1-based page: load more raises it, refresh resets it, and memberList reads it to decide
     * whether to clear or append.
     */
    private int page = 1;
    /** The filters: city id ("" any), type position in memberTypeList (-1 any), state (-1 any), dates. */
    private String cityId = "";
    private int typePosition = -1;
    private int rangeTimeState = -1;
    private String startTime = "";
    private String endTime = "";

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_member;
    }

    @Override
    protected void initView(View rootView) {
        EventBusUtil.register(this);
        banner = new Banner(getHoldingActivity());
        // 150 dp converted to pixels for the banner's height.
        banner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(getHoldingActivity(), 150)));
        banner.setBackgroundResource(R.color.color_bg_default);
        memberListAdapter = new MemberListAdapter(memberList);
        // As a header, the banner scrolls with the list.
        memberListAdapter.addHeaderView(banner);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity()));
        recyclerView.setAdapter(memberListAdapter);
        memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IMemberProvider provider = memberProvider();
                if (provider != null) {
                    // The position indexes memberList and picks the conference id sent to the
                    // detail page.
                    provider.goMemberDetailActivity(getHoldingActivity(), memberList.get(position).getId());
                }
            }
        });

        memberTypeAdapter = new MemberTypeAdapter(memberTypeList);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getHoldingActivity(), LinearLayoutManager.HORIZONTAL, false));
        typeRecyclerView.setAdapter(memberTypeAdapter);
        memberTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap on the chosen type shows every type again.
                typePosition = position == typePosition ? -1 : position;
                memberTypeAdapter.setSelectedIndex(typePosition);
                refresh();
            }
        });

        smartRefreshLayout.setRefreshHeader(new ClassicsHeader(getHoldingActivity()));
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The banner reloads along with the list on a pull.
                getMvpPresenter().requestBanner();
                refresh();
                // The header closes 2000 ms after the pull, whether or not the answers have come.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so memberList appends the next page; for example, from
                // page 1 a load more asks for page 2.
                page++;
                requestList();
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {
        // Banner, types and the first page are requested before the city is known, so the first
        // list has no city filter.
        getMvpPresenter().requestBanner();
        getMvpPresenter().requestMemberType();
        requestList();
        // The client is kept so onDestroy can release it.
        locationClient = new AMapLocationClient(getHoldingActivity());
        AMapLocationClientOption option = new AMapLocationClientOption();
        // Takes one fix only, in high-accuracy mode; any later city change comes from the picker.
        option.setOnceLocation(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(location -> {
            // A failed fix, or one that arrives with no attached presenter, is dropped and the
            // city stays unchanged.
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS && getMvpPresenter() != null) {
                getMvpPresenter().requestLocation(location.getLatitude(), location.getLongitude());
            }
        });
        locationClient.startLocation();
    }

    @OnClick({R2.id.tv_member_city, R2.id.tv_member_search, R2.id.tv_member_add})
    void onViewClicked(View view) {
        IMemberProvider provider = memberProvider();
        if (provider == null) {
            return;
        }
        if (view.getId() == R.id.tv_member_city) {
            provider.goToCityActivity(getHoldingActivity());
        } else if (view.getId() == R.id.tv_member_search) {
            Bundle bundle = new Bundle();
            // The panel gets the type position, not the type id.
            bundle.putInt("member_type_select", typePosition);
            provider.goToMemberSearchActivity(getHoldingActivity(), bundle);
        } else if (view.getId() == R.id.tv_member_add) {
            provider.goToMemberAddActivity(getHoldingActivity());
        }
    }

    /**
     * "map_location" also comes from the "my" address map with a MapBean: only the city picker's
     * Map{cityName, cityId} is taken.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MessageEvent event) {
        if ("map_location".equals(event.getCode()) && event.getData() instanceof Map) {
            Map<?, ?> city = (Map<?, ?>) event.getData();
            setCity(String.valueOf(city.get("cityName")), String.valueOf(city.get("cityId")));
        } else if ("map_member_search".equals(event.getCode()) && event.getData() instanceof Map) {
            Map<?, ?> search = (Map<?, ?>) event.getData();
            // Taken as a position in memberTypeList, the same kind of value sent out as
            // member_type_select; -1 means any type.
            typePosition = (Integer) search.get("conference_class_id");
            rangeTimeState = (Integer) search.get("range_time_state");
            startTime = (String) search.get("startTime");
            endTime = (String) search.get("endTime");
            // Keeps the type row's selection in step with the panel's choice.
            memberTypeAdapter.setSelectedIndex(typePosition);
            refresh();
        }
    }

    /**
     * Shows the name, stores the id for requestList and reloads from page 1.
     */
    private void setCity(String name, String id) {
        tvMemberCity.setText(name);
        cityId = id;
        refresh();
    }

    private void refresh() {
        // Back to page 1 so the answer replaces the list instead of appending to it.
        page = 1;
        requestList();
    }

    private void requestList() {
        Map<String, String> filter = new HashMap<>();
        Map<String, String> op = new HashMap<>();
        // An empty cityId adds no city filter.
        if (!cityId.isEmpty()) {
            filter.put("city", cityId);
            op.put("city", "=");
        }
        // The position becomes the type's id only while it is inside memberTypeList; before the
        // types load, or at -1, no type filter is sent.
        if (typePosition >= 0 && typePosition < memberTypeList.size()) {
            filter.put("conference_class_id", String.valueOf(memberTypeList.get(typePosition).getId()));
            op.put("conference_class_id", "=");
        }
        // Sorts by start_time ascending, and filter and op go out as JSON. For example, cityId "5"
        // and type id 3 give {"city":"5","conference_class_id":"3"} and
        // {"city":"=","conference_class_id":"="}, in any key order. State and dates go out as
        // separate arguments.
        getMvpPresenter().requestMemberPuList("start_time", "ASC", page, LIMIT, new Gson().toJson(filter), new Gson().toJson(op),
                rangeTimeState, startTime, endTime);
    }

    private static IMemberProvider memberProvider() {
        // Looked up on each use; it is null when the router finds nothing, which callers check.
        return (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
    }

    @Override
    public void refreshBannerData(List<BannerBean.DataBean> dataBeans) {
        banner.setPages(dataBeans, new BannerViewHolder<BannerBean.DataBean>() {
            @Override
            public View createView(Context context, int position, BannerBean.DataBean data) {
                View page = new CustomViewHolder().createView(context, position, data.getImage());
                // A banner tap hands the whole banner item to GotoDetailUtil.
                page.setOnClickListener(v -> GotoDetailUtil.getInstance().goDetailActivity(getHoldingActivity(), data));
                return page;
            }
        }).start();
    }

    @Override
    public void memberList(MemberListBean.DataBean data) {
        // The first page replaces the list, and later pages are added to its end.
        if (page == 1) {
            memberList.clear();
        }
        memberList.addAll(data.getList());
        memberListAdapter.notifyDataSetChanged();
    }

    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> list) {
        // The types are replaced whole, while typePosition is kept as an index into the new list.
        memberTypeList.clear();
        memberTypeList.addAll(list);
        memberTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLocation(LocationBean.DataBean location) {
        // The located city is shown and filtered on like one picked in the city screen.
        setCity(location.getName(), String.valueOf(location.getId()));
    }

    @Override
    public void onDestroy() {
        // Unregistered here to match the register in initView; the location client is null when
        // initData never ran.
        EventBusUtil.unregister(this);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        super.onDestroy();
    }
}
