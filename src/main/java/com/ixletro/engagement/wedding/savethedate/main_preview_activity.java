/*
 * Shows the chosen template in a preview screen and hands a snapshot of it to the save screen.
 * onCreate reads a bundle and a position from the launching intent, looks up the template type at
 * that position in Templates.previewTypes, and adds the matching fragment to the container. A
 * horizontal list of Templates.bitmaps sits under the preview. The next button captures the
 * preview layout at once when premium_check reads YES; otherwise it opens the premium dialog with
 * request code 11, and onActivityResult repeats the same capture-and-open step if the preference
 * reads YES once the dialog returns.
 */
package com.ixletro.engagement.wedding.savethedate;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.AppPrefs;
import unnamed.ItemClickHandler;
import unnamed.PreviewFragment;
import unnamed.RecyclerItemClickListener;
import unnamed.TemplateAdapter;
import unnamed.TemplateEightFragment;
import unnamed.TemplateFiveFragment;
import unnamed.TemplateFourFragment;
import unnamed.TemplateOneFragment;
import unnamed.TemplateThreeFragment;
import unnamed.TemplateTwoFragment;
import unnamed.Templates;
import unnamed.FragmentActivity;
import unnamed.BackStackRecord;
import unnamed.FragmentManager;

public class main_preview_activity extends FragmentActivity {
    public RecyclerView recyclerView;
    public int position;
    /**
     * The area that captureLayout snapshots, so everything drawn inside it ends up in the saved
     * picture.
     */
    public RelativeLayout previewLayout;
    public ImageView watermark;
    /**
     * Bundle extra from the launching intent, passed to the constructor of whichever template
     * fragment is created.
     */
    public Bundle launchBundle;

    /**
     * Draws the layout as it currently appears into a new ARGB_8888 bitmap of the same size, at 4
     * bytes per pixel, so a 1080 by 1350 layout takes 1080 × 1350 × 4 = 5,832,000 bytes. The
     * layout must already be measured, because Bitmap.createBitmap throws on a zero width or
     * height.
     */
    static public Bitmap captureLayout(RelativeLayout layout) {
        Bitmap bitmap = Bitmap.createBitmap(layout.getWidth(), layout.getHeight(), Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }
    public static final int DEFAULT_INDEX=0;

    /**
     * Only request code 11 leads anywhere, and that is the code the next button uses for the
     * premium dialog. resultCode is never read, so whether the save screen opens depends only on
     * premium_check reading YES after the dialog comes back.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

            if (AppPrefs.preferences.getString("premium_check", "NO").equals("YES"))
            {
                if (requestCode==11)
                {

                    // The watermark is hidden just before the capture so that it is left out of
                    // the drawn bitmap.
                    watermark.setVisibility(View.GONE);
                    // The snapshot travels through the static Templates.previewBitmap and not
                    // through the intent, and save_activity reads it from there in its onCreate.
                    Templates.previewBitmap = captureLayout(previewLayout);
                    startActivity(new Intent(main_preview_activity.this, save_activity.class));

                }
            }
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_preview);
        launchBundle=getIntent().getBundleExtra("bundle");
        // Without the extra, position falls back to 0 and the first entry of Templates.previewTypes is
        // used; whatever arrives must be a valid index into that list.
        position = getIntent().getIntExtra("position", DEFAULT_INDEX);
        watermark = findViewById(R.id.watermark);
        Log.e("#premium", AppPrefs.preferences.getString("premium_check","NO") );
        // Either value of premium_check leaves the watermark hidden at start-up.
        if (AppPrefs.preferences.getString("premium_check","NO").equals("NO")) {

            watermark.setVisibility(View.GONE);
        }
        else
        {
            watermark.setVisibility(View.GONE);
        }
        // each template type adds its own fragment to the container
        if (Templates.previewTypes.get(position).equals("1"))
        {
            // Each branch compares the stored type string with equals and stops at the first
            // match.
            TemplateOneFragment fragment2 = new TemplateOneFragment(position,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            // Each branch builds a new transaction on this activity's own fragment manager and
            // commits it inside onCreate, so the template is attached before the user can tap
            // next.
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if( Templates.previewTypes.get(position).equals("2"))
        {
            // Types 2 and 7 share TemplateTwoFragment and differ only in its second argument,
            // which is 0 here and 1 for type 7.
            TemplateTwoFragment fragment2= new TemplateTwoFragment( position,0,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("3"))
        {
            // TemplateThreeFragment receives only the bundle.
            TemplateThreeFragment fragment2=new TemplateThreeFragment(launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("4"))
        {
            // Types 4 and 6 share TemplateFourFragment, with 0 here and 1 for type 6, and neither
            // of them passes the position.
            TemplateFourFragment fragment2=new TemplateFourFragment( 0,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("5"))
        {
            TemplateFiveFragment fragment2=new TemplateFiveFragment(position,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("6"))
        {
            TemplateFourFragment fragment2=new TemplateFourFragment( 1,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("7"))
        {
            TemplateTwoFragment fragment2= new TemplateTwoFragment(position,1,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }
        else if(Templates.previewTypes.get(position).equals("8"))
        {
            TemplateEightFragment fragment2= new TemplateEightFragment(position,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }


        else if(Templates.previewTypes.get(position).equals("grid"))
        {
            // The grid type uses PreviewFragment instead of a numbered template.
            PreviewFragment fragment2= new PreviewFragment(position,launchBundle);
            FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
            transaction.commitInternal(false);
        }

        else
        {
        // Any type not matched above, such as a value outside 1 to 8 and grid, falls back to the
        // same fragment as type 1.
        TemplateOneFragment fragment2 = new TemplateOneFragment(position,launchBundle);
        FragmentManager fragmentManager = this.mFragments.getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        transaction.doAddOp(R.id.fragment_container, fragment2, null, 1);
        transaction.commitInternal(false);
        }

        // Back only closes this screen, which returns to the activity beneath it.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                finish();
            }
        });


        recyclerView = findViewById(R.id.recyclervie);
        // The list runs horizontally and is not reversed, so the template thumbnails scroll
        // sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The thumbnails come from the shared Templates.bitmaps list.
        TemplateAdapter adapter = new TemplateAdapter(this, Templates.bitmaps,1);
        recyclerView.setAdapter(adapter);
        // Item taps are caught by a touch listener on the list, not by the adapter, and passed to
        // ItemClickHandler along with this activity.
        RecyclerItemClickListener itemClickListener=new RecyclerItemClickListener(this,recyclerView,new ItemClickHandler(21,this));
        recyclerView.addOnItemTouchListener(itemClickListener);
        // This view is looked up after the fragment transaction. It is used only by the click and
        // result handlers, which run after the screen has been laid out, so captureLayout gets
        // real dimensions.
        previewLayout=findViewById(R.id.re_main);
        findViewById(R.id.next).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {

                // With premium active the capture happens right away. Otherwise the dialog opens,
                // and onActivityResult carries on the flow under code 11.
                if (AppPrefs.preferences.getString("premium_check","NO").equals("YES"))
                {
                    watermark.setVisibility(View.GONE);
                    Templates.previewBitmap=captureLayout(previewLayout);
                    startActivity(new Intent(main_preview_activity.this, save_activity.class));
                }
                else {
                startActivityForResult(new Intent(main_preview_activity.this, premium_dialog_activty.class), 11);

                }
        }
        });

    }


    }
