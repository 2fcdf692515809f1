/*
 * Shows a row of background images given as drawable resource IDs, one per item. Each bound item
 * is sized to a quarter of the display width through getDisplayWidth, which AddTextDialog also
 * uses. A tap on an image hands its position and the whole array to the listener supplied at
 * construction.
 */
package fenvitro.qapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import fenvitro.qapp.R;

public class BgImageAdapter extends RecyclerView.Adapter<BgImageAdapter.MyViewHolder> {

    /**
     * Resource IDs in display order; the item count is the array's length.
     */
    private final Integer[] bgImageArray;
    private Context context;
    /**
     * Must be non-null, because every image click calls it.
     */
    private OnBgImageClickListener clickListener;
    public BgImageAdapter(Integer[] bgImageArray, Context context, OnBgImageClickListener clickListener) {
        this.bgImageArray = bgImageArray;
        this.context = context;
        this.clickListener = clickListener;
    }

    public interface OnBgImageClickListener {
        void onBgImageClick(int position, Integer[] bgImageArray);
    }

    @Override
    public BgImageAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_bg_image, parent, false);

        return new MyViewHolder(itemView);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_bg_adapter);
        }
    }

    @Override
    public int getItemCount() {
        return bgImageArray.length;
    }

    @Override
    public void onBindViewHolder(BgImageAdapter.MyViewHolder holder, final int position) {
        // Each item takes a quarter of the screen width
        holder.itemView.getLayoutParams().width = BgImageAdapter.getDisplayWidth(context) / 4;
        holder.imageView.setImageResource(bgImageArray[position]);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when this holder was bound, so it is the array
                // index at that time.
                clickListener.onBgImageClick(position, bgImageArray);
            }
        });
    }

    /**
     * Raw pixel width of the current display from the context's resources. For example, 1080 on a
     * screen 1080 px wide gives items of 1080 / 4 = 270 px.
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
