// Stand-in for the phone: Robolectric hosts the app. Started by the README's start command, it starts
// the stub content server, points the app's server setting at it, launches the manifest's launcher
// activity and plays the steps of -Dtaps, separated by ';': a visible text or a view id name to tap
// ("name#2" for the second of several), back, pull (pull to refresh) or swipe (turn a pager to its
// next page). After each step it prints what the screen shows and writes a PNG of it under target/.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.ads.nativetemplates.TemplateView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;
    private int step;

    @Test
    public void run() throws Exception {
        ContentServer server = new ContentServer(Paths.get("stubs/host/pictures"), 0);
        System.setProperty("kitchendesigns.server", server.url());
        Context app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        for (String tap : System.getProperty("taps", "").split(";")) {
            if (stack.isEmpty() || tap.isBlank()) {
                continue;
            }
            play(tap.trim());
            show(tap.trim());
        }
        server.stop();
    }

    private void open(Intent intent) throws Exception {
        if (!stack.isEmpty()) {
            stack.peek().pause().stop();
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup());
    }

    private void play(String tap) {
        View root = screen();
        if (tap.equals("back")) {
            Dialog dialog = dialog();
            if (dialog != null) {
                dialog.onBackPressed();
            } else {
                stack.peek().get().onBackPressed();
            }
        } else if (tap.equals("pull")) {
            drag(find(root, SwipeRefreshLayout.class), 0.5f, 0.05f, 0.5f, 0.9f);
        } else if (tap.equals("swipe")) {
            drag(find(root, ViewPager.class), 0.9f, 0.5f, 0.1f, 0.5f);
        } else {
            String[] parts = tap.split("#");
            List<View> matches = new ArrayList<>();
            collect(root, parts[0], matches);
            int n = parts.length > 1 ? Integer.parseInt(parts[1]) : 1;
            if (matches.size() < n) {
                throw new AssertionError("nothing to tap: " + tap);
            }
            View view = matches.get(n - 1);
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /** Lets the app work: network answers, pictures, posted and delayed tasks, started and finished activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  opens the chooser \"" + next.getStringExtra(Intent.EXTRA_TITLE) + "\": "
                        + shared.getStringExtra(Intent.EXTRA_TEXT));
            }
            boolean finished = false;
            for (ActivityController<? extends Activity> controller : new ArrayList<>(stack)) {
                if (controller.get().isFinishing()) {
                    stack.remove(controller);
                    controller.pause().stop().destroy();
                    finished = true;
                }
            }
            if (stack.isEmpty()) {
                return;
            }
            if (finished) {
                stack.peek().restart().resume();
            }
        }
    }

    private void show(String tap) throws Exception {
        settle();
        System.out.println("== " + ++step + ". " + tap);
        if (stack.isEmpty()) {
            System.out.println("  the app has ended");
            return;
        }
        View window = stack.peek().get().getWindow().getDecorView();
        System.out.println("  screen " + stack.peek().get().getClass().getSimpleName() + ": " + describe(window));
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        window.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null) {
            View view = dialog.getWindow().getDecorView();
            System.out.println("  dialog: " + describe(view));
            canvas.drawColor(0x88000000);
            canvas.translate((window.getWidth() - view.getWidth()) / 2f, (window.getHeight() - view.getHeight()) / 2f);
            view.draw(canvas);
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        File file = new File("target/screens/" + step + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
    }

    private String describe(View view) {
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text.length() > 0 ? "\"" + text + "\" " : "";
        }
        if (view instanceof ImageView) {
            return ((ImageView) view).getDrawable() != null ? "[picture] " : "";
        }
        if (view instanceof TemplateView) {
            return "[native ad] ";
        }
        if (view instanceof ProgressBar) {
            return "[loading] ";
        }
        StringBuilder text = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                text.append(describe(((ViewGroup) view).getChildAt(i)));
            }
        }
        return text.toString();
    }

    private void collect(View view, String name, List<View> matches) {
        if (!view.isShown()) {
            return;
        }
        boolean named = view.getId() != View.NO_ID && view.getId() > 0
                && name.equals(view.getResources().getResourceEntryName(view.getId()));
        if (named || view instanceof TextView && name.contentEquals(((TextView) view).getText())) {
            matches.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), name, matches);
            }
        }
    }

    private <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A finger's drag across the view, from and to fractions of its width and height. */
    private void drag(View view, float x0, float y0, float x1, float y1) {
        if (view == null) {
            throw new AssertionError("nothing to drag on the screen");
        }
        long start = SystemClock.uptimeMillis();
        int w = view.getWidth();
        int h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, x0 * w, y0 * h, 0));
        for (int i = 1; i <= 10; i++) {
            float x = x0 + (x1 - x0) * i / 10;
            float y = y0 + (y1 - y0) * i / 10;
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, x * w, y * h, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 110, MotionEvent.ACTION_UP, x1 * w, y1 * h, 0));
    }
}
