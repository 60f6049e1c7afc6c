package com.valmetec.router.RouterCore;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * Navigation into the "my" module, obtained through ARouter as an IProvider. goWebViewActivity
 * takes agreementType 1 for signing, 2 for re-entrustment, 3 for the information confirmation form
 * and 4 for teacher lookup; any other value has no meaning listed here. goMyMainServiceActivity
 * and goMyTeacherServiceActivity take type 1 for logistics, 2 for the work page and 3 for the
 * introduction page, and weburl and title apply when type is 3.
 */
public interface IMyProvider extends IProvider {
    /**
     * 监护地址编辑
     * @param activity
     */
    public  void goCheckAddressEditActivity(Activity activity);

    /**
     * 地址编辑
     */
    public  void goMyAddressEditActivity(Activity activity);

    /**
     * 地址列表
     */
    public  void goMyAddressListActivity(Activity activity,boolean isClickAddress);
    /**
     * 添加地址
     */
    public  void goMyAddressAddActivity(Activity activity);
    /**
     *  申请港培老师
     */
  public  void goMyApplyTeacherActivity(Activity activity);

    /**
     * 加入港培公司
     */
    public  void goMyApplyCompanyActivity(Activity activity);

    /**
     *加入港培个人
     */
    public  void goMyApplyPersonalActivity(Activity activity);

    /**
     * 夫妻店
     */
    public  void goMyWifeActivity(Activity activity);

    /**
     *加入夫妻店
     */
    public  void goMyApplyZhuActivity(Activity activity);

    /**
     * 填写手续
     */
    public  void goMyApplyIntroduceActivity(Activity activity);

    /**
     * 我的主页
     * @param activity
     * @param type 打开的标签
     */
    public  void goMyMemberActivity(Activity activity,int type);

    /**
     * 开业须知
     */
    public  void goToMyOrderInfoActivity(Activity activity);

    /**
     * 开业表单提交
     *
     * @param activity
     */
    public  void goToMyOrderDataActivity(Activity activity, int type);

    /**
     * 我的钥匙
     * @param activity
     */
    public  void goToMyInfoActivity(Activity activity);

    /**
     * 唯一网站
     * @param activity
     */
    public  void goToMyInviteActivity(Activity activity);

    /**
     * 家长报名
     * @param activity
     */
    public  void goToMyReportActivity(Activity activity);

    /**
     * 我的账户
     * @param activity
     */
    public  void goToMyAccountActivity(Activity activity);

    /**
     * 打款信息
     * @param activity
     */
    public  void goToMyBindCardActivity(Activity activity);

    /**
     * 上课时间
     * @param activity
     */
    public  void goToMyCourseTimeActivity(Activity activity);

    /**
     * 团队分
     * @param activity
     */
    public  void goToMyTeamFenActivity(Activity activity);

    /**
     * 地图定位
     * @param activity
     */
    public  void goToMapLocationActivity(Activity activity);

    /**
     * 代表提现
     * @param activity
     */
    public  void goMyDrawMoneyActivity(Activity activity);

    /**
     * 签约证书
     * @param activity
     */
    public  void goMyCertificateActivity(Activity activity);

    /**
     * 学习时长
     * @param activity
     */
    public  void goMyStudyTimeActivity(Activity activity,String startTime,String endTime);

    /**
     * 我的门票
     * @param activity
     */
    public  void goMyTicketActivity(Activity activity);

    /**
     * 银行协议
     * @param activity
     */
    public  void goBankXieYiActivity(Activity activity);

    /**
     * 签约类
     * @param activity
     * @param agreementType 1签约  2 转委托  3 信息确认表  4老师查询
     *
     */
    public  void goWebViewActivity(Activity activity,int agreementType);

    /**
     * 学校类(如果是自制课程的话商品问题会没有，前端班级主讲老师ID\课程号 "")
     * @param activity
     */
    public  void goSchoolDetailActivity(Activity activity,Bundle extras);

    /**
     * 客服
     * @param activity
     */
    public  void goMyShopSchoolActivity(Activity activity);

    /**
     *我的预约
     * @param activity
     */
    public  void goMyClassActivity(Activity activity);

    /**
     *物流详情
     * @param activity
     */
    public  void goGoodsTransportActivity(Activity activity,Bundle extras);

    /**
     *  //分别为objId  orderChangeStatus
     * @param activity
     */
    public  void goGoodsOrderDetailActivity(Activity activity,Bundle extras);

    /**
     *申请退款
     * @param activity
     */
    public  void goOrderApplyRefundActivity(Activity activity,Bundle extra);

    /**
     * 退款详情
     * @param activity
     * @param  objId
     */
    public  void goOrderRefundDetailActivity(Activity activity,int objId);

    /**
     *订单评价
     * @param activity
     */
    public  void goGoodsEvaluateActivity(Activity activity);

    /**
     * 找人验证
     * @param activity
     */
    public  void gotoAddCheckManActivity(Activity activity);
    /**
     * 找人监护信息确认
     * @param activity
     */
    public  void gotoCheckPersonalActivity(Activity activity);

    /**
     * 找人监护信息修改
     * @param activity
     */
    public  void gotoCheckManEditActivity(Activity activity);

    /**
     * 找人监护个人信息
     * @param activity
     */
    public  void gotoCheckManListActivity(Activity activity);

    /**
     * 地址信息获取
     * @param activity
     */
    public  void gotoCheckAddressActivity(Activity activity);

    /**
     * 找人监护地址管理
     * @param activity
     */
    public  void gotoCheckAddressSelectActivity(Activity activity);

    /**
     * 添加找人监护地址
     * @param activity
     */
    public  void gotoAddCheckAddressActivity(Activity activity);

    /**
     * 我的客服
     * @param activity
     */
    public  void gotoManageActivity(Activity activity);

    /**
     * 会员检查
     * @param activity
     * @param qrCode
     */
    public  void goMemberCheckActivity(Activity activity,String qrCode);

    /**
     * 我的报修
     * @param activity
     */
    public  void goMyRepairOrderActivity(Activity activity,String url);

    /**
     * 下属评价
     * @param activity
     */
    public  void gotoMyEvaluationActivity(Activity activity);

    /**
     * 帮助中心
     * @param activity
     */
    public  void gotoHelpActivity(Activity activity);

    /**
     * 关于我们
     * @param activity
     */
    public  void goAboutMyActivity(Activity activity);

    /**
     * 用户填写的所有信息编辑类
     * @param activity
     */
    public  void goAgreementActivity(Activity activity,Bundle extras);

    /**
     * 主服务 type
     * 1 物流，  2工作页面  3介绍页面，type==3使用
     * @activity
     * @weburl
     * @title
     * @type
     */
    public  void goMyMainServiceActivity(Activity activity,String weburl,String title, int type);


    /**
     * 主服务 type
     * 1 物流，  2工作页面  3介绍页面，type==3使用
     * @activity
     * @weburl
     * @title
     * @type
     */
    public  void goMyTeacherServiceActivity(Activity activity,String weburl,String title, int type);
}
