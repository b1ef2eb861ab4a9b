/*
 * Provides static helpers for title-casing text, swapping or stacking fragments, turning VPN
 * exceptions into display text, launching share and e-mail intents, and a few device and random
 * checks. The fragment helpers read the first entry of the activity's fragment list to skip
 * showing a fragment of the same class again. They then host the new fragment in a fresh
 * FrameLayout with id 100 that they add to the given container. After each commit they run pending
 * transactions at once, so the fragment list is current when a method returns true.
 */
package app.connection.view;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.anchorfree.vpnsdk.exceptions.VpnException;

import com.free.vpn.ninja.R;
import com.free.vpn.ninja.application.serverManager.serverListAdapter;

import java.util.List;
import java.util.Objects;
import java.util.Random;

public class AppUtils {

    /**
     * Lower-cases the whole string, then title-cases the first character and each character after
     * a space or dot; e.g. "hELLO wORLD.eXAMPLE" becomes "Hello World.Example". Null or empty
     * input comes back unchanged.
     */
    public static String toTitleCase(String string) {
        char[] delimiters = new char[]{ ' ', '.' };
        if (string == null || string.length() == 0) {
            return string;
        }
        string = string.toLowerCase();
        if (string.length() == 0) {
            return string;
        }
        char[] chars = string.toCharArray();
        boolean capitalizeNext = true;
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            boolean isDelimiter = false;
            for (char delimiter : delimiters) {
                if (ch == delimiter) {
                    isDelimiter = true;
                    break;
                }
            }
            // A run of delimiters just keeps the flag set, so in ". a" the "a" is still
            // capitalized.
            if (isDelimiter) {
                capitalizeNext = true;
            } else if (capitalizeNext) {
                chars[i] = Character.toTitleCase(ch);
                capitalizeNext = false;
            }
        }
        return new String(chars);
    }

    /**
     * Returns false and changes nothing when the first of the activity's fragments already has
     * this class, unless forcePush is set.
     */
    public static boolean replaceFragment(FrameLayout container, Fragment fragment,
                                          FragmentActivity activity, boolean forcePush){

        // Each successful call adds one more such view to the container; earlier views are not
        // removed here.
        FrameLayout view = new FrameLayout(activity);
        view.setId(100);
        // With no fragments the name is empty, so the early return below is skipped.
        String fragmentName = activity.getSupportFragmentManager().getFragments().size()>0? activity.getSupportFragmentManager().getFragments().get(0).getClass().getName(): "";

        if (fragmentName.endsWith(fragment.getClass().getName())&&!forcePush)
            return false;
        // the fragment list is taken once, before the removals below change it
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // Each entry is removed in its own transaction, and pending transactions run before the next
        // one.
        for (int i = 0; i < fragments.size(); i++) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.remove(fragments.get(i));
            transaction.commit();
            activity.getSupportFragmentManager().executePendingTransactions();
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // doAddOp places the fragment in the view with id 100, with no tag.
        transaction.doAddOp(view.getId(), fragment, null, 1);
        transaction.commit();
        view.setTag(fragment.getClass().getName());
        // The view joins the container before executePendingTransactions runs the add, so the view
        // with id 100 is in the layout by then.
        container.addView(view);
        activity.getSupportFragmentManager().executePendingTransactions();
        return true;
    }

    /**
     * With value true it bundles value under argumentKey and stacks the fragment on top of the
     * existing ones, with slide animations and a back-stack entry, instead of removing them.
     */
    public static boolean showReturnableFragment(FrameLayout container,
                                      Fragment fragmentToAdd, FragmentActivity activity, String argumentKey, Boolean value){
        // With value false nothing is bundled. The replace is forced only when choosingDefaultServer
        // differs and the first entry's name ends with "serverController".
        if(!value) {
            if (serverListAdapter.choosingDefaultServer != value && activity.getSupportFragmentManager().getFragments().size() > 0 &&
                    (activity.getSupportFragmentManager().getFragments().get(0)).getClass().getName().endsWith("serverController")) {
                return replaceFragment(container, fragmentToAdd, activity, true);
            } else {
                return replaceFragment(container, fragmentToAdd, activity, false);

            }
        }
        FrameLayout view = new FrameLayout(activity);
        Bundle arguments = new Bundle();
        arguments.putBoolean(argumentKey, value);
        fragmentToAdd.setArguments(arguments);
        view.setId(100);
        // The arguments were set before this check, so a false return still leaves them on
        // fragmentToAdd; there is no force flag on this path.
        String fragmentName = activity.getSupportFragmentManager().getFragments().size()>0? activity.getSupportFragmentManager().getFragments().get(0).getClass().getName(): "";
        if (fragmentName.endsWith(fragmentToAdd.getClass().getName()))
            return false;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        // Enter and pop-enter share one animation, and exit and pop-exit share another, so pushing
        // and popping look alike.
        transaction.mEnterAnim = R.anim.slide_in_left;
        transaction.mExitAnim = R.anim.slide_out_right;
        transaction.mPopEnterAnim = R.anim.slide_in_left;
        transaction.mPopExitAnim = R.anim.slide_out_right;
        // The back-stack entry is named after the class, and the tag m_returnable_fragment allows
        // lookup through findFragmentByTag.
        transaction.addToBackStack(fragmentToAdd.getClass().getName());
        transaction.doAddOp(view.getId(), fragmentToAdd, "m_returnable_fragment", 1);

        transaction.commit();
        container.addView(view);
        activity.getSupportFragmentManager().executePendingTransactions();


        return true;
    }

    /**
     * Passes one permission message through unchanged; otherwise it returns the cause's localized
     * message, or "Unknown Exception" when there is no cause or its message is null or empty.
     * e.getMessage() must be non-null, since equals is called on it.
     */
    public static String getErrorMessage(VpnException e) {

        if (e.getMessage().equals("VPN permissions were not granted. Try to reboot device"))
            return "VPN permissions were not granted. Try to reboot device";
        if (e.getCause() == null || e.getCause().getLocalizedMessage() == null
                || e.getCause().getLocalizedMessage().equals("")) {
            return "Unknown Exception";
        } else {
            return e.getCause().getLocalizedMessage();
        }

    }

    /**
     * Builds a text/plain ACTION_SEND that carries the calling package and activity under both the
     * androidx and support-library extra keys, then shows a chooser.
     */
    public static void shareApp(FragmentActivity activity) {
        Objects.requireNonNull(activity);
        Intent intent = new Intent().setAction(Intent.ACTION_SEND);
        intent.putExtra("androidx.core.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.putExtra("android.support.v4.app.EXTRA_CALLING_PACKAGE", activity.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // find the activity behind possibly wrapped contexts
        Context context = activity;
        Activity callingActivity = null;
        while (context instanceof ContextWrapper) {
            // activity is a FragmentActivity and so an Activity, so this matches on the first pass
            // and callingActivity is always set.
            if (context instanceof Activity) {
                callingActivity = (Activity) context;
                break;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (callingActivity != null) {
            ComponentName componentName = callingActivity.getComponentName();
            intent.putExtra("androidx.core.app.EXTRA_CALLING_ACTIVITY", componentName);
            intent.putExtra("android.support.v4.app.EXTRA_CALLING_ACTIVITY", componentName);
        }
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "Hi! Check out this VPN!");
        intent.putExtra(Intent.EXTRA_TEXT,
                (CharSequence) ("Ninja VPN | Free Unlimited Hotspot VPN | https://play.google.com/store/apps/details?id="
                + activity.getPackageName()));
        intent.setAction(Intent.ACTION_SEND);
        // Clearing the stream extra, the clip data and the read-URI grant flag leaves a text-only
        // share that grants no URI access.
        intent.removeExtra(Intent.EXTRA_STREAM);
        intent.setClipData(null);
        intent.setFlags(intent.getFlags() & ~Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Hi! Check out this VPN!"));
    }

    public static void sendSupportEmail(FragmentActivity activity) {
        Intent intentMail = new Intent(Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", "support@mail.example", null));
        // This replaces the mailto data set in the constructor with a bare "mailto:", so the
        // recipient comes only from EXTRA_EMAIL.
        intentMail.setData(Uri.parse("mailto:"));
        intentMail.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intentMail.putExtra(Intent.EXTRA_SUBJECT, "VPN Ninja | Issue Ticket");
        // Verify that the intent will resolve to an activity
        if (intentMail.resolveActivity(activity.getPackageManager()) != null) {
            // When no app handles mailto, the method returns without any message to the user.
            activity.startActivity(intentMail);
        }
    }

    public static boolean isSystemApp(PackageInfo packageInfo) {
        // Tests the FLAG_SYSTEM bit in the package's application flags.
        return ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public static boolean isRandomChance(int i) {
        Random r = new Random();
        // Draws a value in [65, i - 1] and returns true only on 65, so the chance is 1 in (i -
        // 65); e.g. i = 70 gives 1 in 5. i must exceed 65, or nextInt throws
        // IllegalArgumentException.
        i = (r.nextInt((i - 65)) + 65);
        return i == 65;
    }

    public static int getSmallerScreenDimension() {
        // Uses the system display metrics in pixels and returns the smaller side; e.g. a 1080 by
        // 2340 screen gives 1080.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        if (width > height) {
            return height;
        } else return width;
    }

}
