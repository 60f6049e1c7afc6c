/*
 * Shows one goods item's detail page inside a host activity. On attach it takes the goods id from
 * the host, asks the presenter for the detail, and refreshGoodsDetail fills the banner, prices,
 * HTML description and the first two experiences and comments, then builds the flat spec list.
 * Images in the HTML description load on background tasks that resize their drawables and re-set
 * the text. Shared fields such as goodsSpecId, stockNum and goodsPrice carry the current SKU from
 * the refresh and the spec sheet to the buy and share handlers. Those handlers pack the fields
 * into Bundles and navigate through router providers.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CommentsAdapter;
import com.project.module_shop.adpter.GoodSpecAdapter;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodSpecBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodDetailPresenter;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The presenter class comes from the annotation, and this fragment is also its view. Data arrives
 * through refreshGoodsDetail, and user actions go through onViewClicked and the listeners it wires
 * on the bottom-sheet spec dialog.
 */
@CreatePresenterAnnotation(GoodDetailPresenter.class)
public class FragmentGoodDetail extends BaseShopFragment<ShopContract.GoodDetailView, GoodDetailPresenter> implements ShopContract.GoodDetailView {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_comments_num)
    TextView tv_comments_num;

    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(R2.id.tv_good_sales)
    TextView tvGoodSales;
    @BindView(R2.id.tv_detail_good_content)
    TextView tvDetailGoodContent;

    /**
     * Created once in initView with the spec layout. Each time it opens, onViewClicked looks up
     * its children again and re-wires them.
     */
    private BottomSheetDialog bottomSheetDialog;

    private String goodsImgUrl;//商品封面地址
    private String goodsName;//商品名称
    private String goodsPrice;//商品价格
    private CommentsAdapter commentsAdapter;
    /**
     * Stock of the current SKU. It starts at 0, so the buy button refuses to proceed until a SKU
     * with stock has been loaded or picked.
     */
    private int stockNum = 0; //库存
    /**
     * Set only in onAttach. If the host is neither supported activity, it stays 0 and 0 is the id
     * requested and sent on.
     */
    private int goodsId;
    /**
     * Id of the current SKU. It starts as the first spec_list entry and is replaced when a sheet
     * selection matches another SKU.
     */
    private int goodsSpecId;
    /**
     * Flat list of spec group headers, each followed by its items. It stays null when the detail
     * has no spec data, which the style click reports with a toast.
     */
    private ArrayList<GoodSpecBean> goodSpecBeanList;
    /**
     * Every SKU of the goods. A SKU is matched by its spec_sku_id against the item ids selected in
     * the sheet.
     */
    private List<GoodDetailBean.DataBean.SpecDataBean.SpecListBean> specList;
    private String specType;
    @BindView(R2.id.tv_detail_good_courier)
    TextView tvDetailGoodCourier;
    @BindView(R2.id.tv_detail_sheng)
    TextView tvDetailSheng;
    @BindView(R2.id.tv_detail_zhuan)
    TextView tvDetailzhuan;
    @BindView(R2.id.tv_your_price)
    TextView tvYourPrice;

    /**
     * The layout has exactly two experience slots and two comment slots. getCommentsAndExperience
     * fills them from the first two list entries and hides whatever is unused.
     */
    @BindView(R2.id.experience_user_head1)
    GlideImageView experience_user_head1;
    @BindView(R2.id.experience_user_head2)
    GlideImageView experience_user_head2;
    @BindView(R2.id.experience_user_name1)
    TextView experience_user_name1;
    @BindView(R2.id.experience_user_name2)
    TextView experience_user_name2;
    @BindView(R2.id.glideImageView_big1)
    GlideImageView glideImageViewBig1;
    @BindView(R2.id.glideImageView_big2)
    GlideImageView glideImageViewBig2;
    @BindView(R2.id.experience_content1)
    TextView experience_content1;
    @BindView(R2.id.experience_content2)
    TextView experience_content2;

    @BindView(R2.id.comments_user_head1)
    GlideImageView comments_user_head1;
    @BindView(R2.id.comments_user_head2)
    GlideImageView comments_user_head2;
    @BindView(R2.id.comments_user_name1)
    TextView comments_user_name1;
    @BindView(R2.id.comments_user_name2)
    TextView comments_user_name2;
    @BindView(R2.id.comments_user_text1)
    TextView comments_user_text1;
    @BindView(R2.id.comments_user_text2)
    TextView comments_user_text2;

    @BindView(R2.id.ll_comments)
    LinearLayout ll_comments;
    @BindView(R2.id.rl_comments_two)
    RelativeLayout rl_comments_two;

    @BindView(R2.id.ll_experience)
    LinearLayout ll_experience;
    @BindView(R2.id.rl_experience_two)
    RelativeLayout rl_experience_two;

    /**
     * The struck-through original price on the page. Its text carries a three-character label
     * before the price.
     */
    @BindView(R2.id.tv_line_price)
    CustomTextView tvLinePrice;

    /**
     * Raw line price of the first spec entry. The page-level share sends it without the currency
     * sign.
     */
    private String linePrice;

    /**
     * The Bundle is stored as the fragment arguments, but this class reads no key from it; the
     * goods id comes from the host activity in onAttach.
     */
    public static Fragment newInstance(Bundle args) {
        FragmentGoodDetail fragment = new FragmentGoodDetail();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // UpdateBagDetailActivity is checked before GoodsDetailActivity. Any other host leaves
        // goodsId unchanged.
        if(context instanceof UpdateBagDetailActivity){
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();
        }else if (context instanceof GoodsDetailActivity ){
            goodsId = ((GoodsDetailActivity)context).getGoodsId();
        }

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.ft_good_detail;
    }

    @Override
    protected void initView(View mView) {
        // The dialog needs an activity context, so it is built here rather than in a field
        // initializer.
        bottomSheetDialog = new BottomSheetDialog(getHoldingActivity());
        bottomSheetDialog.setContentView(R.layout.dialog_goods_style);
    }

    @Override
    protected void initData() {
        // Runs after onAttach has set goodsId. refreshGoodsDetail is this view's method that takes
        // the resulting detail data.
        getMvpPresenter().requestGoodDetail(goodsId);
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean dataBean) {
        if(dataBean == null)return;
        if(dataBean.getGoods() == null)return;

        getCommentsAndExperience(dataBean);

        specType = dataBean.getGoods().getSpec_type();
        this. goodsImgUrl = dataBean.getGoods().getImg_url();//商品封面地址
        this.goodsName = dataBean.getGoods().getGoods_name();//商品名称
        // Only the first spec entry is read here. It is the default price until a sheet selection
        // overwrites goodsPrice.
        this.goodsPrice = dataBean.getGoods().getSpec().get(0).getGoods_price();//商品价格
        this.linePrice = dataBean.getGoods().getSpec().get(0).getLine_price();

        tvDetailGoodPrice.setText("¥ "+goodsPrice);
        tvLinePrice.setText("原价:"+linePrice);
        // The range starts at index 3, just after the three-character label, and ends at the text
        // length. For a line price of "99.00" the text has 8 characters, so the range 3..8 covers
        // exactly the price.
        tvLinePrice.setCTDeleteLines(3, tvLinePrice.getText().length());
        tvGoodSales.setText(dataBean.getGoods().getPayed_num()+"人已付款");
        tvYourPrice.setText("赚 "+dataBean.getGoods().getSpec().get(0).getYour_price());

        tvDetailGoodName.setText(dataBean.getGoods().getGoods_name());
        tvDetailGoodCourier.setText("快递:"+dataBean.getFreight()+"(偏远地区根据实际情况计算)");
        // Both the saving text and the earning text show the same your_price value.
        tvDetailSheng.setText("(省"+dataBean.getGoods().getSpec().get(0).getYour_price()+"元)");
        tvDetailzhuan.setText("(赚"+dataBean.getGoods().getSpec().get(0).getYour_price()+"元)");
        // imgs_url is a comma-separated string. For example, "a.jpg,b.jpg" splits into two banner
        // pages, and a single URL gives one page. Auto play is turned off.
        if(dataBean.getGoods() != null && !dataBean.getGoods().getImgs_url().isEmpty()){
            List<String> imgs_url = Arrays.asList(dataBean.getGoods().getImgs_url().split(","));
            banner.setAutoPlay(false)
                    .setBannerStyle(1)//指示器样式（有多种样式）
                    .setBannerAnimation(Transformer.Scale)//过渡动画（有多种效果）
                    .setIndicatorGravity(6)//指示器位置（左中右）
                    .setPages(imgs_url, new CustomDefaultViewHolder())//数据，布局样式接口
                    .start();//开启轮播
        }

        // fromHtml calls the image getter synchronously for each img tag. The getter returns an
        // empty drawable at once, so the text shows now and the images appear later.
        if(dataBean.getGoods().getContent() != null && !dataBean.getGoods().getContent().isEmpty()){
            // 加载大图
            NetworkImageGetter imgGetter = new NetworkImageGetter();

            // 解析带img标签的HTML文本
            Spanned span = Html.fromHtml(dataBean.getGoods().getContent(), imgGetter, null);

            // 将Span设置并显示
            tvDetailGoodContent.setGravity(Gravity.START);//取消居中
            tvDetailGoodContent.setText(span);
        }


        // Without spec data this returns here. goodSpecBeanList then stays null, and stockNum and
        // goodsSpecId keep their previous values.
        GoodDetailBean.DataBean.SpecDataBean specData = dataBean.getSpecData();
        if(specData == null)return;
        specList = specData.getSpec_list();
        // The first SKU gives the default stock and spec id used by the page's buy button. An
        // empty list keeps stockNum at 0, so buying is refused.
        if(specList.size() > 0){
            stockNum = specList.get(0).getForm().getStock_num();
            goodsSpecId = specList.get(0).getGoods_spec_id();
        }

        // This builds a header entry for each group, followed by that group's items, with the
        // first item of each group preselected. For example, Color[Red, Blue] and Size[S, M] give
        // [Color, Red*, Blue, Size, S*, M]. Each item carries its group name as headerName, which
        // the sheet uses to keep one selection per group.
        goodSpecBeanList = new ArrayList<>();
        if(specData.getSpec_attr().size() > 0){
            for (int i = 0; i < specData.getSpec_attr().size(); i++) {
                GoodSpecBean specBean = new GoodSpecBean(true,specData.getSpec_attr().get(i));
                goodSpecBeanList.add(specBean);
                for (int j = 0; j < specData.getSpec_attr().get(i).getSpec_items().size(); j++) {
                    GoodSpecBean specBean1 = new GoodSpecBean(specData.getSpec_attr().get(i).getSpec_items().get(j));
                    if(j == 0){
                        specBean1.setSpecSelect(true);
                    }else {
                        specBean1.setSpecSelect(false);
                    }
                    specBean1.setHeaderName(specData.getSpec_attr().get(i).getGroup_name());
                    goodSpecBeanList.add(specBean1);
                }
            }
        }

    }

    /**
     * Fills the two experience slots and the two comment slots. Two or more entries fill both
     * slots from indexes 0 and 1. Exactly one entry hides the second slot. An empty or null list
     * hides the whole block.
     */
    private void getCommentsAndExperience(GoodDetailBean.DataBean dataBeans) {
        if(dataBeans.getExperience() != null){
            if(dataBeans.getExperience().size() >=2){
                GoodDetailBean.DataBean.ExperienceBean bean1 = dataBeans.getExperience().get(0);
                GoodDetailBean.DataBean.ExperienceBean bean2 = dataBeans.getExperience().get(1);
                // Only the first image of the comma-separated list is shown, with shop_main_bg as
                // the fallback drawable.
                if(!bean1.getImages().isEmpty()){
                    String []string = bean1.getImages().split(",");
                    glideImageViewBig1.load(string[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(bean1.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(bean1.getContent());
                experience_user_name1.setText(bean1.getUser().getNickname());

                // 多张图片以逗号分隔，只显示第一张
                glideImageViewBig2.load(bean2.getImages() == null ? null : bean2.getImages().split(",")[0]);
                experience_user_head2.loadCircle(bean2.getUser().getAvatar());
                experience_content2.setText(bean2.getContent());
                experience_user_name2.setText(bean2.getUser().getNickname());
            }else if(dataBeans.getExperience().size() == 1){
                GoodDetailBean.DataBean.ExperienceBean bean1 = dataBeans.getExperience().get(0);
                rl_experience_two.setVisibility(View.GONE);
                if(!bean1.getImages().isEmpty()){
                    String []string = bean1.getImages().split(",");
                    glideImageViewBig1.load(string[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(bean1.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(bean1.getContent());
                experience_user_name1.setText(bean1.getUser().getNickname());
            }else if(dataBeans.getExperience().size() == 0){
                ll_experience.setVisibility(View.GONE);
            }
        }else {
            ll_experience.setVisibility(View.GONE);
        }

        if(dataBeans.getComments() != null){
            // The count shown is the size of the returned comment list, so it is the number of
            // entries delivered, not a separate total.
            tv_comments_num.setText("买家评价（"+dataBeans.getComments().getList().size()+"）");
            if(dataBeans.getComments().getList().size() >= 2){
                GoodDetailBean.DataBean.CommentsBean.ListBean bean1 = dataBeans.getComments().getList().get(0);
                GoodDetailBean.DataBean.CommentsBean.ListBean bean2 = dataBeans.getComments().getList().get(1);
                comments_user_head1.loadCircle(bean1.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(bean1.getNickname());
                comments_user_text1.setText(bean1.getContent());

                comments_user_head2.loadCircle(bean2.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name2.setText(bean2.getNickname());
                comments_user_text2.setText(bean2.getContent());
            }else if(dataBeans.getComments().getList().size() == 1){
                rl_comments_two.setVisibility(View.GONE);
                GoodDetailBean.DataBean.CommentsBean.ListBean bean1 = dataBeans.getComments().getList().get(0);
                comments_user_head1.loadCircle(bean1.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(bean1.getNickname());
                comments_user_text1.setText(bean1.getContent());
            }else if(dataBeans.getComments().getList().size() == 0){
                ll_comments.setVisibility(View.GONE);
            }
        }else {
            ll_comments.setVisibility(View.GONE);
        }
    }

    /**
     * Html.ImageGetter for the description. It hands each img source to its own LoadImage task
     * together with the LevelListDrawable it returns, and that drawable stays empty until the task
     * adds a level.
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        @Override
        public Drawable getDrawable(String s) {
            LevelListDrawable result = new LevelListDrawable();
            LoadImage task = new LoadImage();
            task.execute(s, result);
            return result;
        }
    }

    /**
     * Downloads one description image off the main thread. onPostExecute then runs on the UI
     * thread, where it fills the drawable and refreshes the description TextView.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;

        @Override
        protected Bitmap doInBackground(Object... params) {
            // The parameter order must match the call in getDrawable: index 0 is the URL string
            // and index 1 is the target drawable.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            // try-with-resources closes the stream. Any failed URL or read returns null, and the
            // drawable is then left empty.
            try (InputStream is = new URL(source).openStream()) {
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // 计算缩放比例
                float scale = (float) ScreenUtil.getScreenWidth(getHoldingActivity()) / (float) bitmap.getWidth();
                BitmapDrawable d = new BitmapDrawable(bitmap);
                // The bitmap is registered for level range 1 to 1. setLevel(1) below selects it,
                // and the drawable shows nothing until then.
                mDrawable.addLevel(1, 1, d);
                // 调整LevelListDrawable 大小（根据图片大小）
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getHoldingActivity()), (int) (bitmap.getHeight() * scale));
                mDrawable.setLevel(1);
                // 重新设置文本以刷新已加载的图片
                CharSequence t = tvDetailGoodContent.getText();
                tvDetailGoodContent.setText(t);
            }
        }
    }

    /**
     * The annotation binds four R2 ids, and the body tells the views apart by comparing with the
     * matching R ids. The branches open the spec sheet, open the service page, buy one unit
     * directly, or share.
     */
    @OnClick({R2.id.rl_select_style,R2.id.iv__btn_kefu,R2.id.ll_btn_buy,R2.id.ll_btn_share})
    public void onViewClicked(View view) {
        if(view.getId() == R.id.rl_select_style){
            // This is null when the detail had no spec data, or before any detail has arrived.
            if(goodSpecBeanList == null) {
                ToastUtils.showShort("没有规格");
                return;
            }
            // The dialog's child views are looked up here on every opening. The price fields
            // always start from the first SKU, and the quantity resets to 1.
            if(bottomSheetDialog == null)return;

            ImageView cancelView = bottomSheetDialog.findViewById(R.id.iv_style_cancel);
            TextView tvsheng = bottomSheetDialog.findViewById(R.id.tv_detail_sheng);
            TextView tvzhuan = bottomSheetDialog.findViewById(R.id.tv_detail_zhuan);
            GlideImageView ivGoodImage = bottomSheetDialog.findViewById(R.id.iv_good_image);
            TextView nowPrice = bottomSheetDialog.findViewById(R.id.tv_now_price);
            TextView getPrice = bottomSheetDialog.findViewById(R.id.tv_get_price);
            TextView yourPrice = bottomSheetDialog.findViewById(R.id.tv_your_price);
            TextView linePrice = bottomSheetDialog.findViewById(R.id.tv_line_price);
            // OR-ing in the flag keeps the view's existing paint flags while adding the
            // strike-through.
            linePrice.setPaintFlags(linePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            if(specList != null && specList.size() >0){
                nowPrice.setText("¥"+specList.get(0).getForm().getGoods_price());
                getPrice.setText("¥"+specList.get(0).getForm().getYour_price());
                tvsheng.setText("(省"+specList.get(0).getForm().getYour_price()+"元)");
                tvzhuan.setText("(赚"+specList.get(0).getForm().getYour_price()+"元)");
                yourPrice.setText("到手价：¥"+specList.get(0).getForm().getGoods_price());
                linePrice.setText("¥"+specList.get(0).getForm().getLine_price());
                ivGoodImage.load(specList.get(0).getForm().getImgshow(),R.drawable.shop_main_bg,4);
            }

            ParityAddDelView parityAddDelView = bottomSheetDialog.findViewById(R.id.parityAddDelView);
            RecyclerView dialogRecyclerView = bottomSheetDialog.findViewById(R.id.dialogRecyclerView);
            LinearLayout ll_btn_submit = bottomSheetDialog.findViewById(R.id.ll_btn_submit);
            LinearLayout ll_btn_share = bottomSheetDialog.findViewById(R.id.ll_btn_share);
            ImageView btnKf = bottomSheetDialog.findViewById(R.id.iv_btn_kefu);

            if(parityAddDelView != null)parityAddDelView.setNumber(1);

            // The grid has three columns and shares goodSpecBeanList with the fields. Selections
            // made in the sheet therefore change the list itself, not a copy.
            GridLayoutManager layoutManager = new GridLayoutManager(getHoldingActivity(), 3);
            GoodSpecAdapter gooodspecAdapter = new GoodSpecAdapter(goodSpecBeanList);
            if(dialogRecyclerView != null){
                dialogRecyclerView.setLayoutManager(layoutManager);
                dialogRecyclerView.setAdapter(gooodspecAdapter);
            }

            // Header clicks are ignored. A click on an item clears every selection with the same
            // headerName, then marks the clicked item. All selected item ids are then joined with
            // "_" in list order, for example items 12 and 30 give "12_30". That key is compared
            // with each SKU's spec_sku_id. A match updates stockNum, goodsSpecId, goodsPrice and
            // the sheet's price views, and no match keeps the previous values.
            gooodspecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    GoodSpecBean specBean = (GoodSpecBean) adapter.getData().get(position);
                    String headerName = specBean.getHeaderName();
                    if(!specBean.isHeader() ){
                        for (int i = 0; i < goodSpecBeanList.size(); i++) {
                            if(goodSpecBeanList.get(i).getHeaderName().equals(headerName)){
                                if(goodSpecBeanList.get(i).isSpecSelect()){
                                    goodSpecBeanList.get(i).setSpecSelect(false);
                                }
                            }
                        }
                        specBean.setSpecSelect(true);
                        gooodspecAdapter.notifyDataSetChanged();
                        StringBuilder item_id = new StringBuilder();
                        for (int i = 0; i < goodSpecBeanList.size(); i++) {
                            if(goodSpecBeanList.get(i).isSpecSelect()){
                                item_id.append(goodSpecBeanList.get(i).getSpecItemsBean().getItem_id()).append("_");
                            }
                        }
                        if(item_id.length() > 0 && specList != null && specList.size() > 0){
                            // Drops the trailing "_" that the join loop leaves after the last id.
                            String string = item_id.substring(0,item_id.length() -1);
                            for (int i = 0; i < specList.size(); i++) {
                                if(specList.get(i).getSpec_sku_id().equals(string)){
                                    GoodDetailBean.DataBean.SpecDataBean.SpecListBean specBeans = specList.get(i);
                                    stockNum = specBeans.getForm().getStock_num();
                                    goodsSpecId = specBeans.getGoods_spec_id();
                                    goodsPrice = specBeans.getForm().getGoods_price();

                                    nowPrice.setText("¥"+specList.get(i).getForm().getGoods_price());
                                    getPrice.setText("¥"+specList.get(i).getForm().getYour_price());
                                    tvsheng.setText("(省"+specList.get(i).getForm().getYour_price()+"元)");
                                    tvzhuan.setText("(赚"+specList.get(i).getForm().getYour_price()+"元)");
                                    yourPrice.setText("到手价：¥"+specList.get(i).getForm().getGoods_price());
                                    linePrice.setText("¥"+specList.get(i).getForm().getLine_price());
                                    ivGoodImage.load(specList.get(i).getForm().getImgshow(),R.drawable.shop_main_bg,4);
                                }
                            }
                        }
                    }

                }
            });

            // Quantity checks run in order: the stock comparison first, then the zero check. For
            // example, stock 0 with quantity 0 reports insufficient stock.
            if(ll_btn_submit != null){
                ll_btn_submit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(parityAddDelView != null){
                            int goods_num = parityAddDelView.getNumber();
                            if(stockNum < goods_num){
                                ToastUtils.showShort("库存不足，请选择其它商品");
                                return;
                            }
                            if(goods_num == 0) {
                                ToastUtils.showShort("请输入购买数量");
                                return;
                            }

                            // The key goods_spec_id carries the whole buy JSON (spec id, goods id
                            // and amount). The freight JSON repeats only the spec id and amount,
                            // and is serialized with fastjson instead of Gson.
                            Map<String,Object> buynow = new HashMap<>();
                            buynow.put("goods_spec_id",goodsSpecId);
                            buynow.put("goods_id",goodsId);
                            buynow.put("amount",goods_num);
                            String buynow1 = new Gson().toJson(buynow);

                            Map<String,Object> freight = new HashMap<>();
                            freight.put("goods_spec_id",goodsSpecId);
                            freight.put("amount",goods_num);
                            String freightString = JSONObject.toJSONString(freight);

                            Bundle bundle = new Bundle();
                            bundle.putString("goods_spec_id", buynow1);
                            bundle.putInt("goods_num", goods_num);
                            bundle.putString("goods_img", goodsImgUrl);
                            bundle.putString("goods_name", goodsName);
                            bundle.putString("goods_price",goodsPrice);//商品金额
                            bundle.putString("goods_freight",freightString);//商品运费
                            bundle.putString("goods_order_type","1");

                            // The route path resolves to a provider object. If it is null, nothing
                            // happens and the sheet stays open; on success the sheet is dismissed
                            // after navigation.
                            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                            if(provider != null){
                                provider.goGoodsPayActivity(getHoldingActivity(),bundle);
                                if(bottomSheetDialog != null){
                                    bottomSheetDialog.dismiss();
                                }
                            }
                        }
                    }
                });
            }
            if(ll_btn_share != null){
                ll_btn_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goods_img", goodsImgUrl);
                        bundle.putString("goods_name", goodsName);
                        bundle.putString("goods_price", goodsPrice);
                        // linePrice here is the local sheet TextView, which shadows the field. The
                        // shared value is therefore its displayed text including the "¥" prefix.
                        bundle.putString("goods_line_price", linePrice.getText().toString().trim());
                        bundle.putInt("share_type", 3);//默认3：商品
                        bundle.putInt("goods_id", goodsId);
                        IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                        if(provider != null){
                            provider.goGoodsShareActivity(getHoldingActivity(),bundle);
                        }
                    }
                });
            }
            if(cancelView != null){
                cancelView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bottomSheetDialog.dismiss();
                    }
                });
            }
            if(btnKf != null){
                btnKf.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtil.getInstance().showContentDialog(getHoldingActivity(), R.layout.dialog_ke_fu_shop, new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View v) {
                                // The stored user id, read with null as the fallback passed in, is
                                // appended to the mini-program page path as user_id.
                                WxHelper.getInstance().gotoMiniApp("YOUR_MINI_APP_ID", "pages/my/main?user_id="+SPUtil.get(getContext(), SPKey.SP_USER_ID,null),null,0);
                            }
                        });
                    }
                });
            }
            // Shown only after all views are wired. Because setOnClickListener replaces the
            // earlier listener, repeated openings do not stack handlers.
            bottomSheetDialog.show();
        }else if(view.getId() == R.id.iv__btn_kefu){
            // The top-level service button opens the web view page through the my-module provider
            // instead of the dialog used inside the sheet.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if(provider != null){
                provider.goWebViewActivity(getHoldingActivity(), 1);
            }
        }else if(view.getId() == R.id.ll_btn_buy){
            // A direct buy always orders one unit of the current SKU, which is the first SKU
            // unless a sheet selection matched another one. It checks only that stock is at least
            // 1.
            if(stockNum < 1){
                ToastUtils.showShort("库存不足，请选择其它商品");
                return;
            }
            Map<String,Object> buynow = new HashMap<>();
            buynow.put("goods_spec_id",goodsSpecId);
            buynow.put("goods_id",goodsId);
            buynow.put("amount",1);
            String buynow1 = new Gson().toJson(buynow);

            Map<String,Object> freight = new HashMap<>();
            freight.put("goods_spec_id",goodsSpecId);
            freight.put("amount",1);
            String freightString = JSONObject.toJSONString(freight);

            Bundle bundle = new Bundle();
            bundle.putString("goods_spec_id", buynow1);
            bundle.putInt("goods_num", 1);
            bundle.putString("goods_img", goodsImgUrl);
            bundle.putString("goods_name", goodsName);
            bundle.putString("goods_price",goodsPrice);//商品金额
            bundle.putString("goods_freight",freightString);//商品运费
            bundle.putString("goods_order_type","1");

            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if(provider != null){
                provider.goGoodsPayActivity(getHoldingActivity(),bundle);
            }
        }else if(view.getId() == R.id.ll_btn_share){


            // The page-level share sends the raw linePrice field without the currency sign, unlike
            // the sheet's share button.
            Bundle bundle = new Bundle();
            bundle.putString("goods_img", goodsImgUrl);
            bundle.putString("goods_name", goodsName);
            bundle.putString("goods_price", goodsPrice);
            bundle.putString("goods_line_price",linePrice);
            bundle.putInt("share_type", 3);//默认3：商品
            bundle.putInt("goods_id", goodsId);
            IShopProvider provider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if(provider != null){
                provider.goGoodsShareActivity(getHoldingActivity(),bundle);
            }
        }
    }

}
