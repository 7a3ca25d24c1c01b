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
 * type picks which adapter holder must be: 0 JuzAdapter, 1 ReadingListAdapter, anything else
 * TrackAdapter. A mismatched pair throws ClassCastException on click.
 */
class ListItemClickListener(private val holder: RecyclerView.Adapter<*>, private val position: Int, private val type: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                holder as JuzAdapter
                // "key" carries the second tab title, the same string QuranMainFragment compares
                // against to treat a screen as the juz tab.
                val vString = holder.tabTitles[1]
                val vIndex = holder.juzNumbers[position] as Int

                val vContext: Context = holder.context

                val vIntent = Intent(vContext, QuranReadActivity::class.java)

                // Pass key string
                vIntent.putExtra("key", vString)
                // The juz number is sent under "surah_number", with ayat 0.
                vIntent.putExtra("surah_number", vIndex)
                vIntent.putExtra("ayat_number", 0)

                vIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                vContext.startActivity(vIntent)
            }
            1 -> {
                holder as ReadingListAdapter
                val vContext = holder.source as QuranMp3FavoriteActivity
                val vIndex = holder.numbers[position] as Int

                // Playback only starts while the service is bound. Otherwise only a toast is
                // shown.
                if (vContext.isBound) {
                    val vMediaService = vContext.quranMp3Service
                    // Entries are 1-based, so entry 1 reads surahStartAyahIndex[0]. A value of 0
                    // or above the list size throws.
                    vMediaService.playAyat(QuranData.surahStartAyahIndex[vIndex - 1], 1)

                } else {
                    Toast.makeText(vContext.applicationContext, vContext.getString(R.string.message_error), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                holder as TrackAdapter
                val vContext = holder.context as QuranMp3TrackActivity
                val vIndex = holder.surahNumbers[position] as Int
                if (vContext.serviceBound) {
                    val vMediaService = vContext.quranMp3Service
                    // The second argument is 0 here and 1 in the favorites branch.
                    vMediaService.playAyat(QuranData.surahStartAyahIndex[vIndex - 1], 0)
                } else {
                    Toast.makeText(vContext.applicationContext, vContext.getString(R.string.message_error), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
