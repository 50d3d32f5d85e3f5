/*
 * Puts one image per entry of items into item_card_template rows, whose root view must itself be
 * an ImageView, as binding casts itemView to one and has Glide load into it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixletro.engagement.wedding.savethedate.R;
import com.ixletro.engagement.wedding.savethedate.form.creat_card;

import java.util.List;

/**
 * Template thumbnails. Flag 0 (card_list): a tap opens creat_card with the position; flag 1 (the
 * preview strip): no click here, RecyclerItemClickListener handles taps.
 */
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List items;
    public int flag;

    public TemplateAdapter(Context context, List items, int flag) {
        this.context = context;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An anonymous subclass, since RecyclerView.ViewHolder is abstract; it holds no fields, so
        // binding works on itemView directly.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_card_template, parent, false)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Glide.with(context).load(items.get(position)).into((ImageView) holder.itemView);
        if (flag == 0) {
            // The lambda captures the bound position, so if items change without a rebind the
            // extra carries the old index; flag is fixed per adapter, so a recycled row never
            // brings a listener into flag 1 use.
            holder.itemView.setOnClickListener(v -> context.startActivity(
                    new Intent(context, creat_card.class).putExtra("position", position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
