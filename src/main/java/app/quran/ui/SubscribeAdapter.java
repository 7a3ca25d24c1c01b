/*
 * Fills the subscription picker list, turning each item's billing period into a number plus a
 * month or year label and showing its price. The selectedPosition field controls which row's radio
 * button and card are checked.
 */
package app.quran.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalrenor.alquran_indonesia.R;

import java.util.List;

public final class SubscribeAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List items;
    /**
     * A value of -1 means no row is selected yet.
     */
    public int selectedPosition;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubscriptionViewHolder subscriptionViewHolder = (SubscriptionViewHolder) viewHolder;
        List items = this.items;
        List offerDetails = ((t2.l_2) items.get(position)).h;
        // The billing period is the b string of the first entry reached through h.get(0).b.a,
        // written as an ISO 8601 period such as "P1M".
        String billingPeriod = ((t2.j_2) ((t2.k_2) offerDetails.get(0)).b.a.get(0)).b;
        int hashCode = billingPeriod.hashCode();
        TextView textView = subscriptionViewHolder.durationNumberText;
        // The hash picks the case and equals confirms it. "P1M" hashes to 78476, which shows "1"
        // with the month label. A period outside these four sets neither text view.
        if (hashCode == 78476) {
            if (billingPeriod.equals("P1M")) {
                textView.setText("1");
                subscriptionViewHolder.durationNameText.setText(this.context.getString(R.string.month));
            }
        } else if (hashCode == 78488) {
            if (billingPeriod.equals("P1Y")) {
                textView.setText("1");
                subscriptionViewHolder.durationNameText.setText(this.context.getString(R.string.year));
            }
        } else if (hashCode == 78538) {
            if (billingPeriod.equals("P3M")) {
                textView.setText("3");
                subscriptionViewHolder.durationNameText.setText(this.context.getString(R.string.month));
            }
        } else if (hashCode == 78631 && billingPeriod.equals("P6M")) {
            textView.setText("6");
            subscriptionViewHolder.durationNameText.setText(this.context.getString(R.string.month));
        }
        List priceOfferDetails = ((t2.l_2) items.get(position)).h;
        // The price is the a string taken from that same first entry.
        subscriptionViewHolder.priceText.setText(((t2.j_2) ((t2.k_2) priceOfferDetails.get(0)).b.a.get(0)).a);
        // While nothing is selected, the check states are not touched. After a selection, the
        // radio button and the card are checked only on the matching row.
        if (this.selectedPosition != -1) {
            subscriptionViewHolder.radioButton.setChecked(position == this.selectedPosition);
            subscriptionViewHolder.cardLayout.setChecked(position == this.selectedPosition);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // The attachToRoot argument is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_subscribe_item, recyclerView, false);
        return new SubscriptionViewHolder(view);
    }

    public SubscribeAdapter(Activity activity, List list) {
        this.context = activity;
        this.items = list;
        this.selectedPosition = -1;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }
}
