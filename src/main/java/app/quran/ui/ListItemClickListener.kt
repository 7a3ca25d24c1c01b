/*
 * Handles a tap on a row of one of three lists, using the adapter, row position and type fixed
 * when the listener was built. A juz row starts QuranReadActivity for that juz with ayat 0. A
 * reading-list row or track row asks the activity's bound audio service to play from the surah's
 * first ayah, or shows an error toast if no service is bound. position is captured at
 * construction, so it indexes the adapter's list as it was when the listener was made.
 */
package app.quran.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.jalrenor.alquran_indonesia.QuranMp3FavoriteActivity
import com.jalrenor.alquran_indonesia.QuranMp3TrackActivity
import com.jalrenor.alquran_indonesia.QuranReadActivity
import com.jalrenor.alquran_indonesia.R

/**
 * type picks which adapter this is: 0 JuzAdapter, 1 ReadingListAdapter, anything else
 * TrackAdapter. A mismatched pair throws ClassCastException on click.
 */
class ListItemClickListener(private val adapter: RecyclerView.Adapter<*>, private val position: Int, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                adapter as JuzAdapter
                // tabTitles[1] is sent as key and the juz number travels in the surah_number
                // extra, so the receiver has to read that extra as a juz when given this key.
                val key = adapter.tabTitles[1]
                val juzNumber = adapter.juzNumbers[position] as Int

                val context: Context = adapter.context

                val intent = Intent(context, QuranReadActivity::class.java)

                // Pass key string
                intent.putExtra("key", key)
                intent.putExtra("surah_number", juzNumber)
                intent.putExtra("ayat_number", 0)

                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing QuranReadActivity in the task and
                // clears the activities above it, rather than stacking another copy.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                context.startActivity(intent)
            }
            1 -> {
                adapter as ReadingListAdapter
                val activity = adapter.source as QuranMp3FavoriteActivity
                val surahNumber = adapter.numbers[position] as Int

                // The service is used only while the activity reports it bound; otherwise
                // quranMp3Service would be touched before a connection exists.
                if (activity.isBound) {
                    val service = activity.quranMp3Service
                    // Entries are 1-based, so entry 1 reads surahStartAyahIndex[0]. A value of 0
                    // or above the list size throws.
                    service.playAyat(QuranData.surahStartAyahIndex[surahNumber - 1], 1)

                } else {
                    Toast.makeText(activity.applicationContext, activity.getString(R.string.message_error), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                adapter as TrackAdapter
                val activity = adapter.context as QuranMp3TrackActivity
                val surahNumber = adapter.surahNumbers[position] as Int
                if (activity.serviceBound) {
                    val service = activity.quranMp3Service
                    // Same 1-based index lookup as the reading-list branch, but the second
                    // argument here is 0 instead of 1.
                    service.playAyat(QuranData.surahStartAyahIndex[surahNumber - 1], 0)
                } else {
                    Toast.makeText(activity.applicationContext, activity.getString(R.string.message_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
