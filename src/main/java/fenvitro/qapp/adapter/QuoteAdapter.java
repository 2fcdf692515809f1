/*
 * Binds a list of QuoteModel objects to rows that each show the quote's text. A tapped row's index
 * and model go to the OnQuoteClickListener given at construction. The list passed in is the list
 * that is displayed, so a caller that changes it must notify the adapter afterwards.
 */
package fenvitro.qapp.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import fenvitro.qapp.R;
import fenvitro.qapp.model.QuoteModel;

import java.util.ArrayList;

public class QuoteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private OnQuoteClickListener quoteClickListener;
    /**
     * The constructor replaces this empty list with its argument; a null argument would make
     * getItemCount throw.
     */
    private ArrayList<QuoteModel> quoteModels = new ArrayList<>();

    public QuoteAdapter(Context context, OnQuoteClickListener quoteClickListener, ArrayList<QuoteModel> quoteModels) {
        this.context = context;
        this.quoteClickListener = quoteClickListener;
        this.quoteModels = quoteModels;
    }

    public interface OnQuoteClickListener {
        void onQuoteClick(int selectedIndex, QuoteModel selectedModel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QuoteHolder(LayoutInflater
                .from(context).inflate(R.layout.content_qutes_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder builds only QuoteHolder, with a single view
        // type.
        QuoteHolder quoteHolder = (QuoteHolder) holder;
        QuoteModel model = quoteModels.get(position);
        quoteHolder.textView.setText(model.getQuoteText());
        Log.d("adapter_quote",model.getQuoteText());
        // Rebinding replaces the click listener on a recycled row, so a tap reports the current
        // position and model rather than earlier ones.
        quoteHolder.bind(position, model);
    }

    @Override
    public int getItemCount() {
        return quoteModels.size();
    }

    private class QuoteHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public QuoteHolder(View inflate) {
            super(inflate);
            this.textView = inflate.findViewById(R.id.tv_single_quote);
        }

        public void bind(final int selectedIndex, final QuoteModel selectedModel) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    quoteClickListener.onQuoteClick(selectedIndex, selectedModel);
                }
            });
        }

    }
}
