/*
 * Lists saved cards from the static items list as TextView rows showing each name; a tap loads the
 * whole card by id through DatabaseHelper and opens form_activity with it and data set to 1.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.form.form_activity;

import java.util.ArrayList;

/** creat_card's saved cards by name; a tap opens form_activity to edit that card. */
public class UserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * No constructor sets context or position, so both must be assigned before the first row is
     * inflated; position goes unchanged to form_activity for every row.
     */
    public int position;
    /**
     * Static, so all instances share one list, and it must be non-null before getItemCount runs.
     */
    public static ArrayList<UserItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_saved_card, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        UserItem item = items.get(index);
        ((TextView) holder.itemView).setText(item.name);
        holder.itemView.setOnClickListener(v -> {
            DatabaseHelper helper = new DatabaseHelper(context, 0);
            Bundle card = helper.getCard(item.id);
            // The helper is closed right after the read, before the activity starts.
            helper.close();
            context.startActivity(new Intent(context, form_activity.class)
                    .putExtra("data", 1).putExtra("bundle", card).putExtra("position", position));
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
