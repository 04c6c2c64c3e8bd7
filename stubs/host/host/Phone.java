// Stand-in for the phone, run by the README's start: Robolectric hosts the app, pointed at the stub
// content server, and it plays the steps of -Dtaps, printing the screen after each.
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Phone {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private int toasts;
    private int step;
    private Dialog seen;

    @Test
    public void run() throws Exception {
        ContentServer server = new ContentServer(Paths.get("stubs/host/pictures"), 0);
        System.setProperty("kitchendesigns.server", server.url());
        Context app = RuntimeEnvironment.getApplication();
        for (String tap : ("start;" + System.getProperty("taps", "")).split(";")) {
            if (tap.trim().equals("start")) {
                open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            } else if (!stack.isEmpty() && !tap.isBlank()) {
                play(tap.trim());
            } else {
                continue;
            }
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

    private void play(String tap) throws ReflectiveOperationException {
        Dialog dialog = dialog();
        View root = dialog != null ? dialog.getWindow().getDecorView() : stack.peek().get().getWindow().getDecorView();
        List<View> views = shown(root, new ArrayList<>());
        if (tap.equals("back") && dialog != null) {
            dialog.onBackPressed();
        } else if (tap.equals("back")) {
            stack.peek().get().onBackPressed();
        } else if (tap.equals("pull")) {
            views.removeIf(view -> !(view instanceof SwipeRefreshLayout));
            pull((SwipeRefreshLayout) views.get(0));
        } else if (tap.equals("swipe")) {
            views.removeIf(view -> !(view instanceof ViewPager));
            swipe(views.get(0));
        } else {
            String[] parts = tap.split("#");
            views.removeIf(view -> !(view.getId() > 0 && parts[0].equals(view.getResources().getResourceEntryName(view.getId()))
                    || view instanceof TextView && parts[0].contentEquals(((TextView) view).getText())));
            View view = views.get(parts.length > 1 ? Integer.parseInt(parts[1]) - 1 : 0);
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    /** Lets the app work: network answers, pictures, delayed tasks, started and finished activities. */
    private void settle() throws Exception {
        for (int i = 0; i < 40 && !stack.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (dialog() != null && dialog() != seen) {
                System.out.println("  dialog: " + describe(dialog().getWindow().getDecorView()));
            }
            seen = dialog();
            Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
            } else if (next != null) {
                Intent shared = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("  opens the chooser \"" + next.getStringExtra(Intent.EXTRA_TITLE) + "\": "
                        + shared.getStringExtra(Intent.EXTRA_TEXT));
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart().resume();
                }
            }
        }
    }

    private void show(String tap) throws Exception {
        System.out.println("== " + ++step + ". " + tap);
        settle();
        if (stack.isEmpty()) {
            System.out.println("  the app has ended");
            return;
        }
        View window = stack.peek().get().getWindow().getDecorView();
        System.out.println("  screen " + stack.peek().get().getClass().getSimpleName() + ": " + describe(window));
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The view and all it holds that the screen shows, in order. */
    private static List<View> shown(View view, List<View> views) {
        if (view.isShown()) {
            views.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), views);
            }
        }
        return views;
    }

    private static String describe(View root) {
        StringBuilder text = new StringBuilder();
        for (View view : shown(root, new ArrayList<>())) {
            if (view instanceof TextView && ((TextView) view).length() > 0) {
                text.append('"').append(((TextView) view).getText()).append("\" ");
            } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
                text.append("[picture] ");
            } else if (view instanceof ProgressBar) {
                text.append("[loading] ");
            } else if (view instanceof TemplateView) {
                text.append("[native ad] ");
            }
        }
        return text.toString();
    }

    /** Ends a pull as its spinner's last frame, which no screen draws here, would. */
    public static void pull(SwipeRefreshLayout refresh) throws ReflectiveOperationException {
        // Unlike a real pull, the layout's refreshing flag is not set before onRefresh runs, so
        // isRefreshing() stays false unless the listener sets it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    /** A finger's swipe from right to left across the view. */
    private static void swipe(View view) {
        long t = SystemClock.uptimeMillis();
        float[] xs = {0.9f, 0.5f, 0.1f, 0.1f};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, actions[i], xs[i] * view.getWidth(), view.getHeight() / 2f, 0));
        }
    }
}
