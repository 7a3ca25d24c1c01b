/*
 * Opens DoaReadActivity when a row in the DoaActivity list is clicked, using the row position to
 * pick the entry to show.
 */
package app.quran.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalrenor.alquran_indonesia.DoaActivity;
import com.jalrenor.alquran_indonesia.DoaReadActivity;

public final class DoaClickListener implements RecyclerItemClickListener {
    public final DoaActivity activity;

    public DoaClickListener(DoaActivity doaActivity) {
        this.activity = doaActivity;
    }

    @Override // app.quran.ui.RecyclerItemClickListener
    public final void onItemClick(View view, int position) {
        // The stored activity serves as the Context both for building the Intent and for starting
        // it.
        Context context = this.activity;
        Intent intent = new Intent(context, DoaReadActivity.class);
        // An existing DoaReadActivity is reused and activities above it are closed.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The raw adapter position goes out as the "number" extra, so the first row sends 0.
        intent.putExtra("number", position);
        context.startActivity(intent);
    }

    /**
     * Long clicks are ignored.
     */
    @Override // app.quran.ui.RecyclerItemClickListener
    public final void onLongClick(View view) {
    }
}
