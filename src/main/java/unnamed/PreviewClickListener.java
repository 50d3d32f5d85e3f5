package unnamed;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/** A tap on a grid image: remember its slot, then pick a photo (request 1111). */
public final class PreviewClickListener implements View.OnClickListener {
    /** Slot of each click id of PreviewFragment: n means image n ("1111" * n); 0 is layout 4's blurred pair. */
    static final int[] SLOTS = {1, 2, 3, 1, 0, 1, 2, 1, 2, 1, 1, 2, 3, 4, 5, 1, 2, 3, 4, 5, 2, 3, 4, 5, 6, 1, 2, 3};
    public final PreviewFragment fragment;
    public final int id;

    public PreviewClickListener(PreviewFragment fragment, int id) {
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        int slot = SLOTS[id];
        fragment.selectedSlot = slot == 0 ? "11111" : String.valueOf(slot * 1111);
        fragment.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1111);
    }
}
