/*
 * Collects two names, an event, day, date, month and year text, a day-go choice, quotes and an
 * optional photo, then sends them to FramesActivity as intent extras. When the intent's data extra
 * is 1, the fields are prefilled from a bundle of saved values, and that bundle is forwarded on
 * together with the flag. Tapping the photo starts a gallery pick, and its result launches a uCrop
 * screen. The cropped file's URI ends up in the static selectedImageUri, which the next button
 * sends as a string. Focus changes swap each field's check icon, and the banner's destroy, pause
 * and resume are forwarded when it exists.
 */
package com.ixletro.engagement.wedding.savethedate.form;

import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ixletro.engagement.wedding.savethedate.MyApplication;
import com.ixletro.engagement.wedding.savethedate.R;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import unnamed.AppPrefs;
import unnamed.AdRequestBuilder;
import unnamed.AdSizeFactory;
import unnamed.BannerAdListener;
import unnamed.BannerAdRequest;
import unnamed.BannerAdView;
import unnamed.CropBuilder;
import unnamed.DatabaseHelper;
import unnamed.Templates;
import unnamed.FragmentActivity;

public class form_activity extends FragmentActivity {
    public EditText girlNameInput,boysNameInput,eventInput,quotesInput;
    public TextView dateText,monthText,dayText,yearText,dayGoText;
    public ImageView nameCheck,eventCheck,dayGoCheck,quotesCheck,imageCheck;
    public RelativeLayout eventLayout,dateLayout,monthLayout,dayLayout,yearLayout,dayGoLayout,quotesLayout;
    /**
     * Static, so the value is held on the class rather than on one screen; onCreate resets it to
     * an empty URI. Empty is the code's marker for no image, and the next button then sends an
     * empty string.
     */
    public static Uri selectedImageUri = Uri.parse("");
    public ImageView imageView,deleteImage;

    public int position;
    /**
     * Read from the data extra; any value other than 1 behaves as add mode.
     */
    public int editMode = 0;//0 add 1 edit
    /**
     * Stays an empty Bundle in add mode. In edit mode it is replaced by the intent's bundle, whose
     * string keys prefill the form.
     */
    public Bundle bundle = new Bundle();
    public int selectedIndex = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);
        position = getIntent().getIntExtra("position",0);
        editMode = getIntent().getIntExtra("data",0);
        selectedImageUri = Uri.parse("");
        if (editMode == 1){
            bundle = getIntent().getBundleExtra("bundle");
        }
        databaseHelper = new DatabaseHelper(this, 0);
        imageView = findViewById(R.id.image);
        deleteImage = findViewById(R.id.delet);
        girlNameInput = findViewById(R.id.edit_girl_name);
        boysNameInput = findViewById(R.id.edit_boys_name);
        dayGoText = findViewById(R.id.edit_daygo);
        quotesInput = findViewById(R.id.edit_quotes);
        eventInput = findViewById(R.id.edit_event);


        dateText = findViewById(R.id.edit_date);
        monthText = findViewById(R.id.edit_month);
        dayText = findViewById(R.id.edit_day);
        yearText = findViewById(R.id.edit_year);

        nameCheck = findViewById(R.id.check_name);
        eventCheck = findViewById(R.id.check_event);
        dayGoCheck = findViewById(R.id.check_daygo);
        quotesCheck = findViewById(R.id.check_quotes);
        imageCheck = findViewById(R.id.check_image);

        eventLayout = findViewById(R.id.re_event);
        dateLayout = findViewById(R.id.re_date);
        monthLayout = findViewById(R.id.re_month);
        dayLayout = findViewById(R.id.re_day);
        yearLayout = findViewById(R.id.re_year);
        dayGoLayout = findViewById(R.id.re_daygo);
        quotesLayout = findViewById(R.id.re_quotes);


        // Tapping anywhere in a row moves focus to that row's field. For the event, day-go and
        // quotes rows, this also fires the focus listeners below that update the check icons.
        eventLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                eventInput.requestFocus();
            }
        });

        dateLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dateText.requestFocus();
            }
        });

        monthLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                monthText.requestFocus();
            }
        });

        dayLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayText.requestFocus();
            }
        });

        yearLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                yearText.requestFocus();
            }
        });

        dayGoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dayGoText.requestFocus();
            }
        });
        quotesLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                quotesInput.requestFocus();
            }
        });


        // Both name fields drive the same nameCheck icon, so it shows the state from whichever of
        // their focus callbacks ran last.
        girlNameInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    nameCheck.setImageResource(R.drawable.select_check);
                }else {nameCheck.setImageResource(R.drawable.un_select_check);}

            }
        });

        boysNameInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {nameCheck.setImageResource(R.drawable.select_check);}
                else {nameCheck.setImageResource(R.drawable.un_select_check);}

            }
        });


        eventInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    eventCheck.setImageResource(R.drawable.select_check);
                }else {eventCheck.setImageResource(R.drawable.un_select_check);}

            }
        });

        dayGoText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    dayGoCheck.setImageResource(R.drawable.select_check);
                }else {dayGoCheck.setImageResource(R.drawable.un_select_check);}

            }
        });

        quotesInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    quotesCheck.setImageResource(R.drawable.select_check);
                }else {quotesCheck.setImageResource(R.drawable.un_select_check);}

            }
        });

        imageView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                // Request code 200 marks the gallery pick in onActivityResult.
                startActivityForResult(intent, 200);
            }
        });

        deleteImage.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the URI, the placeholder picture, the delete button and the check icon
                // together, so the next button sends an empty image string.
                selectedImageUri = Uri.parse("");
                imageView.setImageResource(R.drawable.image_pic);
                deleteImage.setVisibility(View.GONE);
                imageCheck.setImageResource(R.drawable.un_select_check);
            }
        });


        //-----------------------edit dta


        if (editMode == 1){
            // An empty saved URI string means no photo, so only the delete button is hidden and
            // the placeholder picture stays.
            if (!bundle.getString("selectedImageUri").equals("")){
                selectedImageUri = Uri.parse(bundle.getString("selectedImageUri"));
                imageView.setImageURI(selectedImageUri);
                imageCheck.setImageResource(R.drawable.select_check);
                deleteImage.setVisibility(View.VISIBLE);
            }else {
                deleteImage.setVisibility(View.GONE);
            }
            // In edit mode the name check is shown as selected straight away, before any field
            // gains focus.
            nameCheck.setImageResource(R.drawable.select_check);
            girlNameInput.setText(bundle.getString("edit_girl_name"));
            boysNameInput.setText(bundle.getString("edit_boys_name"));
            eventInput.setText(bundle.getString("edit_event"));
            // The saved day-go value is an index stored as a string; it is parsed and looked up in
            // Templates.dayGoLabels, so "2" shows dayGoLabels[2]. A value that is not a number
            // throws NumberFormatException here.
            dayGoText.setText(Templates.dayGoLabels[Integer.parseInt(bundle.getString("edit_daygo"))]);
            dateText.setText(bundle.getString("edit_date"));
            monthText.setText(bundle.getString("edit_month"));
            dayText.setText(bundle.getString("edit_day"));
            yearText.setText(bundle.getString("edit_year"));
            Log.e("#sadsddsd",bundle.getString("edit_quotes"));
            quotesInput.setText(bundle.getString("edit_quotes"));
        }



        //-----------------------next btn------------------------------
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every field is read at click time and sent as a string extra. The bundle is
                // attached only in edit mode, while the data flag is always sent.
                Intent intent = new Intent(form_activity.this, FramesActivity.class);
                if(editMode == 1) intent.putExtra("bundle", bundle);
                intent.putExtra("data", editMode);
                intent.putExtra("selectedImageUri", selectedImageUri.toString());
                intent.putExtra("girl",girlNameInput.getText().toString());
                intent.putExtra("boy", boysNameInput.getText().toString());
                // Reverses the lookup done when editing: the shown label is turned back into its
                // index with Templates.indexOfDayGo and sent as a string. Both directions must
                // therefore use the same label table.
                intent.putExtra("dayGo", String.valueOf(Templates.indexOfDayGo(dayGoText.getText().toString())));
                intent.putExtra("quots", quotesInput.getText().toString());
                intent.putExtra("event", eventInput.getText().toString());
                intent.putExtra("month", monthText.getText().toString());
                intent.putExtra("year", yearText.getText().toString());
                intent.putExtra("date", dateText.getText().toString());
                intent.putExtra("day", dayText.getText().toString());

                intent.putExtra("position", position);

                startActivity(intent);
            }
        });

        findViewById(R.id.back).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });



        // The banner is built only when the stored status is exactly "on". Any other value hides
        // the banner container and leaves adView null.
        if (AppPrefs.adsStatus().equals("on")) {
            MyApplication.adFlag = false;
            mainLayout = findViewById(R.id.main);
            adView = new BannerAdView(this);
            Display display = this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float density = outMetrics.density;

            float adWidthPixels = mainLayout.getWidth();

            // The layout has no width yet during onCreate, so fall back to the screen width
            if (adWidthPixels == 0) { adWidthPixels = outMetrics.widthPixels; }

            // For example, a fallback width of 720 px at density 2.0 gives 360, the width passed
            // to the adaptive size.
            int adWidth = (int) (adWidthPixels / density);

            AdSizeFactory adSize = AdSizeFactory.anchoredAdaptive(this, adWidth);

            adView.setAdSize(adSize);
            // The ad unit id is read from preferences under AdmobBanner and defaults to an empty
            // string.
            adView.setAdUnitId(AppPrefs.preferences.getString("AdmobBanner", ""));
            mainLayout.removeAllViews();
            mainLayout.addView(adView);

            AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
            BannerAdRequest adRequest = new BannerAdRequest(adRequestBuilder);

            adView.loadAd(adRequest);

            adView.setAdListener(new BannerAdListener());

            findViewById(R.id.banner_bottom).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.banner_bottom).setVisibility(View.GONE);
        }
    }
    public DatabaseHelper databaseHelper;
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 200 ){
            selectedImageUri = Uri.parse("");
            // The gallery URI is held only long enough to build the crop request.
            selectedImageUri = data.getData();

            // A random number from 1 to 5,000,000 names the crop output in the cache directory,
            // such as cropped_image1234.jpg, so repeated crops usually write new files rather than
            // reuse one name.
            int ra = new Random().nextInt(5000000)+1;
            Uri d = Uri.fromFile(new File(getCacheDir(),"cropped_image"+ra+".jpg"));
            CropBuilder cropRequest = CropBuilder.of(selectedImageUri, d);
            cropRequest.prepare();
            // Launch the crop screen with the prepared crop options
            Intent cropIntent = cropRequest.intent;
            cropIntent.setClass(this, UCropActivity.class);
            cropIntent.putExtras(cropRequest.options);
            startActivityForResult(cropIntent, 69);
            // Cleared while the crop screen is open, so a cancelled crop leaves no image selected
            // or shown, even one chosen earlier.
            selectedImageUri = Uri.parse("");
            imageView.setImageResource(R.drawable.image_pic);
            deleteImage.setVisibility(View.GONE);
            imageCheck.setImageResource(R.drawable.un_select_check);
        }

        if (resultCode == RESULT_OK && requestCode == 69) {
            // The cropped file's URI, not the gallery URI, becomes selectedImageUri and is what
            // the next button sends.
            selectedImageUri = (Uri) data.getParcelableExtra("com.yalantis.ucrop.OutputUri");

            final ContentResolver contentResolver = getContentResolver();

            InputStream inputStream = null;
            try {
                // A missing file here, or a failed close below, is rethrown as an unchecked
                // RuntimeException instead of being reported to the user.
                inputStream = contentResolver.openInputStream(selectedImageUri);
            } catch (FileNotFoundException e) {
                throw new RuntimeException(e);
            }
            // The bitmap is decoded from the stream at full size and shown directly.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            try {
                inputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }

            imageView.setImageBitmap(bitmap);
            imageCheck.setImageResource(R.drawable.select_check);
            deleteImage.setVisibility(View.VISIBLE);

        } else if (resultCode == 96) {
            // uCrop puts the failure under this key as a Throwable; its message is shown as a
            // short toast.
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Toast.makeText(this, cropError.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }





    public BannerAdView adView;
    public RelativeLayout mainLayout;
    @Override
    public final void onDestroy() {
        // adView exists only if ads were on during onCreate. pause runs before the framework call
        // and resume after it.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
}
