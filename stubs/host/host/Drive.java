package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.Backend;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in for a device's screen and finger (the host, not a test of the app): starts the backend
 * stand-in on the port of the app's api_base_url setting, then the app from its manifest's launcher
 * under Robolectric, and follows the steps of -Dsteps, separated by ';':
 * tap:ID_OR_TEXT, tap:page (the page a pager shows), grant|deny (answer the system's permission dialog),
 * type:ID=TEXT ({sms} in TEXT stands for the newest SMS code the backend sent, as
 * read off the phone), swipe:left|right (a pager), swipe:up|down (a list, by half its height),
 * pull:down|up (pull a list to refresh, to load more), photos:N (N new pictures in the device's
 * pictures folder), videos:N (N short .mp4 videos there), back, wait[:MS], shot:NAME.png (saved
 * under target/screens). A view is found by its id name, its text, or its image's drawable name.
 * After each step it prints the screen, its visible texts and the latest new toast.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Drive {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private Application app;
    private Backend backend;
    private int toasts;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = Backend.start(URI.create(app.getString(com.jalvotix.com.R.string.api_base_url)).getPort());
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new AppExit(status);
            }
        });
        try {
            start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), -1);
            settle();
            print("start");
            for (String step : System.getProperty("steps", "").split(";")) {
                if (!step.trim().isEmpty()) {
                    step(step.trim());
                    settle();
                    print(step.trim());
                }
            }
        } catch (AppExit e) {
            System.out.println("the app quit (exit status " + e.status + ")");
        } finally {
            System.setSecurityManager(previous);
            backend.stop();
        }
    }

    private void step(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "tap":
                View view = "page".equals(arg) ? page() : find(arg);
                while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
                    view = (View) view.getParent();
                }
                if (view.getParent() instanceof AdapterView) {
                    // A row of a list, such as a dialog's choices, is clicked through its list.
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                } else {
                    view.performClick();
                }
                break;
            case "type":
                List<java.util.Map<String, Object>> sms = backend.store().all("sms", (java.util.Map<String, ?>) null);
                String text = arg.substring(arg.indexOf('=') + 1);
                if (!sms.isEmpty()) {
                    text = text.replace("{sms}", String.valueOf(sms.get(sms.size() - 1).get("code")));
                }
                ((EditText) find(arg.substring(0, arg.indexOf('=')))).setText(text);
                break;
            case "swipe":
                if ("up".equals(arg) || "down".equals(arg)) {
                    RecyclerView list = (RecyclerView) first(v -> v instanceof RecyclerView);
                    list.scrollBy(0, ("up".equals(arg) ? 1 : -1) * list.getHeight() / 2);
                    break;
                }
                ViewPager pager = (ViewPager) first(v -> v instanceof ViewPager);
                // The page jumps without the scroll animation a real swipe would show, because
                // smooth scrolling is passed as false.
                pager.setCurrentItem(pager.getCurrentItem() + ("right".equals(arg) ? -1 : 1), false);
                break;
            case "pull":
                RefreshLayout refresh = (RefreshLayout) first(v -> v instanceof RefreshLayout);
                if ("down".equals(arg)) {
                    refresh.autoRefresh();
                } else {
                    refresh.autoLoadMore();
                }
                break;
            case "photos":
                File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                pictures.mkdirs();
                for (int i = 0; i < Integer.parseInt(arg); i++) {
                    Bitmap photo = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
                    photo.eraseColor(Color.HSVToColor(new float[]{(i * 67) % 360, 0.6f, 0.9f}));
                    try (FileOutputStream out = new FileOutputStream(new File(pictures, "photo" + System.nanoTime() + ".png"))) {
                        photo.compress(Bitmap.CompressFormat.PNG, 100, out);
                    }
                }
                break;
            case "videos":
                File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                movies.mkdirs();
                for (int i = 0; i < Integer.parseInt(arg); i++) {
                    // An MP4's opening box (ftyp, brand isom): the picker and the upload go by the name and bytes.
                    Files.write(new File(movies, "video" + System.nanoTime() + ".mp4").toPath(),
                            new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
                }
                break;
            case "back":
                Dialog dialog = dialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    top().onBackPressed();
                }
                break;
            case "wait":
                long end = System.currentTimeMillis() + (arg.isEmpty() ? 3000 : Long.parseLong(arg));
                while (System.currentTimeMillis() < end) {
                    Thread.sleep(100);
                    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                    settle();
                }
                break;
            case "grant":
            case "deny":
                // The system's permission dialog: allow or deny what the screen asked for.
                ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
                int[] results = new int[asked.requestedPermissions.length];
                if ("grant".equals(verb)) {
                    shadowOf(app).grantPermissions(asked.requestedPermissions);
                } else {
                    java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
                }
                top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, results);
                break;
            case "shot":
                shot(arg);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Runs what is due on the main thread and follows activities as they start and finish. */
    private void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                // An intent with no component, such as a system settings screen, is only printed
                // and skipped here, whereas a device would open that screen.
                System.out.println("system screen: " + next.getAction());
                continue;
            }
            if (next != null) {
                ShadowActivity.IntentForResult forResult = stack.isEmpty() ? null
                        : shadowOf(top()).getNextStartedActivityForResult();
                start(next, forResult != null ? forResult.requestCode : -1);
                continue;
            }
            if (stack.isEmpty() || !top().isFinishing()) {
                return;
            }
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            ShadowActivity finished = shadowOf(done.get());
            done.pause().stop().destroy();
            if (stack.isEmpty()) {
                return;
            }
            if (requestCode >= 0) {
                shadowOf(top()).callOnActivityResult(requestCode, finished.getResultCode(), finished.getResultIntent());
            }
            stack.get(stack.size() - 1).restart().resume();
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                for (ActivityController<? extends Activity> controller : stack) {
                    controller.pause().stop().destroy();
                }
                stack.clear();
                requestCodes.clear();
            } else if (!stack.isEmpty()) {
                stack.get(stack.size() - 1).pause().stop();
            }
            stack.add(Robolectric.buildActivity(cls, intent).setup());
            requestCodes.add(requestCode);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private Dialog dialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown = dialog.isShowing() ? dialog : shown;
        }
        return shown;
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (dialog() != null) {
            roots.add(dialog().getWindow().getDecorView());
        }
        if (!stack.isEmpty()) {
            roots.add(top().getWindow().getDecorView());
        }
        return roots;
    }

    /** A shown view by id name, else by its whole text, else by a part of its text. */
    private View find(String target) {
        int id = app.getResources().getIdentifier(target, "id", app.getPackageName());
        for (View root : roots()) {
            for (View view : all(View.class, root, new ArrayList<>())) {
                if (id != 0 && view.getId() == id) {
                    return view;
                }
            }
        }
        for (boolean whole : new boolean[]{true, false}) {
            for (View root : roots()) {
                for (TextView text : all(TextView.class, root, new ArrayList<>())) {
                    String s = text.getText().toString();
                    if (text.isShown() && (whole ? s.equals(target) : s.contains(target))) {
                        return text;
                    }
                }
            }
        }
        for (View root : roots()) {
            for (ImageView image : all(ImageView.class, root, new ArrayList<>())) {
                int drawable = image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
                if (image.isShown() && drawable > 0 && app.getResources().getResourceEntryName(drawable).equals(target)) {
                    return image;
                }
            }
        }
        throw new IllegalArgumentException("nothing shown matches " + target);
    }

    /** The page the first pager on screen shows, such as a banner's. */
    private View page() {
        ViewPager pager = (ViewPager) first(v -> v instanceof ViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return pager.getChildAt(i);
            }
        }
        throw new IllegalArgumentException("no page shown");
    }

    /** The first shown view that passes test. */
    private View first(Predicate<View> test) {
        for (View root : roots()) {
            for (View view : all(View.class, root, new ArrayList<>())) {
                if (test.test(view)) {
                    return view;
                }
            }
        }
        throw new IllegalArgumentException("nothing shown fits");
    }

    private <T extends View> List<T> all(Class<T> type, View view, List<T> found) {
        if (type.isInstance(view) && view.isShown()) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(type, ((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private void print(String step) {
        System.out.println("== " + step);
        if (stack.isEmpty()) {
            System.out.println("screen: (none; the app has closed)");
            return;
        }
        System.out.println("screen: " + top().getClass().getSimpleName() + (dialog() != null ? " + dialog" : ""));
        StringBuilder texts = new StringBuilder();
        for (View root : roots()) {
            for (TextView text : all(TextView.class, root, new ArrayList<>())) {
                String s = text.getText().toString().trim();
                if (s.isEmpty() && text instanceof EditText && text.getHint() != null) {
                    s = "[" + text.getHint() + "]";
                }
                if (!s.isEmpty()) {
                    texts.append(texts.length() > 0 ? " | " : "").append(s.replace('\n', ' '));
                }
            }
        }
        System.out.println("texts: " + texts);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private void shot(String name) throws Exception {
        View decor = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (dialog() != null) {
            View window = dialog().getWindow().getDecorView();
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            canvas.save();
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        File file = new File("target/screens", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }

    private static class AppExit extends SecurityException {
        final int status;

        AppExit(int status) {
            this.status = status;
        }
    }
}
