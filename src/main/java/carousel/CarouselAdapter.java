/*
 * Builds each page in code as an ImageView that spans the parent's width and is half the screen
 * width tall, with the item's drawable stretched to fill it. RecyclerView reuses these views, so
 * binding only swaps the image resource.
 */
package carousel;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows each item's image as one full-width page.
 */
public class CarouselAdapter extends RecyclerView.Adapter<CarouselAdapter.Holder> {

    private final ArrayList<ItemModel> items;
    private final Context context;

    public CarouselAdapter(ArrayList<ItemModel> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(context);
        image.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                context.getResources().getDisplayMetrics().widthPixels / 2));
        // FIT_XY stretches the image to the page without keeping its aspect ratio.
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        return new Holder(image);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(items.get(position).getImage());
    }

    @Override
    public int getItemCount() {
        // An empty list shows no pages.
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView image) {
            super(image);
        }
    }
}
