/*
 * Checks the splash screen's guide pager and the agreement dialog it opens at start. Confirming
 * must close the dialog and keep the screen open, while cancelling must finish the screen and exit
 * the process, which the test turns into a catchable exception. The dialog comes from the shared
 * DialogUtil instance, so it is cancelled after every test.
 */
package com.valmetec.core.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.valmetec.common.weight.DialogUtil;
import com.valmetec.core.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @After
    public void tearDown() {
        // DialogUtil is a single instance, so a dialog left open by one test would still be there
        // for the next.
        DialogUtil.getInstance().cancelSureDialog();
    }

    @Test
    public void guidePagesShowTheEntryButtonOnlyOnTheLastAndConfirmClosesTheAgreement() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewPager pager = findPager(activity.findViewById(R.id.banner));
        View into = activity.findViewById(R.id.rtv_btn_into);

        // Four pages numbered 0 to 3: the entry button shows only on page 3 and hides again on
        // going back to page 2.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(View.GONE, into.getVisibility());
        pager.setCurrentItem(3, false);
        assertEquals(View.VISIBLE, into.getVisibility());
        pager.setCurrentItem(2, false);
        assertEquals(View.GONE, into.getVisibility());

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirm).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    @SuppressWarnings("removal")
    public void cancellingTheAgreementClosesEveryScreenAndQuits() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SecurityManager previous = System.getSecurityManager();
        // While installed, this manager lets every other check pass and turns System.exit into a
        // SecurityException naming the status, so the test survives the exit and can read status
        // 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
            fail("the app did not quit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is put back whatever happens, so the exit block ends with this
            // test.
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
    }

    /**
     * Takes the banner's first child to be its ViewPager.
     */
    private static ViewPager findPager(View banner) {
        return (ViewPager) ((android.view.ViewGroup) banner).getChildAt(0);
    }
}
