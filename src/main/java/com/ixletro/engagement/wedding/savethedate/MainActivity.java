/*
 * Runs the launch screen. It asks for media or storage permissions and lists the files in the save
 * folder in a two-column grid, or shows an empty-state text when there are none. It starts a
 * billing connection, attaches click handlers and shuffles the shared Templates lists together. If
 * that shuffle throws, it fills the lists with built-in defaults. Once per calendar day, tracked
 * in the "Update" preferences, it gets the shared update manager, registers a state listener and
 * requests update info. onDestroy removes that listener through unregisterUpdateListener, and
 * showUpdateSnackbar and queryPurchases are the entry points used for install prompts and
 * subscription lookups.
 */
package com.ixletro.engagement.wedding.savethedate;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.SnackbarContentLayout;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Random;

import com.google.common.collect.ImmutableList;

import unnamed.ActivityHelper;
import unnamed.AppSnackbar;
import unnamed.BillingCallbacks;
import unnamed.BillingStateListener;
import unnamed.ComponentProvider;
import unnamed.FragmentActivity;
import unnamed.ContextModule;
import unnamed.InstallClickListener;
import unnamed.ListenerRegistry;
import unnamed.MainClickListener;
import unnamed.PermissionHelper;
import unnamed.PendingPurchasesOptions;
import unnamed.PlayBillingClient;
import unnamed.PlayCoreLogger;
import unnamed.PlayTask;
import unnamed.ProductDetailsQuery;
import unnamed.ProductListBuilder;
import unnamed.ProductQueryBuilder;
import unnamed.SavedFilesAdapter;
import unnamed.SnackbarActionListener;
import unnamed.SnackbarCallback;
import unnamed.SnackbarController;
import unnamed.SnackbarRecord;
import unnamed.TaskExecutors;
import unnamed.TaskSource;
import unnamed.TaskUtils;
import unnamed.Templates;
import unnamed.UpdateComponent;
import unnamed.UpdateComponentBuilder;
import unnamed.UpdateComponentHolder;
import unnamed.UpdateException;
import unnamed.UpdateInfoListener;
import unnamed.UpdateManager;
import unnamed.UpdateRequestRunnable;
import unnamed.UpdateService;
import unnamed.UpdateServiceConnection;
import unnamed.UpdateStateListener;

public class MainActivity extends FragmentActivity {
    /**
     * Assigned only on the once-a-day path in onCreate, so on other launches it stays null;
     * onActivityResult and unregisterUpdateListener test for that, while checkForAppUpdate reads
     * it directly and needs it set first.
     */
    public UpdateManager appUpdateManager;
    /**
     * Holds the same listener instance that onCreate registers, so unregisterUpdateListener can
     * remove exactly that object from the registry.
     */
    public UpdateStateListener updateListener;
    /**
     * Assigned inside a try whose catch drops the exception, so it remains null if construction
     * throws; queryPurchases calls it without a check.
     */
    public PlayBillingClient billingClient;
    public TextView noImageView;
    public RecyclerView recyclerView;
    /**
     * Passed unchanged as the third constructor argument of SavedFilesAdapter when the grid is
     * built.
     */
    public static final int DEFAULT_FLAG = 0;
    /**
     * Absolute paths of the entries in Templates.saveFolderPath, reversed from listFiles order
     * before they reach the adapter.
     */
    public ArrayList filePaths;
    public ImageView settingsButton;
    public DrawerLayout drawerLayout;
    public LinearLayout rateLayout, privacyLayout, shareAppLayout;


    /**
     * The appUpdateManager test matters because checkForAppUpdate dereferences the manager at
     * once, and on a day when onCreate skipped the update setup the field is still null.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is handled here, and only while this activity has its update
        // manager. Results with other request codes are passed to super and nothing else.
        if (requestCode == 123 && resultCode != RESULT_CANCELED && resultCode != RESULT_OK && appUpdateManager != null) {
            // The update flow did not complete, check for the update again
            checkForAppUpdate();
        }
    }

    /**
     * finishAffinity closes this activity together with the activities below it in the task that
     * share its affinity, instead of returning to a previous screen.
     */
    @Override
    public final void onBackPressed() {
        finishAffinity();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The request is only started here; onCreate goes on at once to read the save folder, so
        // on a first launch the listing can run before any grant.
        if (!hasPermissions()) {
            requestStoragePermissions();
        }
        filePaths = new ArrayList<>();
        ArrayList savedFiles = new ArrayList<>();
        File saveFolder = new File(Templates.saveFolderPath);
        if (saveFolder.exists()) {
            File[] files = saveFolder.listFiles();
            // listFiles gives null when the path is not a readable directory, for example without
            // storage access; the list then stays empty and the empty-state view is shown.
            if (files != null) {
                for (File savedFile : files) {
                    savedFiles.add(savedFile.getAbsolutePath());
                }
            }
        }
        filePaths = savedFiles;
        recyclerView = findViewById(R.id.recycler);
        noImageView = findViewById(R.id.no_imgae);
        settingsButton = findViewById(R.id.setting);
        drawerLayout = findViewById(R.id.drawer_layout);
        rateLayout = findViewById(R.id.rate);
        shareAppLayout = findViewById(R.id.share_app);
        privacyLayout = findViewById(R.id.privacy);
        try {
            // Any exception from the billing setup is swallowed by the catch below, so a failure
            // here leaves the rest of onCreate, including all click handlers, running normally.
            BillingCallbacks purchasesUpdatedListener = new BillingCallbacks(25);
            PendingPurchasesOptions pendingPurchases = new PendingPurchasesOptions();
            pendingPurchases.oneTimeProductsEnabled = true;
            pendingPurchases.prepaidPlansEnabled = false;
            if (!pendingPurchases.oneTimeProductsEnabled) {
                throw new IllegalArgumentException("Pending purchases for one-time products must be supported.");
            }

            billingClient = new PlayBillingClient(pendingPurchases, this, purchasesUpdatedListener);

            // The listener is handed this activity so that its connection callbacks can reach the
            // activity.
            billingClient.startConnection(new BillingStateListener(22, this));
        } catch (Exception e) {
        }

        // The eight handlers in onCreate share one listener class and differ only in the integer,
        // 0 to 7, which the listener uses to choose the action for each view.
        privacyLayout.setOnClickListener(new MainClickListener(this, 0));
        shareAppLayout.setOnClickListener(new MainClickListener(this, 1));
        rateLayout.setOnClickListener(new MainClickListener(this, 2));
        findViewById(R.id.premium).setOnClickListener(new MainClickListener(this, 3));
        findViewById(R.id.home_button).setOnClickListener(new MainClickListener(this, 4));
        // A missing folder and an empty folder end the same way: the grid is hidden and the
        // no-image text shown.
        if (filePaths.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            noImageView.setVisibility(View.VISIBLE);
        } else if (filePaths.size() > 0) {
            // Reverses in place, so paths listed as a, b, c are shown as c, b, a; no sorting by
            // date or name is done here.
            Collections.reverse(filePaths);
            recyclerView.setLayoutManager(new GridLayoutManager(MainActivity.this, 2));
            RecyclerView.Adapter adapter = new SavedFilesAdapter(MainActivity.this, filePaths, DEFAULT_FLAG);
            recyclerView.setAdapter(adapter);
            // Calls the adapter's observable directly, the same notification notifyDataSetChanged
            // sends, so the grid binds every item after attaching.
            adapter.mObservable.notifyChanged();
            recyclerView.setVisibility(View.VISIBLE);
            noImageView.setVisibility(View.GONE);
        }

        settingsButton.setOnClickListener(new MainClickListener(this, 5));
        findViewById(R.id.gmail_help).setOnClickListener(new MainClickListener(this, 6));
        findViewById(R.id.whatsapp_help).setOnClickListener(new MainClickListener(this, 7));
        // The four Templates lists are parallel, entry i of each describing the same template, so
        // one shuffled index list reorders all four identically and keeps the rows matched.
        try {
            Random random = new Random();
            // The length comes from bitmaps alone; if any other list is shorter, get throws
            // IndexOutOfBoundsException and the catch below runs.
            int originalSize = Templates.bitmaps.size();
            ArrayList<Integer> indexes = new ArrayList<>();

            // Generate indices
            for (int i = 0; i < originalSize; i++) {
                indexes.add(i);
            }

            // Shuffle indices
            Collections.shuffle(indexes);

            // Create new shuffled lists
            ArrayList shuffledBitmaps = new ArrayList();
            ArrayList shuffledPreviews = new ArrayList();
            ArrayList shuffledPreviewsType = new ArrayList();
            ArrayList shuffledPreviewsColor = new ArrayList();

            // With three items and indexes shuffled to 2, 0, 1, bitmaps becomes b2, b0, b1 and
            // previews becomes p2, p0, p1, so the pairs stay aligned.
            for (int index : indexes) {
                shuffledBitmaps.add((String) Templates.bitmaps.get(index));
                shuffledPreviews.add((String) Templates.previews.get(index));
                shuffledPreviewsType.add((String) Templates.previewTypes.get(index));
                shuffledPreviewsColor.add((String) Templates.previewColors.get(index));
            }

            // The four lists are replaced only after the loop finishes, so an exception in the
            // middle leaves the previous lists in place for the catch to inspect.
            Templates.bitmaps = shuffledBitmaps;
            Templates.previews = shuffledPreviews;
            Templates.previewTypes = shuffledPreviewsType;
            Templates.previewColors = shuffledPreviewsColor;
        } catch (Exception e) {
            // Defaults are applied only when the shuffle throws; with all lists empty the shuffle
            // completes without error and nothing in this block runs.
            try {
                // Each list is filled only when it is empty, so any data that is already present
                // is kept and only the gaps get the built-in values.
                if (Templates.bitmaps.isEmpty()) {
                    Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-one.example/o/previews%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");

                }
                if (Templates.previews.isEmpty()) {
                    Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");

                }
                if (Templates.previewTypes.isEmpty()) {
                    Templates.previewTypes.add("3");
                    Templates.previewTypes.add("5");
                    Templates.previewTypes.add("1");
                    Templates.previewTypes.add("1");
                    Templates.previewTypes.add("1");
                }
                if (Templates.previewColors.isEmpty()) {
                    Templates.previewColors.add("#767676,#DBB67B,#DBB67B,#767676,#767676");
                    Templates.previewColors.add("#515151,#515151,#515151,image_black");
                    Templates.previewColors.add("#959067,#8A8656,#AA7975,#74816B,#74816B");
                    Templates.previewColors.add("#43663E,#663E53,#1D5398,#74816B,#663E53");
                    Templates.previewColors.add("#959067,#52705E,#706049,#52705E,#74816B");
                }
                if (Templates.videos.isEmpty()) {
                    Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F1.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F10.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F11.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F12.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F2.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                }
                if (Templates.backupBitmaps.isEmpty()) {
                    Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-one.example/o/previews%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                    Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                }
                // Message and state are reset as a pair when either is empty, so a notice is never
                // left with one of the two values blank.
                if (Templates.noticeMessage.equals("") || Templates.noticeState.equals("")) {
                    Templates.noticeMessage = "Comming Soon.......";
                    Templates.noticeState = "off";
                }
                // A null value in any of these fields makes equals throw, which moves control to
                // the inner catch below.
                if (Templates.whatsappHelpState.equals("")) {
                    Templates.whatsappHelpState = "off";
                }
                if (Templates.gmailHelpState.equals("")) {
                    Templates.gmailHelpState = "off";
                }
                if (Templates.supportEmail.equals("")) {
                    Templates.supportEmail = "support@mail.example";
                }
                if (Templates.whatsappUrl.equals("")) {
                    Templates.whatsappUrl = "https://wa.me/+15550100000?text=Please help me regarding the Save THe Date application.";
                }
            } catch (Exception ex) {
                // Unlike the block above, this path builds new lists and sets every value
                // unconditionally, overwriting non-empty data as well.
                ArrayList list1 = new ArrayList();
                Templates.bitmaps = list1;
                list1.add("https://firebasestorage.googleapis.com/v0/b/media-one.example/o/previews%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.bitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                ArrayList list2 = new ArrayList();
                Templates.previews = list2;
                list2.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.previews.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/designs%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                ArrayList list3 = new ArrayList();
                Templates.previewTypes = list3;
                list3.add("3");
                Templates.previewTypes.add("5");
                Templates.previewTypes.add("1");
                Templates.previewTypes.add("1");
                Templates.previewTypes.add("1");
                ArrayList list5 = new ArrayList();
                Templates.previewColors = list5;
                list5.add("#767676,#DBB67B,#DBB67B,#767676,#767676");
                Templates.previewColors.add("#515151,#515151,#515151,image_black");
                Templates.previewColors.add("#959067,#8A8656,#AA7975,#74816B,#74816B");
                Templates.previewColors.add("#43663E,#663E53,#1D5398,#74816B,#663E53");
                Templates.previewColors.add("#959067,#52705E,#706049,#52705E,#74816B");
                ArrayList list6 = new ArrayList();
                Templates.videos = list6;
                list6.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F1.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F10.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F11.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F12.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.videos.add("https://firebasestorage.googleapis.com/v0/b/media-three.example/o/videos%2F2.mp4?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                ArrayList list7 = new ArrayList();
                Templates.backupBitmaps = list7;
                list7.add("https://firebasestorage.googleapis.com/v0/b/media-one.example/o/previews%2F1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F3.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F4.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.backupBitmaps.add("https://firebasestorage.googleapis.com/v0/b/media-two.example/o/previews%2F5.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
                Templates.noticeMessage = "Comming Soon.......";
                Templates.noticeState = "off";
                Templates.whatsappHelpState = "off";
                Templates.gmailHelpState = "off";
                Templates.supportEmail = "support@mail.example";
                Templates.whatsappUrl = "https://wa.me/+15550100000?text=Please help me regarding the Save THe Date application.";
            }


        }


        // Only the exact text "on" shows a help button; "off", an empty value or any other text
        // hides it.
        if (Templates.whatsappHelpState.equals("on")) {
            findViewById(R.id.whatsapp_help).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.whatsapp_help).setVisibility(View.GONE);
        }
        if (Templates.gmailHelpState.equals("on")) {
            findViewById(R.id.gmail_help).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.gmail_help).setVisibility(View.GONE);
        }
        Calendar calendar = Calendar.getInstance();
        // Uses the default locale, so the stored text is day, short month name and year, and its
        // exact form can change with the device language.
        SimpleDateFormat mdformat = new SimpleDateFormat("dd-MMM-yyyy");
        // Get the current date
        String strDate = mdformat.format(calendar.getTime());
        SharedPreferences prefs = getSharedPreferences("Update", Context.MODE_PRIVATE);
        // The default can never equal a formatted date, so the first launch always runs the update
        // check.
        String date = prefs.getString("date", "No name defined");//"No name defined" is the default value.
        // Writes at ASSERT priority with the stored date as the log tag and today's date as the
        // message.
        Log.println(Log.ASSERT, date, strDate);
        // Plain inequality, not ordering, so any change of day, including a clock moved backwards,
        // runs the check again.
        if (!date.equals(strDate)) {
            SharedPreferences sharedPreferences = getSharedPreferences("Update", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            // The new date is saved before the check starts, so a check that fails is not retried
            // on a later launch that day except through onActivityResult.
            editor.putString("date", strDate);
            editor.apply();


            Context context = getApplicationContext();

            // Get the shared update component, creating it on first use
            UpdateComponent component;
            // The component is built lazily under the holder's class lock, so concurrent first
            // calls build it only once and later calls reuse the same instance.
            synchronized (UpdateComponentHolder.class) {
                if (UpdateComponentHolder.instance == null) {
                    UpdateComponentBuilder builder = new UpdateComponentBuilder();
                    Context applicationContext = context.getApplicationContext();
                    // The application context is preferred so that the long-lived component does
                    // not keep this activity; the given context is used only when that returns
                    // null.
                    builder.contextModule = new ContextModule(applicationContext != null ? applicationContext : context);
                    UpdateComponentHolder.instance = builder.build();
                }
                component = UpdateComponentHolder.instance;
            }

            ComponentProvider managerProvider = (ComponentProvider) component.managerProvider;

            UpdateManager manager = (UpdateManager) managerProvider.get();
            this.appUpdateManager = manager;

            // The listener keeps a reference to this activity, which is why onDestroy has to
            // remove it again.
            UpdateStateListener listener = new UpdateStateListener(this);
            this.updateListener = listener;

            // Locks are taken manager first, then registry, the same order
            // unregisterUpdateListener uses, so the two paths cannot each hold one lock while
            // waiting for the other.
            synchronized (manager) {
                ListenerRegistry registry = manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("registerListener");
                    registry.listeners.add(listener);
                    registry.refreshRegistration();
                }
            }

            checkForAppUpdate();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This removes the update listener when the activity goes. A manager that was never
        // created is skipped.
        unregisterUpdateListener();
    }

    /**
     * Both permissions of the version's pair must be granted; if either is missing, this returns
     * false and onCreate requests the pair again.
     */
    public final boolean hasPermissions() {
        int result;
        int result1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            result = PermissionHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS");
            result1 = PermissionHelper.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES");
            return result1 == PackageManager.PERMISSION_GRANTED && result == PackageManager.PERMISSION_GRANTED;
        } else {
            result = PermissionHelper.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
            result1 = PermissionHelper.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * Requests update information for this package; the answer arrives on the main thread through
     * UpdateInfoListener, not as a return value.
     */
    public final void checkForAppUpdate() {
        UpdateManager manager = this.appUpdateManager;
        String packageName = manager.context.getPackageName();
        UpdateService service = manager.updateService;
        UpdateServiceConnection connection = service.connection;
        PlayTask task;
        // Without a service connection the task is created already failed, and the error is logged
        // only when the "PlayCore" tag is loggable at ERROR level.
        if (connection == null) {
            // The update service is unavailable, fail with error code -9
            Object[] args = {-9};
            PlayCoreLogger logger = UpdateService.LOGGER;
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore", PlayCoreLogger.format(logger.tag, "onError(%d)", args));
            }
            task = TaskUtils.forException(new UpdateException(-9, 2));
        } else {
            Object[] args = {packageName};
            UpdateService.LOGGER.info("requestUpdateInfo(%s)", args);
            TaskSource source = new TaskSource();
            UpdateRequestRunnable request = new UpdateRequestRunnable(service, source, packageName, source);
            // The same task source is passed to both runnables; only bindRequest is posted, and
            // request is handed to it as an argument.
            UpdateRequestRunnable bindRequest = new UpdateRequestRunnable(connection, source, source, request, 2);
            connection.getHandler().post(bindRequest);
            // The task is taken from the source straight away and completes later, when the posted
            // work sets a result on the source.
            task = source.task;
        }

        UpdateInfoListener infoListener = new UpdateInfoListener(this);
        // Only a success listener is attached, so a failed task, including the code -9 case,
        // produces no callback in this class.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, infoListener);
    }

    public final void showUpdateSnackbar() {

        // The walk starts at the root view, whose parent is normally not a View, so the loop
        // usually checks only that one view as host.
        View view = findViewById(android.R.id.content).getRootView();

        // Walk up the hierarchy to find a CoordinatorLayout or the content frame to host the snackbar.
        ViewGroup parent = null;
        // A CoordinatorLayout or the content FrameLayout ends the walk at once; any other
        // FrameLayout is kept as a fallback, and a higher one replaces it, while the walk
        // continues upward.
        do {
            if (view instanceof CoordinatorLayout) {
                parent = (ViewGroup) view;
                break;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    parent = (ViewGroup) view;
                    break;
                }
                parent = (ViewGroup) view;
            }
            if (view != null) {
                ViewParent viewParent = view.getParent();
                if (viewParent instanceof View) {
                    view = (View) viewParent;
                } else {
                    view = null;
                }
            }
        } while (view != null);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
        }

        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Both theme attributes must resolve, with -1 meaning missing, for the first snackbar
        // layout to be used; otherwise the second is inflated.
        TypedArray array = context.obtainStyledAttributes(AppSnackbar.STYLE_ATTRS);
        int resourceId = array.getResourceId(0, -1);
        int resourceId1 = array.getResourceId(1, -1);
        array.recycle();
        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(resourceId != -1 && resourceId1 != -1
                ? R.layout.mtrl_layout_snackbar_include
                : R.layout.design_layout_snackbar_include, parent, false);

        AppSnackbar snackbar = new AppSnackbar(context, parent, contentLayout, contentLayout);
        SnackbarContentLayout layout = (SnackbarContentLayout) snackbar.view.getChildAt(0);
        TextView messageView = layout.getMessageView();
        messageView.setText("New app is ready!");
        // Duration -2 skips the accessibility adjustment further down, so the timeout stored in
        // the record also stays -2.
        int timeout = -2;
        snackbar.duration = -2;
        InstallClickListener listener = new InstallClickListener(3, this);
        Button actionView = layout.getActionView();
        CharSequence actionText = "Install";
        // The text is a non-empty constant, so the first branch always runs and the Install button
        // is shown and wired to the listener.
        if (!TextUtils.isEmpty(actionText)) {
            snackbar.hasAction = true;
            actionView.setVisibility(View.VISIBLE);
            actionView.setText(actionText);
            SnackbarActionListener actionListener = new SnackbarActionListener(snackbar, listener);
            actionView.setOnClickListener(actionListener);
        } else {
            actionView.setVisibility(View.GONE);
            actionView.setOnClickListener(null);
            snackbar.hasAction = false;
        }
        int color = getResources().getColor(R.color.black);
        layout.getActionView().setTextColor(color);
        SnackbarController controller = SnackbarController.getInstance();
        int duration = snackbar.duration;
        if (duration != -2) {
            AccessibilityManager accessibilityManager = snackbar.accessibilityManager;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On API 29 and later the system's recommended timeout is used, with the
                // content-controls flag added only when the snackbar has an action.
                timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.hasAction ? AccessibilityManager.FLAG_CONTENT_CONTROLS : 0)
                        | AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
            } else if (!snackbar.hasAction || !accessibilityManager.isTouchExplorationEnabled()) {
                timeout = duration;
            }
        }

        SnackbarCallback callback = snackbar.managerCallback;
        Object lock = controller.lock;
        // All queue changes happen under the controller's lock, so current and next are read and
        // replaced as one step.
        synchronized (lock) {
            // If this snackbar is already showing, only its timeout is replaced and rescheduled,
            // and nothing is queued again.
            if (controller.isCurrent(callback)) {
                SnackbarRecord current = controller.current;
                current.duration = timeout;
                controller.handler.removeCallbacksAndMessages(current);
                controller.scheduleTimeout(controller.current);
            } else {
                SnackbarRecord next = controller.next;
                // A record already queued for this same callback is updated in place instead of
                // being replaced, so it is never queued twice.
                if (next != null && callback != null && next.callback.get() == callback) {
                    controller.next.duration = timeout;
                } else {
                    controller.next = new SnackbarRecord(timeout, callback);
                }

                SnackbarRecord current = controller.current;
                // With nothing showing, or when cancel returns false, the queued record is shown
                // at once; otherwise it waits for the current one to finish.
                if (current == null || !controller.cancel(current, 4)) {
                    controller.current = null;
                    controller.showNext();
                }
            }
        }
    }

    /**
     * Looks up details for one product of type "subs"; the results go to the BillingCallbacks
     * listener instead of being returned.
     */
    public final void queryPurchases(String productId) {
        // Takes a null argument; the product list is then set through setProductList.
        ProductListBuilder queryProductDetailsParams = new ProductListBuilder((Object) null);


        ProductQueryBuilder queryProductDetailsParamsList = new ProductQueryBuilder();
        queryProductDetailsParamsList.productId = productId;
        queryProductDetailsParamsList.productType = "subs";


        // ImmutableList.of gives a one-element list that cannot be changed, holding the single
        // built product entry.
        queryProductDetailsParams.setProductList(ImmutableList.of(queryProductDetailsParamsList.build()));

        ProductDetailsQuery listener =

                new ProductDetailsQuery(queryProductDetailsParams);


        // Now query Google Play with your list.
        BillingCallbacks queryProductDetailsResponseListener = new BillingCallbacks(26);
        // Dereferences billingClient, which is set only when the billing setup in onCreate
        // completed.
        billingClient.queryProductDetails(listener, queryProductDetailsResponseListener);
    }

    /**
     * Does nothing when the manager was never obtained; both fields are set together in onCreate,
     * so a non-null manager comes with its listener.
     */
    public final void unregisterUpdateListener() {
        UpdateManager manager = this.appUpdateManager;
        if (manager != null) {
            UpdateStateListener listener = this.updateListener;
            synchronized (manager) {
                ListenerRegistry registry = manager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("unregisterListener");
                    if (listener == null) {
                        throw new NullPointerException("Unregistered Play Core listener should not be null.");
                    }
                    // Removing the listener first and then refreshing the registration lets the
                    // registry update its state for the smaller listener set.
                    registry.listeners.remove(listener);
                    registry.refreshRegistration();
                }
            }
        }
    }

    /**
     * Requests the same permission pair that hasPermissions checks for each API level; both
     * branches use request code 1, so the result cannot tell the two sets apart by its code.
     */
    public final void requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            String[] PERMISSIONS = {"android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_IMAGES"};
            ActivityHelper.requestPermissions(this, PERMISSIONS, 1);
        } else {
            String[] PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
            ActivityHelper.requestPermissions(this, PERMISSIONS, 1);
        }
    }
}
