package app.quran.ui;

/**
 * All seven state values are delivered together in one call.
 */
public interface StateChangeListener {
    void onChanged(boolean loading, boolean ayahSelected, int should, int curJuz, int curHal, int page, int surah);
}
