/*
 * Collects a conference proposal form, checks it and hands it to MemberAddPresenter as a parameter
 * map. initData asks the presenter for conference types, which come back through memberTypeData
 * and fill the type picker. The teacher arrives as a select_teacher event after the home module's
 * picker is opened, while the address, dates and times are filled by dialogs that write straight
 * into fields and labels. Cover images are picked, shown in the image box and uploaded into
 * upImageList. Pressing submit runs the checks in onViewClicked, then goMemberSubmit reads price,
 * device and sponsor values from SPUtil storage, builds the map and calls requestMemberSubmit; its
 * success callback closes the screen.
 */
package com.valmetec.module_member.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.TimeDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.presenter.MemberAddPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@CreatePresenterAnnotation(MemberAddPresenter.class)
public class MemberAddActivity extends BaseMemberActivity<IMemberContract.MemberAddView, MemberAddPresenter> implements IMemberContract.MemberAddView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R.id.et_add_name)
    EditText etAddName;
    @BindView(R.id.et_add_address)
    EditText etAddAddress;
    @BindView(R.id.et_add_price)
    EditText etAddPrice;
    /**
     * Shows the chosen province, city and district names; the ids behind them are kept in
     * memberProvinceId, memberCityId and memberAreaId.
     */
    @BindView(R.id.tv_add_address)
    TextView tvAddCity;
    @BindView(R.id.tv_add_start_date)
    TextView tvAddStartDate;
    @BindView(R.id.tv_add_start_time)
    TextView tvAddStartTime;
    @BindView(R.id.tv_add_end_date)
    TextView tvAddEndDate;
    @BindView(R.id.tv_add_end_time)
    TextView tvAddEndTime;
    @BindView(R.id.et_add_number)
    EditText etAddNumber;
    /**
     * Shows the teacher name taken from the select_teacher event; tapping it opens the teacher
     * picker.
     */
    @BindView(R.id.iv_add_teacher)
    TextView ivAddTeacher;

    @BindView(R.id.et_add_content)
    EditText etAddContent;
    @BindView(R.id.tv_add_type)
    TextView tvAddType;
    @BindView(R.id.tv_add_member_type)
    TextView tvAddMemberType;
    /**
     * Row holding the live-stream URL field; it is visible only while the activity type is online,
     * and the URL is required only then.
     */
    @BindView(R.id.rl_video_url)
    RelativeLayout rlVideoUrl;
    @BindView(R.id.et_add_video_url)
    EditText etAddVideoUrl;

    //省、市、区 id
    private int memberProvinceId = 0;
    /**
     * Zero means no address has been picked yet. The address dialog sets all three ids together,
     * and submission tests only the province id against 0.
     */
    private int memberCityId = 0;
    private int memberAreaId = 0;
    /**
     * Filled from the stored profile in goMemberSubmit; while it is null, submission stops with a
     * toast.
     */
    private String memberPrice;
    /**
     * 1 for offline and 2 for online, chosen in goMemberSubmit from the activity type label and
     * sent as is_offline.
     */
    private int is_offline;
    //后台传入
    private int memberTypeId = 1;
    /**
     * Receives the uploaded cover URLs. Submission needs it non-empty and needs
     * ImageLoadUtil.uploading to report false for it, and the list itself is sent as
     * conference_cover.
     */
    private List<String> upImageList = new ArrayList<>();
    /**
     * Types from the presenter; memberType holds their names at the same indices, so the index
     * picked in the dialog maps back to an id here.
     */
    private List<MemberTypeBean.DataBean> memberTypeList;
    private String[] memberType;// 会务类型名称
    /**
     * JSON array holding one object: the selected teacher's map without teacher_name. It is null
     * until the first select_teacher event, and submission requires it non-empty.
     */
    private String teacherInfoData;

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to EventBus delivery, which is how receiveEvent gets the teacher choice.
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        // Only the select_teacher event is handled, and its data must be a Map. If teacher_name is
        // absent, the label is cleared and teacherInfoData keeps its earlier value, because the
        // loop below never matches.
        if (event.getCode().equals("select_teacher")) {//接收 选择老师集合
            Map<String, Object> map = (Map) event.getData();
            String teacherName = (String) map.get("teacher_name");
            ivAddTeacher.setText(teacherName);
            // The name entry is removed through the iterator, so the map can change while it is
            // walked without a ConcurrentModificationException; what remains are the teacher's
            // other fields.
            Iterator<String> iterator = map.keySet().iterator();
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (key.equals("teacher_name")) {
                    iterator.remove();
                    // Wrapping the map in a one-element array makes Gson write a JSON array; a map
                    // left holding only key a with value 1 becomes [{"a":1}].
                    Map[] maps=new Map[]{map};
                    teacherInfoData = new Gson().toJson(maps);
                }
            }

        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("发起会务");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(view -> finish());
        // upImageList and the image box are kept in step by index. Delete removes the same
        // position from both lists.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int index, String url, String path, int type, String longImage) {
                // Each removal is guarded by its own list's size, so an index the other list lacks
                // is skipped instead of throwing.
                if (index < zzImageBox.getCount()) {
                    zzImageBox.removeImage(index);
                }
                if (index < upImageList.size()) {
                    upImageList.remove(index);
                }
            }

            @Override
            public void onAddClick() {
                // Nine is the picker's limit per selection. A full box refuses the batch, and a
                // batch is added only until the box holds nine.
                ImageSelectUtil.getInstance().getImageList(getThis(), 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> images) {
                        // Example: with 7 pictures in the box and 4 picked, the loop adds 2 and
                        // stops, and the other 2 are neither shown nor uploaded.
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }
                        for (int i = 0; i < images.size() && zzImageBox.getCount() < 9; i++) {
                            zzImageBox.addImage(images.get(i));
                            // Uploads may finish in any order; each URL takes its picture's place.
                            ImageLoadUtil.getInstance().uploadInto(getThis(), images.get(i), upImageList);

                        }

                    }
                });
            }

            @Override
            public void onImageClick(int index, String url, String path, int type, ImageView imageView, String longImage) {
            }
        });
    }

    @Override
    protected void initData() {
        // Types load once at start. Until memberTypeData receives a non-empty list, memberType is
        // null and memberTypeId keeps its default of 1.
        getMvpPresenter().requestMemberType();
    }

    @Override
    public MemberAddActivity getThis() {
        return this;
    }

    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> list) {
        // A null or empty list returns early and leaves any earlier types and id as they were.
        if (list == null || list.size() == 0) {
            return;
        }
        memberTypeList = list;
        // This id is sent if the user never opens the type dialog.
        memberTypeId = memberTypeList.get(0).getId();
        memberType = new String[memberTypeList.size()];
        for (int i = 0; i < memberTypeList.size(); i++) {
            memberType[i] = memberTypeList.get(i).getName().toString();
        }
    }

    @Override
    public void memberSubmitState(List<BaseBean.DataBean> list) {
        // Any success callback shows the toast and closes the screen; the returned list is not
        // read.
        ToastUtils.showShort("发起会务成功");
        finish();
    }

    @Override
    public void memberAddress(List<MemberAddressBean.DataBean> list) {

    }

    /**
     * One handler for every tappable field and for the submit button, told apart by view id;
     * clicks reach it through the binding's debouncing listeners.
     */
    @OnClick({R.id.tv_add_type, R.id.tv_add_address, R.id.tv_add_start_date, R.id.tv_add_start_time, R.id.tv_add_end_date, R.id.tv_add_end_time, R.id.iv_add_teacher,  R.id.tv_add_member_type,
            R.id.tv_btn_add_member})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_type) {// 活动类型
            // The chosen label is stored as text in tvAddType and compared again in
            // goMemberSubmit, so these strings must match the ones checked there.
            final String[] type = new String[]{"线上", "线下"};
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("活动类型：");
            builder.setItems(type, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvAddType.setText(type[which]);
                    if (type[which].equals("线上")) {
                        rlVideoUrl.setVisibility(View.VISIBLE);
                    } else if (type[which].equals("线下")) {
                        rlVideoUrl.setVisibility(View.GONE);
                    }

                }
            });
            // Not cancelable: back and outside taps are ignored, and the dialog closes only when
            // an item is chosen.
            builder.setCancelable(false);
            builder.show();

        }else if (view.getId() == R.id.tv_add_member_type) {// 会务类型
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("会务类型：");
            // Relies on memberTypeData having filled memberType and memberTypeList; the index
            // which selects both the label and the id because the two share indices.
            builder.setItems(memberType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvAddMemberType.setText(memberType[which]);
                    MemberTypeBean.DataBean memberType = memberTypeList.get(which);
                    memberTypeId = memberType.getId();

                }
            });
            builder.setCancelable(false);
            builder.show();

        } else if (view.getId() == R.id.tv_add_address) {// 地址
            getAddressInfo(tvAddCity);
        } else if (view.getId() == R.id.tv_add_start_date) {//开始日期
            selectDate(tvAddStartDate);
        } else if (view.getId() == R.id.tv_add_start_time) {// 开始时间
            selectTime(tvAddStartTime);
        } else if (view.getId() == R.id.tv_add_end_date) {//结束日期
            selectDate(tvAddEndDate);
        } else if (view.getId() == R.id.tv_add_end_time) {// 结束时间
            selectTime(tvAddEndTime);
        } else if (view.getId() == R.id.iv_add_teacher) {//老师
            // Looks up the home module's provider by route path, and the tap does nothing if none
            // is found. The choice comes back later through receiveEvent.
            IHomeProvider provider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (provider != null) {
                provider.gotoSelectTeacherActivity(getThis());
            }
        } else if (view.getId() == R.id.tv_btn_add_member) {//发起会务确认
            // Checks run in this order and stop with a toast at the first failure. Only when all
            // of them pass does goMemberSubmit run, and it adds its own stream URL and price
            // checks.
            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写人数");
                return;
            }

            if (tvAddType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请选择活动类型");
                return;
            }
            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入活动人数");
                return;
            }
            if (teacherInfoData == null || teacherInfoData.isEmpty()) {
                ToastUtils.showShort("请选择老师");
                return;
            }

            if (memberProvinceId == 0) {
                ToastUtils.showShort("请选择地址");
                return;
            }
            if (etAddAddress.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入详细地址");
                return;
            }

            if (upImageList.size() == 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }
            // Refuses to submit while ImageLoadUtil reports uploads for this list as unfinished.
            if (ImageLoadUtil.uploading(upImageList)) {
                ToastUtils.showShort("图片未上传完成");
                return;
            }
            goMemberSubmit();


        }
    }

    /**
     * The price is not taken from the form. It comes from the stored profile's conference_price:
     * the first value for offline, the second for online. If the profile or the price is missing,
     * as for a user who runs no sponsor, nothing is sent.
     */
    private void goMemberSubmit() {
        int sponsor_id;

        // Profile stored under SP_PERSONAL_INFO; it may be null, and then no price is read.
        UserInfoBean.DataBean personal_info = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        // The activity type is read back from its label; an empty label cannot reach here because
        // onViewClicked rejects it.
        if (tvAddType.getText().toString().trim().equals("线下")) {
            is_offline = 1;
            if (personal_info != null && personal_info.getConference_price() != null) {
                memberPrice = personal_info.getConference_price().get_$1();
            }

        } else if (tvAddType.getText().toString().trim().equals("线上")) {
            is_offline = 2;
            if (personal_info != null && personal_info.getConference_price() != null) {
                memberPrice = personal_info.getConference_price().get_$2();
            }
        }
        // Example: online with an empty URL field stops here with a toast, before the price check
        // and before any parsing.
        if (is_offline == 2) {
            if (etAddVideoUrl.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入直播地址");
                return;
            }
        }

        if (memberPrice == null) {
            ToastUtils.showShort("请先申请成为主办方");
            return;
        }

        // The stored device id is sent as token and is empty text when nothing is stored; the
        // sponsor id falls back to -1.
        String devices_id = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        sponsor_id = (int) SPUtil.get(getThis(), SPKey.SP_SPONSOR_ID, -1);
        Map<String, Object> parmars = new HashMap<>();//token、会务名称、类型、封面、人数、老师、发起人ID、省、市、区、地址、开始时间、结束时间、宣传语、收费、详情、终端
        // parseInt throws NumberFormatException for a count that is not a whole number, and
        // Double.valueOf does the same for a price string that is not numeric.
        int totalNum = Integer.parseInt(etAddNumber.getText().toString().trim());
        double money = Double.valueOf(memberPrice);
        parmars.put("token", devices_id);
        parmars.put("conference_name", etAddName.getText().toString().trim());
        parmars.put("conference_class_id", memberTypeId);
        // The URL list itself goes into the map, not a joined string.
        parmars.put("conference_cover", upImageList);
        parmars.put("conference_total_num", totalNum);
        parmars.put("lecturer", teacherInfoData);
        parmars.put("sponsor_id", sponsor_id);
        parmars.put("province", memberProvinceId);
        parmars.put("city", memberCityId);
        parmars.put("area", memberAreaId);
        parmars.put("address", etAddAddress.getText().toString().trim());
        // Date and time labels are joined with one space, giving yyyy-MM-dd HH:mm:ss once both
        // pickers have been used.
        parmars.put("start_time", tvAddStartDate.getText().toString().trim() + " " + tvAddStartTime.getText().toString().trim());
        parmars.put("end_time", tvAddEndDate.getText().toString().trim() + " " + tvAddEndTime.getText().toString().trim());
        parmars.put("describe", "报名须知:");
        parmars.put("price", money);
        parmars.put("detail", etAddContent.getText().toString().trim());
        // device is always 3 and describe always the same fixed text, whatever the form holds.
        parmars.put("device", 3);
        parmars.put("is_offline", is_offline);
        parmars.put("live_streaming_url", etAddVideoUrl.getText().toString().trim());
        getMvpPresenter().requestMemberSubmit(parmars);
    }

    /**
     * 省市区选择
     */
    private void getAddressInfo(TextView addressInfoTv) {
        AddressDataDialog.Builder addressDataDialog = new AddressDataDialog.Builder(MemberAddActivity.this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String county, int provinceId, int cityId, int areaId) {
                        // The three ids are replaced together on each choice, and the label shows
                        // the names joined with no separator.
                        memberProvinceId = provinceId;
                        memberCityId = cityId;
                        memberAreaId = areaId;
                        addressInfoTv.setText(province + city + county);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                    // This overload without ids stores nothing; only the one with ids updates the
                    // fields.
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String county) {

                    }

                });
        addressDataDialog.show();
    }

    /**
     * 选择日期
     */
    private void selectDate(TextView dateTv) {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // Starts from the current instant, so only the date fields set below
                        // matter once the yyyy-MM-dd pattern drops the time.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // DateDialog gives a 1-based month while Calendar counts from 0: month 3
                        // becomes index 2 and is formatted back as 03.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String dateString = dateFormat.format(calendar.getTime());
                        dateTv.setText(dateString);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    /**
     * 选择时间
     */
    private void selectTime(TextView timeTv) {
        new TimeDialog.Builder(this)
                .setTitle(getString(R.string.time_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                // 设置取消按钮文本
                .setCancel(getString(R.string.common_cancel))
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                        // Only the time-of-day fields are set; the date part is today's and is
                        // dropped by the HH:mm:ss pattern, so hour 9, minute 5 and second 0 show
                        // as 09:05:00.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);
                        Date date = calendar.getTime();
                        if (calendar.getTime() != null) {
                            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
                            String dateString = dateFormat.format(date);
                            timeTv.setText(dateString);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }


}
