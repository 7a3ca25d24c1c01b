/*
 * Holds fixed reference tables for the Quran's 114 surahs, its 30 juz and ten reciters. All of
 * them are built once in the static block and exposed as public static lists. Lists in the same
 * group are parallel: index i of a surah list describes surah i + 1, index j of a juz list
 * describes juz j + 1, and index k of both reciter lists describes one reciter. A caller subtracts
 * one from a surah or juz number and reads that index from whichever lists it needs. Any edit must
 * keep every list of a group in the same order.
 */
package app.quran.ui;

import java.util.ArrayList;

import static jobs.ArrayUtils.toArrayList;

/**
 * Declared abstract so it cannot be instantiated directly. It has no instance state, and the
 * static block below assigns every field exactly once when the class is first initialized.
 */
public abstract class QuranData {
    /**
     * Surah numbers 1 to 114, so get(i) equals i + 1, matching the index rule shared by the other
     * surah lists.
     */
    public static final ArrayList<Integer> surahNumbers;
    public static final ArrayList<String> surahNamesEnglish;
    public static final ArrayList<String> surahNamesArabic;
    /**
     * Indonesian meanings of the surah names. Several repeat, such as "Hari Kiamat", "Terbelah"
     * and "Manusia", so these are display labels only and cannot be used to find a surah.
     */
    public static final ArrayList<String> surahNamesIndonesian;
    /**
     * Number of ayahs in each surah; surah 2 sits at index 1 and has 286.
     */
    public static final ArrayList<Integer> surahAyahCounts;
    /**
     * Global 1-based position of each surah's first ayah when all ayahs are numbered straight
     * through: surah 1 starts at 1, surah 2 at 1 + 7 = 8, surah 3 at 8 + 286 = 294. It has 115
     * entries, one more than there are surahs, and the last, 6237, is where a surah after the
     * final one would begin. So get(n) - get(n - 1) is surah n's ayah count for n from 1 to 114,
     * and a global position p falls in surah n when get(n - 1) <= p < get(n).
     */
    public static final ArrayList<Integer> surahStartAyahIndex;
    /**
     * Juz numbers 1 to 30; index j holds j + 1, the same pattern as surahNumbers.
     */
    public static final ArrayList<Integer> juzNumbers;
    /**
     * Surah in which each juz begins, stored as a surah number and not as a list index.
     */
    public static final ArrayList<Integer> juzStartSurah;
    /**
     * Surah in which each juz ends. It equals the next juz's start surah when a juz stops
     * mid-surah: juz 1 ends in surah 2 and juz 2 starts there. It is one less when a juz stops on
     * a surah's last ayah: juz 13 ends at 14:52, the last ayah of surah 14, and juz 14 starts at
     * 15:1.
     */
    public static final ArrayList<Integer> juzEndSurah;
    public static final ArrayList<Integer> juzStartAyah;
    /**
     * Last ayah of each juz, counted within its end surah. Juz j therefore runs from
     * juzStartSurah:juzStartAyah to juzEndSurah:juzEndAyah at index j - 1. For example, juz 3 at
     * index 2 spans 2:253 to 3:92, and juz 4 then opens at 3:93. The final juz ends at 114:6.
     */
    public static final ArrayList<Integer> juzEndAyah;
    /**
     * Edition identifiers kept in the same order as reciterNames, so the name shown at index k
     * goes with the id at index k.
     */
    public static final ArrayList<String> reciterEditionIds;
    public static final ArrayList<String> reciterNames;

    static {
        // The bound 114 must match the length of every other surah list except
        // surahStartAyahIndex, which carries one extra entry.
        Integer[] numbers = new Integer[114];
        for (int x = 0; x < 114; x++) numbers[x] = x + 1;
        surahNumbers = toArrayList(numbers);

        // Transliterated names in surah order, ten per row, so row r and column c (both from zero)
        // hold surah 10r + c + 1.
        String[] englishNames =
        {
            "Al Fatihah", "Al Baqarah", "Ali 'Imran", "An Nisa'", "Al Maidah", "Al An'am", "Al A'raf", "Al Anfal", "At Taubah", "Yunus",
            "Hud", "Yusuf", "Ar Ra'd", "Ibrahim", "Al Hijr", "An Nahl", "Al Isra'", "Al Kahfi", "Maryam", "Taha",
            "Al Anbiya'", "Al Hajj", "Al Mu'minun", "An Nur", "Al Furqan", "Asy Syu'ara'", "An Naml", "Al Qasas", "Al 'Ankabut", "Ar Rum",
            "Luqman", "As Sajdah", "Al Ahzab", "Saba", "Fatir", "Yasin", "As Saffat", "Sad", "Az Zumar", "Gafir",
            "Fussilat", "Asy Syura", "Az Zukhruf", "Ad Dukhan", "Al Jatsiyah", "Al Ahqaf", "Muhammad", "Al Fath", "Al Hujurat", "Qaf",
            "Adz Dzariyat", "At Tur", "An Najm", "Al Qamar", "Ar Rahman", "Al Waqi'ah", "Al Hadid", "Al Mujadilah", "Al Hasyr", "Al Mumtahanah",
            "As Saff", "Al Jumu'ah", "Al Munafiqun", "At Taghabun", "At Thalaq", "At Tahrim", "Al Mulk", "Al Qalam", "Al Haqqah", "Al Ma'arij",
            "Nuh", "Al Jinn", "Al Muzzammil", "Al Muddassir", "Al Qiyamah", "Al Insan", "Al Mursalat", "An Naba", "An Nazi'at", "'Abasa",
            "At Takwir", "Al Infitar", "Al Mutaffifin", "Al-Insyiqaq", "Al Buruj", "At Tariq", "Al A'laa", "Al Gasyiyah", "Al Fajr", "Al Balad",
            "Asy Syams", "Al Lail", "Ad Duha", "Al Insyirah", "At Tin", "Al 'Alaq", "Al Qadr", "Al Bayyinah", "Al Zalzalah", "Al 'Adiyat",
            "Al Qari'ah", "At Takatsur", "Al 'Asr", "Al Humazah", "Al Fil", "Quraisy", "Al Ma'un", "Al Kautsar", "Al Kafirun", "An Nasr",
            "Al Lahab", "Al Ikhlas", "Al Falaq", "An Nas"
        };
        surahNamesEnglish = toArrayList(englishNames);

        // Written as Unicode escapes, which Java turns into the Arabic characters at compile time.
        // The order matches englishNames.
        String[] arabicNames =
        {
            "\u0627\u0644\u0641\u0627\u062a\u062d\u0629", "\u0627\u0644\u0628\u0642\u0631\u0629",
            "\u0622\u0644 \u0639\u0645\u0631\u0627\u0646", "\u0627\u0644\u0646\u0651\u0633\u0627\u0621",
            "\u0627\u0644\u0645\u0622\u0626\u062f\u0629", "\u0627\u0644\u0627\u0646\u0639\u0627\u0645",
            "\u0627\u0644\u0623\u0639\u0631\u0627\u0641", "\u0627\u0644\u0623\u0646\u0641\u0627\u0644",
            "\u0627\u0644\u062a\u0648\u0628\u0629", "\u064a\u0648\u0646\u0633", "\u0647\u0648\u062f",
            "\u064a\u064f\u0648\u0633\u064f\u0641", "\u0627\u0644\u0631\u0651\u0639\u062f",
            "\u0625\u0628\u0631\u0627\u0647\u064a\u0645", "\u0627\u0644\u062d\u062c\u0631",
            "\u0627\u0644\u0646\u0651\u062d\u0644", "\u0627\u0644\u0625\u0633\u0631\u0627\u0621",
            "\u0627\u0644\u0643\u0647\u0641", "\u0645\u0631\u064a\u0645", "\u0637\u0647",
            "\u0627\u0644\u0623\u0646\u0628\u064a\u0627\u0621", "\u0627\u0644\u062d\u062c\u0651",
            "\u0627\u0644\u0645\u0624\u0645\u0646\u0648\u0646", "\u0627\u0644\u0646\u0651\u0648\u0631",
            "\u0627\u0644\u0641\u0631\u0642\u0627\u0646", "\u0627\u0644\u0634\u0651\u0639\u0631\u0627\u0621",
            "\u0627\u0644\u0646\u0651\u0645\u0644", "\u0627\u0644\u0642\u0635\u0635",
            "\u0627\u0644\u0639\u0646\u0643\u0628\u0648\u062a", "\u0627\u0644\u0631\u0651\u0648\u0645",
            "\u0644\u0642\u0645\u0627\u0646", "\u0627\u0644\u0633\u0651\u062c\u062f\u0629",
            "\u0627\u0644\u0652\u0623\u062d\u0632\u0627\u0628", "\u0633\u0628\u0627", "\u0641\u0627\u0637\u0631",
            "\u064a\u0633", "\u0627\u0644\u0635\u0651\u0627\u0641\u0627\u062a", "\u0635",
            "\u0627\u0644\u0632\u0651\u0645\u0631", "\u0627\u0644\u0645\u0624\u0645\u0646",
            "\u0641\u0635\u0651\u0644\u062a", "\u0627\u0644\u0634\u0651\u0648\u0631\u0649",
            "\u0627\u0644\u0632\u0651\u062e\u0631\u0641", "\u0627\u0644\u062f\u0651\u062e\u0627\u0646",
            "\u0627\u0644\u062c\u0627\u062b\u064a\u0629", "\u0627\u0644\u064e\u0623\u062d\u0642\u0627\u0641",
            "\u0645\u062d\u0645\u0651\u062f", "\u0627\u0644\u0641\u062a\u062d",
            "\u0627\u0644\u062d\u062c\u0631\u0627\u062a", "\u0642",
            "\u0627\u0644\u0630\u0651\u0627\u0631\u064a\u0627\u062a", "\u0627\u0644\u0637\u0651\u0648\u0631",
            "\u0627\u0644\u0646\u0651\u062c\u0652\u0645", "\u0627\u0644\u0642\u0645\u0631",
            "\u0627\u0644\u0631\u0651\u062d\u0652\u0645\u0646", "\u0627\u0644\u0648\u0627\u0642\u0639\u0647",
            "\u0627\u0644\u062d\u062f\u064a\u062f", "\u0627\u0644\u0645\u062c\u0627\u062f\u0644\u0629",
            "\u0627\u0644\u062d\u0634\u0652\u0631", "\u0627\u0644\u0645\u0645\u062a\u062d\u0646\u0629",
            "\u0627\u0644\u0635\u0651\u0641\u0651", "\u0627\u0644\u062c\u0645\u0639\u0629",
            "\u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u0646",
            "\u0627\u0644\u062a\u0651\u063a\u0627\u0628\u0646", "\u0627\u0644\u0637\u0651\u0644\u0627\u0642",
            "\u0627\u0644\u062a\u0651\u062d\u0631\u064a\u0645", "\u0627\u0644\u0645\u0644\u0643",
            "\u0627\u0644\u0642\u0644\u0645", "\u0627\u0644\u062d\u0622\u0642\u0651\u0629",
            "\u0627\u0644\u0645\u0639\u0627\u0631\u062c", "\u0646\u0648\u062d", "\u0627\u0644\u062c\u0646\u0651",
            "\u0627\u0644\u0645\u0632\u0645\u0651\u0644", "\u0627\u0644\u0645\u062f\u0651\u062b\u0651\u0631",
            "\u0627\u0644\u0642\u064a\u0645\u0629", "\u0627\u0644\u0652\u0627\u064d\u0646\u0633\u0627\u0646",
            "\u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a", "\u0627\u0644\u0646\u0651\u0628\u0627",
            "\u0627\u0644\u0646\u0651\u0627\u0632\u0639\u0627\u062a", "\u0639\u0628\u0633",
            "\u0627\u0644\u062a\u0651\u0643\u0648\u064a\u0631", "\u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631",
            "\u0627\u0644\u0645\u0637\u0641\u0651\u0641\u064a\u0646",
            "\u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642", "\u0627\u0644\u0628\u0631\u0648\u062c",
            "\u0627\u0644\u0637\u0651\u0627\u0631\u0642", "\u0627\u0644\u0652\u0623\u0639\u0644\u0649",
            "\u0627\u0644\u063a\u0627\u0634\u064a\u0629", "\u0627\u0644\u0641\u062c\u0631",
            "\u0627\u0644\u0628\u0644\u062f", "\u0627\u0644\u0634\u0651\u0645\u0633",
            "\u0627\u0644\u0651\u064a\u0644", "\u0627\u0644\u0636\u062d\u0649",
            "\u0627\u0644\u0627\u0646\u0634\u0631\u0627\u062d", "\u0627\u0644\u062a\u0650\u0651\u064a\u0646\u0650",
            "\u0627\u0644\u0639\u064e\u0644\u064e\u0642", "\u0627\u0644\u0652\u0642\u064e\u062f\u0652\u0631\u0650",
            "\u0627\u0644\u0652\u0628\u064e\u064a\u0650\u0651\u0646\u064e\u0629\u064f",
            "\u0627\u0644\u0632\u0644\u0632\u0644\u0629", "\u0627\u0644\u0639\u0627\u062f\u064a\u0627\u062a",
            "\u0627\u0644\u0642\u0627\u0631\u0639\u0629", "\u0627\u0644\u062a\u0643\u0627\u062b\u0631",
            "\u0627\u0644\u0639\u0635\u0631", "\u0627\u0644\u0647\u064f\u0645\u064e\u0632\u0629",
            "\u0627\u0644\u0652\u0641\u0650\u064a\u0644\u0650", "\u0642\u064f\u0631\u064e\u064a\u0652\u0634\u064d",
            "\u0627\u0644\u0652\u0645\u064e\u0627\u0639\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0643\u0648\u062b\u0631",
            "\u0627\u0644\u0652\u0643\u064e\u0627\u0641\u0650\u0631\u064f\u0648\u0646\u064e",
            "\u0627\u0644\u0646\u0635\u0631", "\u0627\u0644\u0644\u0647\u0628",
            "\u0627\u0644\u0625\u062e\u0644\u0627\u0635", "\u0627\u0644\u0652\u0641\u064e\u0644\u064e\u0642\u0650",
            "\u0627\u0644\u0646\u064e\u0651\u0627\u0633\u0650"
        };
        surahNamesArabic = toArrayList(arabicNames);

        // Same ten-per-row surah order as englishNames, so a position here names the same surah
        // there.
        String[] indonesianNames =
        {
            "Pembukaan", "Sapi Betina", "Keluarga Imran", "Wanita", "Hidangan Makanan", "Binatang Ternak", "Tempat Tertinggi", "Rampasan Perang", "Pengampunan", "Yunus",
            "Hud", "Yusuf", "Petir", "Ibrahim", "Gunung Hijr", "Lebah", "Perjalanan Malam Hari", "Goa", "Maryam", "Taha",
            "Para Nabi", "Haji", "Orang-orang Mukmin", "Cahaya", "Pembeda", "Penyair", "Semut", "Cerita", "Laba-laba", "Bangsa Romawi",
            "Keluarga Luqman", "Sajdah", "Golongan Yang Bersekutu", "Kaum Saba", "Pencipta", "Yasin", "Barisan-barisan", "Sad", "Rombongan", "Orang Yang Beriman",
            "Yang Dijelaskan", "Musyawarah", "Perhiasan", "Kabut", "Yang Bertekuk Lutut", "Bukit Pasir", "Muhammad", "Kemenangan", "Kamar-kamar", "Qaaf",
            "Angin Yang Menerbangkan", "Bukit", "Bintang", "Bulan", "Yang Maha Pemurah", "Hari Kiamat", "Besi", "Wanita Yang Mengajukan Gugatan", "Pengusiran", "Wanita Yang Diuji",
            "Barisan", "Hari Jumat", "Orang-orang Munafik", "Hari Dinampakkan Kesalahan", "Talak",  "Mengharamkan", "Kerajaan",   "Pena",   "Hari Kiamat", "Tempat Naik",
            "Nuh", "Jin", "Orang Yang Berselimut", "Orang Yang Berkemul", "Hari Kiamat", "Manusia", "Malaikat Yang Diutus", "Berita Besar", "Malaikat Yang Mencabut", "Yang Bermuka Masam",
            "Menggulung", "Terbelah", "Orang-orang Yang Curang", "Terbelah", "Gugusan Bintang", "Yang Datang Di Malam Hari", "Yang Paling Tinggi", "Hari Pembalasan", "Fajar", "Negeri",
            "Matahari", "Malam", "Waktu Dhuha", "Melapangkan", "Buah Tin", "Segumpal Darah", "Kemuliaan", "Pembuktian", "Kegoncangan", "Kuda Yang Berlari Kencang",
            "Hari Kiamat", "Bermegah-Megahan", "Masa", "Pengumpat", "Gajah", "Suku Quraisy", "Barang-barang Yang Berguna", "Nikmat Yang Berlimpah", "Orang-orang Kafir", "Pertolongan",
            "Gejolak Api", "Ikhlas", "Waktu Subuh", "Manusia"
        };
        surahNamesIndonesian = toArrayList(indonesianNames);

        // Laid out ten per row like the names; surah 36 is row 3, column 5, with 83 ayahs.
        surahAyahCounts = toArrayList(new Integer[]{
            7, 286, 200, 176, 120, 165, 206, 75, 129, 109,
            123, 111, 43, 52, 99, 128, 111, 110, 98, 135,
            112, 78, 118, 64, 77, 227, 93, 88, 69, 60,
            34, 30, 73, 54, 45, 83, 182, 88, 75, 85,
            54, 53, 89, 59, 37, 35, 38, 29, 18, 45,
            60, 49, 62, 55, 78, 96, 29, 22, 24, 13,
            14, 11, 11, 18, 12, 12, 30, 52, 52, 44,
            28, 28, 20, 56, 40, 31, 50, 40, 46, 42,
            29, 19, 36, 25, 22, 17, 19, 26, 30, 20,
            15, 21, 11, 8, 8, 19, 5, 8, 8, 11,
            11, 8, 3, 9, 5, 4, 7, 3, 6, 3,
            5, 4, 5, 6
        });

        // Each entry is the previous entry plus the previous surah's count from surahAyahCounts,
        // for example 1365 + 109 = 1474 for surah 11. Changing any count means recomputing every
        // later entry here.
        surahStartAyahIndex = toArrayList(new Integer[]{
            1, 8, 294, 494, 670, 790, 955, 1161, 1236, 1365,
            1474, 1597, 1708, 1751, 1803, 1902, 2030, 2141, 2251, 2349,
            2484, 2596, 2674, 2792, 2856, 2933, 3160, 3253, 3341, 3410,
            3470, 3504, 3534, 3607, 3661, 3706, 3789, 3971, 4059, 4134,
            4219, 4273, 4326, 4415, 4474, 4511, 4546, 4584, 4613, 4631,
            4676, 4736, 4785, 4847, 4902, 4980, 5076, 5105, 5127, 5151,
            5164, 5178, 5189, 5200, 5218, 5230, 5242, 5272, 5324, 5376,
            5420, 5448, 5476, 5496, 5552, 5592, 5623, 5673, 5713, 5759,
            5801, 5830, 5849, 5885, 5910, 5932, 5949, 5968, 5994, 6024,
            6044, 6059, 6080, 6091, 6099, 6107, 6126, 6131, 6139, 6147,
            6158, 6169, 6177, 6180, 6189, 6194, 6198, 6205, 6208, 6214,
            6217, 6222, 6226, 6231, 6237
        });

        juzNumbers = toArrayList(new Integer[]{
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10,
            11, 12, 13, 14, 15, 16, 17, 18, 19, 20,
            21, 22, 23, 24, 25, 26, 27, 28, 29, 30
        });
        // Reading the same index across juzStartSurah, juzStartAyah, juzEndSurah and juzEndAyah
        // gives one juz's full range.
        juzStartSurah = toArrayList(new Integer[]{
            1, 2, 2, 3, 4, 4, 5, 6, 7, 8,
            9, 11, 12, 15, 17, 18, 21, 23, 25, 27,
            29, 33, 36, 39, 41, 46, 51, 58, 67, 78
        });
        juzEndSurah = toArrayList(new Integer[]{
            2, 2, 3, 4, 4, 5, 6, 7, 8, 9,
            11, 12, 14, 16, 18, 20, 22, 25, 27, 29,
            33, 36, 39, 41, 45, 51, 57, 66, 77, 114
        });

        // Ayah numbers here count within the surah given by juzStartSurah at the same index, not
        // across the whole text. That is why several juz start again at 1.
        juzStartAyah = toArrayList(new Integer[]{
            1, 142, 253, 93, 24, 148, 82, 111, 88, 41,
            93, 6, 53, 1, 1, 75, 1, 1, 21, 56,
            46, 31, 28, 32, 47, 1, 31, 1, 1 ,1
        });
        juzEndAyah = toArrayList(new Integer[]{
            141, 252, 92, 23, 147, 81, 110, 87, 40, 92,
            5, 52, 52, 128, 74, 135, 78, 20, 55, 45,
            30, 27, 31, 46, 37, 30, 29, 12, 50 ,6
        });

        // The trailing comments pair each name with its id in reciterEditionIds, and both lists
        // must be edited together. The comma after the last element is allowed in a Java array
        // initializer and adds no entry.
        reciterNames = toArrayList(new String[] {
            "Abdullah Ibn Ali Basfar",   // ar.abdullahbasfar
            "Abdurrahman As-Sudais",     // ar.abdurrahmaansudais
            "Abdul Basit Abdus Samad",   // ar.abdulsamad
            "Abu Bakr Ash-Shatri",       // ar.shaatree
            "Ahmad bin Ali al-Ajamy",    // ar.ahmedajamy
            "Hani Ar-Rifai",             // ar.hanirifai
            "Mahmoud Khalil Al-Hussary", // ar.husary
            "Mahir al-Mu'aiqly",         // ar.mahermuaiqly
            "Mishari Alafasy",           // ar.alafasy
            "Saud asy-Syuraim",          // ar.saoodshuraym
        });

        // Assigned after reciterNames although declared before it. The static block sets both
        // before any other code can read either, so this order has no effect.
        reciterEditionIds = toArrayList(new String[] {
            "ar.abdullahbasfar",
            "ar.abdurrahmaansudais",
            "ar.abdulsamad",
            "ar.shaatree",
            "ar.ahmedajamy",
            "ar.hanirifai",
            "ar.husary",
            "ar.mahermuaiqly",
            "ar.alafasy",
            "ar.saoodshuraym",
        });
    }
}
