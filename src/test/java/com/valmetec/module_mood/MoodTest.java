/*
 * Drives the mood tab and the post screen, checking list order, refresh, validation toasts and the
 * stored posts. The tab tests open the main activity, switch to the mood tab and find its
 * fragment's view through moodTab, since the fragment exists only after the tab click. The post
 * tests log in as user 1, offer pictures and click the image box's last child to add and upload
 * them; a submit is blocked until every kept picture has uploaded. Stored posts are read back from
 * the "mood" table with their comma-joined image paths.
 */
package com.valmetec.module_mood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvotix.com.WithBackend;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.core.view.MainTaskActivity;
import com.valmetec.module_mood.view.activity.MoodAddActivity;
import com.valmetec.module_mood.view.fragment.MoodFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The mood tab's posts, and writing a post with
 * pictures, against the backend stand-in.
 */
public class MoodTest extends WithBackend {

    @Test
    public void moodTabShowsThePostsNewestFirstAndAddingGoesToTheAddScreen() throws Exception {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mood).performClick();
        // The fragment is added only after the tab click, so the test polls until moodTab finds
        // it.
        waitFor(() -> moodTab(main) != null);
        View tab = moodTab(main);
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Three seeded posts; the first child must show the newest one.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("会务安排得很好，同学们交流热烈。",
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_mood_content)).getText().toString());

        backend.store().insert("mood", Collections.singletonMap("content", "新的一条"));
        ((SmartRefreshLayout) tab.findViewById(R.id.smartRefreshLayout)).autoRefresh(0);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        waitFor(() -> "新的一条".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_mood_content)).getText().toString()));

        // The title bar's first ImageView is its add control; it starts the post screen with
        // goods_id 0.
        firstImage(tab.findViewById(R.id.myTitleBar)).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MoodAddActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("goods_id", -1));
    }

    @Test
    public void postWithTextAndPicturesIsUploadedAndStoredForTheUser() throws Exception {
        logInAsUser1();
        for (String name : new String[]{"a.png", "b.jpg", "c.gif"}) {
            picture(name);
        }
        MoodAddActivity add = Robolectric.buildActivity(MoodAddActivity.class, new Intent().putExtra("goods_id", 0)).setup().get();
        EditText content = add.findViewById(R.id.et_mood_content);

        // Empty content is checked before pictures, so the first toast asks for text.
        add.findViewById(R.id.submit_btn_mood).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        content.setText("今天学到了很多");
        // The counter shows characters typed over a limit of 500; the seven-character text gives
        // "7/500".
        assertEquals("7/500", ((TextView) add.findViewById(R.id.tv_text_length)).getText().toString());
        waitFor(() -> true);
        add.findViewById(R.id.submit_btn_mood).performClick();
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        // Three pictures are offered, the GIF is dropped, and the two kept ones are uploaded.
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertEquals("the GIF is left out", 2, box.getCount());
        waitFor(() -> backend.store().all("upload", (Map<String, ?>) null).size() == 2);
        Thread.sleep(500);
        waitFor(() -> true);
        add.findViewById(R.id.submit_btn_mood).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(add.isFinishing());
        List<Map<String, Object>> posts = backend.store().all("mood", Collections.singletonMap("content", "今天学到了很多"));
        // Read through Number so the check holds whether the store keeps an Integer or a Long.
        assertEquals(1L, ((Number) posts.get(0).get("user_id")).longValue());
        // The images column is one comma-joined string of upload paths.
        String[] images = ((String) posts.get(0).get("images")).split(",");
        assertEquals(2, images.length);
        assertTrue(images[0].contains("/uploads/"));
    }

    @Test
    public void aRefreshThatFailsLeavesNoOldPostToTap() throws Exception {
        MainTaskActivity main = Robolectric.buildActivity(MainTaskActivity.class).setup().get();
        main.findViewById(R.id.tv_tab_mood).performClick();
        waitFor(() -> moodTab(main) != null);
        RecyclerView list = moodTab(main).findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > 0);
        // Going offline makes the refresh fail, and the list must then hold no rows from before.
        offline();
        ((SmartRefreshLayout) moodTab(main).findViewById(R.id.smartRefreshLayout)).autoRefresh();
        later(5);
        assertEquals(0, list.getChildCount());
    }

    @Test
    public void aFailedUploadKeepsItsPlaceAndTheBoxStopsAtNine() throws Exception {
        logInAsUser1();
        picture("a.png");
        MoodAddActivity add = Robolectric.buildActivity(MoodAddActivity.class, new Intent().putExtra("goods_id", 0)).setup().get();
        ((EditText) add.findViewById(R.id.et_mood_content)).setText("九张图");
        ZzImageBox box = add.findViewById(R.id.zz_image_box);
        offline();
        // Offline makes the single upload fail; the picture stays in the box and blocks the
        // submit.
        box.getChildAt(box.getChildCount() - 1).performClick();
        waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        add.findViewById(R.id.submit_btn_mood).performClick();
        assertEquals("图片未上传完成", ShadowToast.getTextOfLatestToast());

        online();
        // Eight more pictures plus the failed one fill the box to nine.
        for (int i = 1; i < 9; i++) picture("p" + i + ".png");
        box.getChildAt(box.getChildCount() - 1).performClick();
        assertEquals(9, box.getCount());
        waitFor(() -> backend.store().all("upload", (Map<String, ?>) null).size() == 8);
        Thread.sleep(500);
        waitFor(() -> true);
        ((ViewGroup) box.getChildAt(0)).getChildAt(1).performClick();
        add.findViewById(R.id.submit_btn_mood).performClick();
        waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        String images = (String) backend.store().all("mood", Collections.singletonMap("content", "九张图")).get(0).get("images");
        // Eight paths are stored, one for each successful upload.
        assertEquals(8, images.split(",").length);
    }

    /**
     * Returns null until the fragment is added, so callers poll it.
     */
    private static View moodTab(MainTaskActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MoodFragment) {
                return fragment.getView();
            }
        }
        return null;
    }

    /**
     * Searches depth-first in child order and returns the first ImageView, or null when the tree
     * holds none.
     */
    private static View firstImage(View view) {
        if (view instanceof ImageView) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View image = firstImage(((ViewGroup) view).getChildAt(i));
            if (image != null) {
                return image;
            }
        }
        return null;
    }
}
