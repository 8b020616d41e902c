/*
 * Replays the app's launch and dumps every screen as an indented view tree on standard output.
 * start() resolves the launcher intent through the package manager to the activity the manifest
 * names. show() builds that activity through create, start, resume and visible. The main looper is
 * then advanced so the splash's delayed start fires, and the intent it started goes back to
 * show(). print() walks the tree depth-first from the content frame, adding two spaces of indent
 * per level.
 */
package com.pritetia.blogandmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, no test: launches SplashActivity as the phone's launcher does, lets its 2 s
 * pass, follows the activity that it starts and prints each screen shown.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity returns null when no activity answers the launcher intent, and this line
        // then throws, so the manifest must declare one.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).getComponentInfo().getComponentName());
        Activity splash = show(intent);
        // Runs every main-thread task due within the next 2000 ms. If the splash waited longer,
        // getNextStartedActivity below would return null and show() would throw.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        show(shadowOf(splash).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // The class named in the intent is loaded by reflection, so whatever activity the splash
        // starts can be shown without naming it here.
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
        return activity;
    }

    private static void print(View view, String indent) {
        // Views without an id report -1 and print no #name.
        String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        // Buttons and other TextView subclasses also print their text, giving lines such as
        // TextView #heading_text "Blogging and Earning".
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        String description = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text + description);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
