/*
 * Robolectric run that resolves the launch intent from the package manager, builds that activity
 * with the same intent, and then polls for a hand-over. Each polling round sleeps 100 ms and then
 * runs whatever is due on the main looper. If the launcher starts another activity, that activity
 * is built from its intent and printed; otherwise the launcher itself is printed. print walks the
 * decor view depth-first and indents each level by two spaces.
 */
package com.ixletro.engagement.wedding.savethedate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host (README): the launcher from the manifest, left to hand over to the
 * next screen, then prints that screen's visible views. Run with mvn -q test -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is loaded by name from the launch intent and built with that same
        // intent, so it receives the action and extras a real launch would give it.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        Intent next = null;
        // Runs at most 50 rounds, about five seconds, and stops at the first started intent.
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        // If nothing was started in time, the splash itself is printed.
        Activity shown = next == null ? splash
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        System.out.println("Showing: " + shown.getClass().getName() + (splash.isFinishing() ? " (splash finished)" : ""));
        print(shown.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Only views with an id or text get a line, but the children of an unprinted group are
        // still walked at their own depth's indent.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws for an id that has no resource name, and the numeric id
            // is printed instead.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Exception e) {
            return String.valueOf(view.getId());
        }
    }
}
