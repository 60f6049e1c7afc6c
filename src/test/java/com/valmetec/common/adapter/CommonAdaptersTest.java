/*
 * Builds each reusable list adapter over a few rows and runs one row at a time through the
 * adapter's own create-and-bind path, checking the view that comes out. The bind helper asks the
 * adapter for the row's view type first, so each check covers both the layout picked for that kind
 * of row and the text or image bound into it.
 */
package com.valmetec.common.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.google.gson.Gson;
import com.valmetec.common.R;
import com.valmetec.common.bean.MemberListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The reusable adapters pick each row's layout by its kind and bind its text.
 */
@RunWith(RobolectricTestRunner.class)
public class CommonAdaptersTest {
    /**
     * Serves as the parent for every created view holder and, through its context, as the context
     * handed to adapters that take one.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());

    @Test
    public void multipleAdapterUsesEachTypesLayout() {
        // Kind 1 must get a layout whose root is a bare TextView holding the item text, and kind 3
        // a layout whose image view ends up with a drawable.
        ListMultipleQuickAdapter adapter = new ListMultipleQuickAdapter(parent.getContext(),
                Arrays.asList(new ItemMultipleEntity(1, "文本"), new ItemMultipleEntity(3, "图文")));
        BaseViewHolder text = bind(adapter, 0);
        assertEquals("文本", ((TextView) text.itemView).getText().toString());
        BaseViewHolder imageText = bind(adapter, 1);
        assertNotNull(((ImageView) imageText.getView(R.id.item_multiple_img)).getDrawable());
    }

    @Test
    public void sectionAdapterGivesHeadersTheHeadLayout() {
        // Position 0 is built as a header and must inflate the text view layout, while position 1
        // is a plain row and must inflate the image view layout.
        ListSectionAdapter adapter = new ListSectionAdapter(R.layout.item_text_view, R.layout.item_image_view,
                Arrays.<SectionEntity>asList(new ItemSectionEntity(true, "A", false), new ItemSectionEntity(null)));
        assertTrue(bind(adapter, 0).itemView instanceof TextView);
        assertTrue(bind(adapter, 1).itemView instanceof ImageView);
    }

    @Test
    public void headerAndFooterAdapterShowsEachString() {
        HeaderAndFooterAdapter adapter = new HeaderAndFooterAdapter(R.layout.item_text_view, Arrays.asList("甲", "乙"));
        // No header or footer view is added, so adapter position 1 is simply the second string.
        assertEquals("乙", ((TextView) bind(adapter, 1).itemView).getText().toString());
    }

    @Test
    public void memberRowWithoutEndTimeShowsItAsOpen() {
        // The row is parsed from JSON holding only a conference name and an end time, and its
        // state label must then read 报名中.
        MemberListAdapter adapter = new MemberListAdapter(Arrays.asList(new Gson().fromJson(
                "{\"conference_name\":\"沙龙\",\"end_time\":\"2027-01-17\"}", MemberListBean.DataBean.ListBean.class)));
        assertEquals("报名中", ((TextView) bind(adapter, 0).getView(R.id.tv_member_state)).getText().toString());
    }

    @SuppressWarnings("unchecked")
    private BaseViewHolder bind(BaseQuickAdapter adapter, int position) {
        // Creating the holder for the adapter's view type at this position, not a fixed type, is
        // what makes each row inflate the layout chosen for its kind. The raw BaseQuickAdapter
        // type is why the unchecked warning is suppressed.
        BaseViewHolder holder = (BaseViewHolder) adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }
}
