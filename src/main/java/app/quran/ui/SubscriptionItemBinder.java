/*
 * Handles taps on a subscription list. The tapped row becomes the adapter's selection and the
 * subscribe button is enabled. The chosen product and its first offer token are written into
 * Ref.ObjectRef holders that the creator of this listener also holds. It then builds a one-line
 * description from the first entry of that offer's phase list, joining fixed text pieces with the
 * price and a period label.
 */
package app.quran.ui;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import t2.j_2;
import t2.k_2;
import t2.l_2;

public final class SubscriptionItemBinder implements RecyclerItemClickListener {

    public final SubscribeAdapter subscribeAdapter;

    public final MaterialButton subscribeButton;

    public final Ref.ObjectRef selectedProduct;

    public final List productDetailsList;

    public final Ref.ObjectRef selectedOfferToken;

    public final String monthLabel;

    public final String yearLabel;

    public final String textBeforePrice;

    public final String textAfterPrice;

    public final String textAfterPeriod;

    public final String textEnd;

    public final MaterialTextView descriptionView;

    public SubscriptionItemBinder(SubscribeAdapter subscribeAdapter, MaterialButton materialButton, Ref.ObjectRef objectRef, List list, Ref.ObjectRef objectRef2, String str, String str2, String str3, String str4, String str5, String str6, MaterialTextView materialTextView) {
        this.subscribeAdapter = subscribeAdapter;
        this.subscribeButton = materialButton;
        this.selectedProduct = objectRef;
        this.productDetailsList = list;
        this.selectedOfferToken = objectRef2;
        this.monthLabel = str;
        this.yearLabel = str2;
        this.textBeforePrice = str3;
        this.textAfterPrice = str4;
        this.textAfterPeriod = str5;
        this.textEnd = str6;
        this.descriptionView = materialTextView;
    }

    @Override
    public final void onItemClick(View view, int position) {
        String str;
        SubscribeAdapter subscribeAdapter = this.subscribeAdapter;
        subscribeAdapter.selectedPosition = position;
        int itemCount = subscribeAdapter.getItemCount();
        // The whole range is refreshed, so the previously selected row redraws as unselected along
        // with the new one.
        subscribeAdapter.notifyItemRangeChanged(0, itemCount);
        this.subscribeButton.setEnabled(true);
        List list = this.productDetailsList;
        this.selectedProduct.element = list.get(position);
        List list2 = ((l_2) list.get(position)).h;
        // Throws NullPointerException if the product has no offer list. An empty list throws
        // IndexOutOfBoundsException at get(0).
        Intrinsics.checkNotNull(list2);
        this.selectedOfferToken.element = ((k_2) list2.get(0)).offerToken;
        List list3 = ((l_2) list.get(position)).h;
        Intrinsics.checkNotNull(list3);
        String str3 = ((j_2) ((k_2) list3.get(0)).b.a.get(0)).a;
        Intrinsics.checkNotNullExpressionValue(str3, "productDetailsList[posit\u2026aseList[0].formattedPrice");
        List list4 = ((l_2) list.get(position)).h;
        Intrinsics.checkNotNull(list4);
        String str4 = ((j_2) ((k_2) list4.get(0)).b.a.get(0)).b;
        Intrinsics.checkNotNullExpressionValue(str4, "productDetailsList[posit\u2026haseList[0].billingPeriod");
        // Billing periods are ISO 8601 durations. P3M becomes 3 plus monthLabel and P1Y becomes 1
        // plus yearLabel. Any other period, such as P1W, leaves the period text empty.
        switch (str4) {
            case "P1M":
                str = "1 " + this.monthLabel;
                break;
            case "P1Y":
                str = "1 " + this.yearLabel;
                break;
            case "P3M":
                str = "3 " + this.monthLabel;
                break;
            case "P6M":
                str = "6 " + this.monthLabel;
                break;
            default:
                str = "";
                break;
        }
        // Example: price $2.99 with period P1M yields textBeforePrice, $2.99, textAfterPrice, 1
        // and monthLabel, textAfterPeriod and textEnd, joined by single spaces. An empty period
        // leaves two spaces in a row.
        String description = this.textBeforePrice + " " + str3 + " " + this.textAfterPrice + " " + str + " " + this.textAfterPeriod + " " + this.textEnd;
        this.descriptionView.setText(description);
    }

    @Override
    public final void onLongClick(View view) {
    }
}
