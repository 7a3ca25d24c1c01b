package app.quran.ui;

/**
 * All seven state values are delivered together in one call, in the order QuranMp3Service's
 * notifyCallbacks passes them.
 */
public interface StateChangeListener {
    void onChanged(boolean preparing, boolean playing, int lastPlayAyat, int lastPlaySurah, int lastPlayFavoriteIndex, int lastPlayFrom, int lastPlayLyric);
}
