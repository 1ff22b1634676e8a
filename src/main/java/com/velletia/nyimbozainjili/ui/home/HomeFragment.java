/*
 * Builds the home screen of a hymn book: it inflates the layout, checks that its three required
 * views exist, starts mobile ads and fills a vertical list with 215 songs. Each song has a Swahili
 * title, an English title and a text from SongContent. The titles sit in parallel static
 * collections that onCreateView joins by index into SongItem objects, stored in the static
 * allSongs and filteredSongs lists. Each edit of the search field rebuilds filteredSongs from
 * allSongs and attaches a fresh SongAdapter. The adapter's rows show both titles, attach a
 * SongClickListener and show a banner at every fourth position.
 */
package com.velletia.nyimbozainjili.ui.home;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.songbook.core.databinding.HomeBinding;
import app.songbook.core.ui.home.SongClickListener;
import app.songbook.core.ui.home.SongContent;
import app.songbook.core.ui.home.SongItem;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.velletia.nyimbozainjili.R;

import java.util.ArrayList;
import java.util.List;

import songbook.app.ui.home.support.BannerLoader;

/**
 * Song data lives in static fields, so it outlives any single view of this fragment and is visible
 * to other code through the class; onCreateView rebuilds all of it each time it runs.
 */
public class HomeFragment extends Fragment {

    /**
     * Swahili titles carry their hymn number as a prefix, as in "19. Kaa Nami", so the number is
     * part of the searchable text and a query made of digits matches by hymn number.
     */
    public static String[] songTitles;
    /**
     * Kept in the same order as songTitles: entry i belongs to songTitles[i], so inserting or
     * removing one entry shifts the pairing of every later song.
     */
    public static List<String> englishTitles = new ArrayList<>();
    /**
     * Every song in hymn order; the search filter reads this list and never changes it.
     */
    public static List<SongItem> allSongs = new ArrayList<>();
    /**
     * Rows currently on screen; each search replaces this field with a new list object, so an
     * adapter built earlier keeps the list it was given.
     */
    public static List<SongItem> filteredSongs = new ArrayList<>();
    public static int currentIndex = 0;

    /**
     * Assigned near the end of onCreateView and read by the search watcher when it swaps adapters.
     */
    public RecyclerView songList;
    public EditText searchField;
    /**
     * Built by hand from the three views checked in onCreateView and set back to null in
     * onDestroyView.
     */
    public HomeBinding binding;

    /**
     * Returns the layout root only when all three required views are present; otherwise control
     * falls through to the throw at the end. The static lists are rebuilt from scratch on each
     * call, so they hold one copy of each song however often the view is recreated.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);

        // Bind the layout's views; a missing one ends in the exception below
        int missingId = R.id.bannerAd;
        // The nested checks run in the order bannerAd, etSearch, recyclerView, and missingId is
        // moved to the id of the first view found missing before the throw below reads it.
        LinearLayout bannerAd = view.findViewById(R.id.bannerAd);
        if (bannerAd != null) {
            EditText etSearch = view.findViewById(R.id.etSearch);
            if (etSearch != null) {
                RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
                if (recyclerView != null) {
                    // The cast requires the root of fragment_home to be a LinearLayout; any other
                    // root type fails here with ClassCastException.
                    LinearLayout root = (LinearLayout) view;
                    binding = new HomeBinding(root, bannerAd, etSearch, recyclerView);

                    // The completion listener is empty, so nothing waits for initialization to
                    // finish before the banner load on the following line.
                    MobileAds.initialize(getContext(), new OnInitializationCompleteListener() {
                        @Override
                        public void onInitializationComplete(InitializationStatus status) {
                        }
                    });

                    // Fills the top bannerAd container held by the binding, separate from the
                    // per-row banners loaded in the adapter.
                    BannerLoader.load(getActivity(), binding.bannerAd);

                    // The same view as the binding's etSearch, looked up again from the root.
                    searchField = root.findViewById(R.id.etSearch);
                    searchField.addTextChangedListener(new TextWatcher() {

                        // Runs after each edit. Matching is a case-insensitive substring test on
                        // either title, and allSongs order is kept. Typing "12" returns thirteen
                        // rows: songs 12, 112, 120 to 129 and 212, because the number prefix is
                        // part of the Swahili title.
                        @Override
                        public void afterTextChanged(Editable s) {

                            // A new list object rather than the old one cleared, because the
                            // adapter still attached holds the previous list until it is replaced
                            // below.
                            filteredSongs = new ArrayList<>();
                            filteredSongs.clear();

                            // An empty query restores every song in hymn order.
                            if (s.toString().equalsIgnoreCase("")) {
                                filteredSongs.addAll(allSongs);
                            } else {
                                for (SongItem item : allSongs) {
                                    // The query and both titles are lowercased each time an item
                                    // is tested; toLowerCase without an argument uses the device's
                                    // default locale for both sides.
                                    if (item.title.toLowerCase().contains(s.toString().toLowerCase()) || item.englishTitle.toLowerCase().contains(s.toString().toLowerCase())) {
                                        filteredSongs.add(item);
                                    }
                                }
                            }

                            // A fresh adapter is needed because filteredSongs now names a
                            // different list from the one the attached adapter holds. Positions
                            // restart at 0, so the banner pattern of every fourth row also
                            // restarts within the results.
                            SongAdapter filteredAdapter = new SongAdapter(getContext(), filteredSongs);
                            // songList is assigned further down in onCreateView; this callback
                            // reads it only when it runs after an edit.
                            songList.setAdapter(filteredAdapter);

                        }

                        // Filtering needs only the finished text, which afterTextChanged handles.
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        }

                        // Left empty for the same reason as beforeTextChanged.
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                    });
                    songTitles = new String[]{};

                    // Hymn numbers start at 1, while array positions and SongItem indexes start at
                    // 0, so "19. Kaa Nami" sits at index 18.
                    songTitles = new String[]{"1. Mungu Mtukufu Aliye Bwana", "2. Jina La Yesu, Salamu!",
                            "3. Uniumegee Mkate Hai", "4. Msalabani Pa Mwokozi", "5. Kwa Yote Aliyotenda",
                            "6. Baba, Mwana, Roho", "7. Jina Lake Yesu Tamu", "8. Nitaimba Juu Ya Mkombozi",
                            "9. Yesu Mfalme Mwokozi Wangu", "10. Yesu, Nikikumbuka", "11. Aitwa Wa Simanzi",
                            "12. Mwenye Enzi, Msifuni", "13. Na Tumwabudu Huyo Mfalme",
                            "14. Msifuni, Yesu Ndiye Mkombozi", "15. Kutakuwa Na Baraka",
                            "16. Tunakusifu, Ewe Mungu Wetu", "17. Nilipoona Chemchemi",
                            "18. Ukirushwa-rushwa Na Dunia Hii", "19. Kaa Nami", "20. Niongoze, Bwana Mungu",
                            "21. Ni Wako Wewe, Nimekujua", "22. Nina Haja Nawe", "23. Yesu Unihifadhi",
                            "24. Yesu Unipendaye", "25. Yesu Uniongoze", "26. Yesu Kwa Imani", "27. Karibu Na Wewe",
                            "28. Mungu Msaada Wetu", "29. Kwa Mfano Wako", "30. Mwamba Wenye Imara",
                            "31. Peleleza Ndani Yangu", "32. Useme Nami Bwana", "33. Wakati Wangu Kuomba",
                            "34. Bwana U Sehemu Yangu", "35. Yesu Kwetu Ni Rafiki", "36. Mwokozi Alinifia",
                            "37. Yote Namtolea Yesu", "38. Mapenzi Yako Yafanyike", "39. Nilikupa Wewe",
                            "40. Uzima Na Pendo Langu", "41. Yesu Nakupenda", "42. Niwonapo Mti Bora",
                            "43. Rafiki Wa Yesu Ndimi", "44. Rehema ya Baba Yetu", "45. Uje Unisaidie",
                            "46. Mpendao Bwana", "47. Akifa Yesu Nikafa Naye", "48. Enyi Askari wa Kristo",
                            "49. Nitaonana Na Yesu", "50. Huniongoza Mwokozi", "51. Nakusifu Bwana Yesu",
                            "52. Nina Furaha Kazini", "53. Napenda Kuhubiri", "54. Nilitembea Gizani",
                            "55. Sioni Haya Kwa Bwana", "56. Mbele Ninaendelea", "57. Nimeifikia Nchi",
                            "58. Yesu, Msalaba Wangu", "59. Nizidi Yesu Kumjua", "60. Nina Raha Kwa Mwamba Wa Imara",
                            "61. Twendeni Askari", "62. Mwokozi Wetu Utuongoze", "63. Piga Kelele", "64. Mteteeni Yesu",
                            "65. Nadumu Kwa Ahadi", "66. Neno Lake Yesu", "67. Tafuta Daima Utakatifu",
                            "68. Ni Mji Mzuri", "69. Nyimbo Na Tuziimbe Tena", "70. Nafurahi Moyoni Mwangu",
                            "71. Ni Tamu Kumjua Yesu", "72. Tutume, Tutume", "73. Ushirika Mkuu, Furaha Yangu",
                            "74. Tangu Siku Hiyo", "75. Nikimaliza Kazi Ya Maishani", "76. Nionapo Amani Kama Shwari",
                            "77. Namwandama Bwana", "78. Aniongozapo Pote", "79. Fanyeni Kazi Zenu",
                            "80. Ujaribiwapo, Usifanye Dhambi", "81. Wautafuta Ujazo Wa Baraka",
                            "82. Mungu Alituma Kwangu", "83. Ee, Roho Mtakatifu", "84. Nimejazwa Na Furaha",
                            "85. Na Pentekoste Ya Kale", "86. Eneza Habari Humu Duniani",
                            "87. Imani Ya Ajabu Yaufurahisha Moyo", "88. Walikaa Orofani",
                            "89. Ewe Kristo, Mwenye Utakaso", "90. Ahadi Ya Bwana", "91. Mkuu Akamjia Yesu Usiku",
                            "92. Ndiyo Dhamana", "93. Ndiyo Damu Ya Baraka", "94. Kristo Ametukomboa",
                            "95. Kristo Mkombozi Alikufa", "96. Wamwendea Yesu?", "97. Umesoma Hadithi ya Yesu?",
                            "98. Namjia Yesu Nipumzike", "99. Nalimjia Yesu na Huzuni", "100. Deni Yangu Ya Dhambi",
                            "101. Nilitembea Mbali", "102. Neema Ya Mpendwa Bwana", "103. Ni Siku Kuu",
                            "104. Ni Mwokozi Aliyenifia", "105. Siku Ya Mbingu", "106. Nimekombolewa Na Yesu",
                            "107. Niimbie Mara Mara", "108. Yesu Awakubali Wakosa", "109. Peleka Jina La Yesu",
                            "110. Ni Tabibu Wa Karibu", "111. Damu Imebubujika", "112. Yesu Ni Jina Nipendalo",
                            "113. Hapana Rafiki Kama Yesu", "114. Chini Ya Mizigo Ya Dhambi",
                            "115. Sioshwi Dhambi Zangu", "116. Uwe Huru Kutoka Dhambini", "117. Ungeishi Kwa Yesu",
                            "118. Aliteswa, Aliteswa", "119. Muda Mwingi Nilipotea", "120. Umealikwa",
                            "121. Usikawie Kumwamini", "122. Umechoka, Umeshushwa Moyo", "123. Dhambi Ikikulemea",
                            "124. Uje Kutoka Dhambini", "125. Twende Kwake", "126. Twende Kwa Yesu",
                            "127. Pendo Lako Limesulubiwa", "128. Mwokozi Ananiita", "129. Nasikia Kwitwa",
                            "130. Kwa Mizigo Yako Ukichoka", "131. Ukipenda Kutoka Dhambini", "132. Kuna Mtu Angojaye",
                            "133. Nimetembelea Mbali", "134. Yesu Akwita Chanena Chuo", "135. Nitwae Hivyo Nilivyo",
                            "136. Usinipite", "137. Aligusa Upindo Wa Nguo", "138. Mtazame Huyo", "139. Yesu Akuitapo",
                            "140. Siku Hizi Ni Za Mwisho", "141. Yesu Yuaja Na Utukufu Wake",
                            "142. Sitaona Giza Yesu Ajapo", "143. Wakati Wa Baraka Karibu", "144. Baragumu Yake Bwana",
                            "145. Baba Yetu Aliye Mbinguni", "146. Yesu Atwambia", "147. Anipenda Kweli",
                            "148. Yesu Ataka Kianga", "149. Mikononi Mwa Yesu", "150. Atakuja,Atakuja",
                            "151. Zamani Watoto Waliletwa", "152. Waimba Sikizeni", "153. Furaha Kwa Ulimwengu",
                            "154. Njooni Na Furaha", "155. Usiku Mkuu!", "156. Wachunga Walipolinda",
                            "157. Bwana Amefufuka", "158. Mle Kaburini", "159. Kichwa Kilivikwa Miiba",
                            "160. Sauti Ya Mchunga Wetu", "161. Jua Kila Lingarapo", "162. Katika Nchi Nyingi",
                            "163. Waponyeni Watu Wamo Kifoni", "164. Panda Asubuhi", "165. Twasikia Mwito Kutoka Mbali",
                            "166. Tumesikia Mbiu", "167. Kibarikiwa Kifungo", "168. Mungu Alipenda Ulimwengu",
                            "169. Mungu Awe Nanyi Daima", "170. Ni Mali Ya Mfalme", "171. Sijui Ilipotoka",
                            "172. Sijui Sababu Ya Neema", "173. Nimehitaji Mwokozi", "174. Namhitaji Yesu",
                            "175. Nitaimba Hadithi", "176. Kutoka Dhambini", "177. Mwokozi Wangu Alinifia",
                            "178. Baba Yangu Ana Mali Nyingi", "179. Vile Ninavyo Nimevipata",
                            "180. Karibu Nawe, Ee Mwokozi", "181. Fedha Wala Dharau", "182. Kijito Cha Utakaso",
                            "183. Kwa Damu Ya Yesu Naokoka", "184. Nichunguze Mungu", "185. Ati Twonane Mtoni",
                            "186. Imbeni Juu Ya Pendo", "187. Yuko Mwokozi Wa Ajabu", "188. Nifanye Nini Niokolewe",
                            "189. Kutakuwa Mwanga", "190. Siku Nilipokuwa Dhambini", "191. Siku Kwa Siku,Bwana Nilinde",
                            "192. Mwokozi Niongozwe", "193. Katika Yesu Sina Shaka", "194. Yesu Bwana Wangu Ananipenda",
                            "195. Mnona Humkubali Mwokozi Sasa", "196. Kumjia Yesu Mwokozi Wangu",
                            "197. Mungu Aliahidi", "198. Mungu Baba Yangu, U Mwaminifu",
                            "199. Mungu Wangu,Ndiye Na Mwamini", "200. Najua Jina Niliheshimulo",
                            "201. Kwa Mji Wa Mwangaza", "202. Alishuka Kutoka Mbinguni",
                            "203. Nikilemewa Na Mizigo Mingi", "204. Bwana Yangu Yu Mchungaji",
                            "205. Rafiki Zangu Wanatafuta", "206. Una Nafasi Kwa Yesu", "207. Unifundishe, Wewe Bwana",
                            "208. Kwake Yesu, Nakaa Salamani", "209. Nafikiri Juu Ya Kalvari",
                            "210. Upendo Wa Yesu Ni Wa Ajabu", "211. Katika Gethsemane Yesu Aliteswa",
                            "212. Yesu Aliteswa Vibaya", "213. Nipe Pendo Sana", "214. Katika Neema Ya Yesu",
                            "215. Bwana Mungu Nashangaa Kabisa"};

                    // The old list is emptied and replaced so the entries below start at index 0
                    // and line up with songTitles on every call.
                    englishTitles.clear();
                    englishTitles = new ArrayList<>();
                    // Called before the loop that reads SongContent.texts.get(i) for each song
                    // index.
                    SongContent.load();
                    // Entry order below mirrors songTitles. This list needs at least
                    // songTitles.length entries or englishTitles.get(i) in the loop throws
                    // IndexOutOfBoundsException; both hold 215.
                    englishTitles.add("To God Be the Glory");
                    englishTitles.add("Break Thou the Bread of Life");
                    englishTitles.add("Down at The Cross");
                    englishTitles.add("For All the Lord Has Done");
                    englishTitles.add("Holy, Holy, Holy");
                    englishTitles.add("How Sweet The Name Of Jesus");
                    englishTitles.add("I will Sing of My Redeemer");
                    englishTitles.add("All Hail the Power");
                    englishTitles.add("Jesus My King, My Wonderful");
                    englishTitles.add("Jesus, The Very Thought");
                    englishTitles.add("Man of Sorrows");
                    englishTitles.add("Doxology");
                    englishTitles.add("O, Worship the King");
                    englishTitles.add("Praise Him! Praise Him!");
                    englishTitles.add("There Shall Be Showers");
                    englishTitles.add("We Praise Thee, O God");
                    englishTitles.add("When I Saw the Cleansing");
                    englishTitles.add("When Upon Life\u2019s Billows");
                    englishTitles.add("Abide with Me");
                    englishTitles.add("Guide Me, O Thou Great");
                    englishTitles.add("I am Thine, O Lord");
                    englishTitles.add("I need Thee Every Hour");
                    englishTitles.add("Jesus Keep Me Near the Cross");
                    englishTitles.add("Jesus, Lover of My Soul");
                    englishTitles.add("Jesus, Savior, Pilot Me");
                    englishTitles.add("My Faith Looks up to Thee");
                    englishTitles.add("Nearer My God to Thee");
                    englishTitles.add("O God, Our Help in Ages Past");
                    englishTitles.add("O, to Be Like Thee");
                    englishTitles.add("Rock of Ages");
                    // Index 30, paired with "31. Peleleza Ndani Yangu".
                    englishTitles.add("Search Me, O God");
                    englishTitles.add("Speak to My Soul, Lord Jesus");
                    englishTitles.add("Sweet Hour of Prayer");
                    englishTitles.add("Thou my Everlasting Portion");
                    englishTitles.add("What a Friend We Have in Jesus!");
                    englishTitles.add("Alas,and Did My Savior");
                    englishTitles.add("All to Jesus I Surrender");
                    englishTitles.add("Have Thine Own Way");
                    englishTitles.add("I Gave My Life for Thee");
                    englishTitles.add("My Life, My Love, I Give to Thee");
                    englishTitles.add("My Jesus, I Love Thee");
                    englishTitles.add("When I Survey the Wondrous Cross");
                    englishTitles.add("A Friend of Jesus, O What");
                    englishTitles.add("Brightly Beams Our Father\u2019s Mercy");
                    englishTitles.add("Come Thou Fount of Every");
                    englishTitles.add("Come, Ye That Love the Lord");
                    englishTitles.add("Dying with Jesus");
                    englishTitles.add("Encamped Along the Hills");
                    englishTitles.add("Face to Face");
                    englishTitles.add("He Leadeth Me");
                    englishTitles.add("How I Praise Thee, Blessed");
                    englishTitles.add("I Am Happy in the Service");
                    englishTitles.add("I Love to Tell the Story");
                    englishTitles.add("I Wandered in the Shades");
                    englishTitles.add("I\u2019m Not Ashamed");
                    englishTitles.add("I\u2019m Pressing on the Upward Way");
                    englishTitles.add("I\u2019ve Reached the Land");
                    englishTitles.add("Jesus, I My Cross");
                    englishTitles.add("More About Jesus");
                    englishTitles.add("O, Safe to the Rock");
                    englishTitles.add("Onward Christian Soldiers");
                    englishTitles.add("Savior, Like a Shepherd");
                    englishTitles.add("Sound the Battle Cry");
                    englishTitles.add("Stand up, Stand up for Jesus");
                    englishTitles.add("Standing on the Promises");
                    englishTitles.add("Sweet are the Promises");
                    englishTitles.add("Take Time to Be Holy");
                    englishTitles.add("There Is a Happy Land");
                    englishTitles.add("There\u2019s a Land That Is Fairer");
                    englishTitles.add("There\u2019s within My Heart");
                    englishTitles.add("\u2018Tis So Sweet to Trust in Jesus");
                    englishTitles.add("To the Work! To the Work!");
                    englishTitles.add("What a Fellowship!");
                    englishTitles.add("What a Wonderful Change");
                    englishTitles.add("When My Life\u2019s Work Is Ended");
                    englishTitles.add("When Peace Like a River");
                    englishTitles.add("When We Walk with the Lord");
                    englishTitles.add("Where He May Lead Me");
                    englishTitles.add("Work for the Night is Coming");
                    englishTitles.add("Yield Not to Temptation");
                    englishTitles.add("Are you Looking for the Blessing?");
                    englishTitles.add("God Sent His Mighty Power");
                    englishTitles.add("Hover O\u2019er Me, Holy Spirit");
                    englishTitles.add("Joys Are Flowing Like a River");
                    englishTitles.add("Lord, As of Old at Pentecost");
                    englishTitles.add("Oh, Spread the Tidings Round");
                    englishTitles.add("O, What Wondrous Peace");
                    englishTitles.add("They Were in the Upper Chamber");
                    englishTitles.add("Thou Christ of Burning, Cleansing Flame");
                    englishTitles.add("Waiting on the Lord");
                    englishTitles.add("A Ruler Once Came to Jesus");
                    englishTitles.add("Blessed Assurance");
                    englishTitles.add("Blessed Be the Fountain");
                    englishTitles.add("Christ Has for Sin, Atonement Made");
                    englishTitles.add("Christ Our Redeemer");
                    englishTitles.add("Have You Been to Jesus?");
                    englishTitles.add("Have You Read the Story?");
                    englishTitles.add("I Am Coming to Jesus for Rest");
                    englishTitles.add("I Came to Jesus, Weary");
                    englishTitles.add("I Hear the Savior Say");
                    englishTitles.add("I Was Sinking Deep in Sin");
                    englishTitles.add("Marvelous Grace");
                    englishTitles.add("O, Happy Day");
                    englishTitles.add("O, What a Savior That He Died");
                    englishTitles.add("One Day When Heaven");
                    englishTitles.add("Redeemed! How I Love");
                    englishTitles.add("Sing Them Over Again");
                    englishTitles.add("Sinners, Jesus Will Receive");
                    englishTitles.add("Take the Name of Jesus");
                    englishTitles.add("The Great Physician");
                    englishTitles.add("There is a Fountain Filled");
                    englishTitles.add("There Is a Name I Love");
                    englishTitles.add("There\u2019s Not a friend Like");
                    englishTitles.add("Under the Burden of Guilt");
                    englishTitles.add("What Can Wash Away?");
                    englishTitles.add("Would You Be Free?");
                    englishTitles.add("Would You Live for Jesus?");
                    englishTitles.add("Wounded for Me");
                    englishTitles.add("Years I Spent in Vanity");
                    englishTitles.add("All Things Are Ready");
                    englishTitles.add("Almost Persuaded");
                    englishTitles.add("Are you Weary Are you a Heavy\u2026?");
                    englishTitles.add("Come, Every Soul");
                    englishTitles.add("Come from Your Loathsome");
                    englishTitles.add("Come to Jesus");
                    englishTitles.add("Come to the Savior");
                    englishTitles.add("Have Thy Affections");
                    englishTitles.add("I Can Hear My Savior Calling");
                    englishTitles.add("I Hear Thy Welcome Voice");
                    englishTitles.add("If You Are Tired");
                    englishTitles.add("If You from Sin Are Longing");
                    englishTitles.add("Is There a Heart That Is Waiting");
                    englishTitles.add("I\u2019ve Wandered Far Away from God");
                    englishTitles.add("Jesus Is Tenderly Calling");
                    englishTitles.add("Just as I Am");
                    englishTitles.add("Pass Me Not!");
                    englishTitles.add("She Only Touched the Hem");
                    englishTitles.add("There Is Life for a Look");
                    englishTitles.add("When Jesus Whispers");
                    englishTitles.add("In These Closing Days");
                    englishTitles.add("It May Be at Morn");
                    englishTitles.add("There\u2019ll Be No Dark Valley");
                    englishTitles.add("There\u2019s a Blessed Time");
                    englishTitles.add("When the Trumpet of the Lord");
                    englishTitles.add("I am So Glad That");
                    englishTitles.add("Jesus Bids Us Shine");
                    englishTitles.add("Jesus Loves Me");
                    englishTitles.add("Jesus Wants Me for a Sunbeam");
                    englishTitles.add("Safe in the Arms");
                    englishTitles.add("When He Cometh");
                    englishTitles.add("When Mothers of Salem");
                    englishTitles.add("Hark, the Herald Angels");
                    englishTitles.add("Joy to the World");
                    englishTitles.add("O, Come, All Ye Faithful");
                    englishTitles.add("Silent Night");
                    englishTitles.add("While Shepherds Watched");
                    englishTitles.add("Christ the Lord is Risen");
                    englishTitles.add("Low in the Grave");
                    englishTitles.add("The Head That Once");
                    englishTitles.add("Hark! \u2018tis the Shepherd\u2019s");
                    englishTitles.add("Jesus Shall Reign");
                    englishTitles.add("In the Lands Beyond the Sea");
                    englishTitles.add("Rescue the Perishing");
                    englishTitles.add("Sowing in the Morning");
                    englishTitles.add("There\u2019s a Call Comes Ringing");
                    englishTitles.add("We Have Heard the Joyful Sound");
                    englishTitles.add("Blest Be the Tie");
                    englishTitles.add("For God So Loved");
                    englishTitles.add("God Be with You");
                    englishTitles.add("I Belong to the King");
                    englishTitles.add("I Cannot Tell Thee Whence");
                    englishTitles.add("I Know Not Why God\u2019s Wondrous Grace");
                    englishTitles.add("I Must Have the Savior");
                    englishTitles.add("I Need Jesus");
                    englishTitles.add("I Will Sing the Wondrous Story");
                    englishTitles.add("Jesus Has Lifted Me");
                    englishTitles.add("Love Sent My Savior");
                    englishTitles.add("My Father Is Rich in Houses");
                    englishTitles.add("Naught I Have Gotten");
                    englishTitles.add("Nearer, Still Nearer");
                    englishTitles.add("Nor Silver nor Gold");
                    englishTitles.add("O, Now I See the Cleansing");
                    englishTitles.add("Saved by the Blood");
                    // Repeats the English title at index 30; duplicates are allowed because
                    // pairing is by index, so a search for "search me" returns both song 31 and
                    // song 184.
                    englishTitles.add("Search Me, O God");
                    englishTitles.add("Shall We Gather at the River?");
                    englishTitles.add("Sing the Wondrous Love");
                    englishTitles.add("What a wonderful, Wonderful Savior");
                    englishTitles.add("What Must I do?");
                    englishTitles.add("At the End of the Road");
                    englishTitles.add("One Day in Sin");
                    englishTitles.add("Trusting Thee More");
                    englishTitles.add("Savior, Lead Me Lest I Stray");
                    englishTitles.add("There\u2019s No Disappointment");
                    englishTitles.add("Now I Belong to Jesus");
                    englishTitles.add("O. Why Not Say \u201cYes\u201d Tonight?");
                    englishTitles.add("Wonderful Peace");
                    englishTitles.add("In the Hollow of His Hand");
                    englishTitles.add("Great Is Thy Faithfulness");
                    englishTitles.add("My Father Watches over Me");
                    englishTitles.add("No Name Has Meant so Much");
                    englishTitles.add("No Night There");
                    englishTitles.add("How Can I help But Love Him");
                    englishTitles.add("Tell Me the Promises");
                    englishTitles.add("The Lord\u2019s My Shepherd");
                    englishTitles.add("All That I Want");
                    englishTitles.add("Have You Any Room?");
                    englishTitles.add("Teach Me to Pray");
                    englishTitles.add("Under His Wings");
                    englishTitles.add("Thinking of Calvary");
                    englishTitles.add("Oh, What Love!");
                    englishTitles.add("To Do the Father\u2019s Will");
                    englishTitles.add("Jesus for Thee");
                    englishTitles.add("More Love to Thee, O Christ");
                    englishTitles.add("Amazing Grace");
                    englishTitles.add("How Great Thou Are!");

                    // Both lists are reset before refilling so that a recreated view does not add
                    // a second copy of each song.
                    allSongs = new ArrayList<>();
                    filteredSongs = new ArrayList<>();
                    filteredSongs.clear();
                    allSongs.clear();

                    // songTitles sets the count; englishTitles and SongContent.texts are read with
                    // the same i and must each have at least as many entries.
                    for (int i = 0; i < songTitles.length; i++) {
                        allSongs.add(new SongItem(i, songTitles[i], englishTitles.get(i), SongContent.texts.get(i)));
                        // A separate SongItem goes into filteredSongs, so the two lists share no
                        // objects. The first item has index 0 and title "1. Mungu Mtukufu Aliye
                        // Bwana".
                        filteredSongs.add(new SongItem(i, songTitles[i], englishTitles.get(i), SongContent.texts.get(i)));
                    }

                    // Initialize RecyclerView
                    songList = root.findViewById(R.id.recyclerView);
                    // Vertical and not reversed, so position 0, the first song, appears at the
                    // top.
                    songList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                    // Shows every song at first, because filteredSongs was just filled with all of
                    // them.
                    SongAdapter adapter = new SongAdapter(getContext(), filteredSongs);
                    songList.setAdapter(adapter);

                    // root is the inflated view itself, cast to LinearLayout above.
                    return root;
                }
                // Reached only when recyclerView was null while bannerAd and etSearch were found.
                missingId = R.id.recyclerView;
            } else {
                // Reached only when bannerAd was found but etSearch was null.
                missingId = R.id.etSearch;
            }
        }
        // getResourceName gives the full resource name in the form package:id/name, such as one
        // ending in id/recyclerView, so the message names the view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));

    }

    /**
     * Drops the binding so the fragment no longer reaches destroyed views through it; the next
     * onCreateView builds a new one. The static song lists keep their contents.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    // RecyclerView Adapter
    public class SongAdapter extends RecyclerView.Adapter {

        /**
         * Made from the context passed to the constructor. SongAdapter is an inner class, so
         * binding can reach HomeFragment.this to load banners into rows.
         */
        public LayoutInflater inflater;
        /**
         * The list reference given at construction; later reassignments of the static
         * filteredSongs field do not reach it.
         */
        public List<SongItem> songs;

        /**
         * Both callers in this file pass getContext() and the current filteredSongs list.
         */
        public SongAdapter(Context context, List<SongItem> songs) {
            this.inflater = LayoutInflater.from(context);
            this.songs = songs;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row comes from adp_tips_list and carries its own banner container, which
            // onBindViewHolder shows or hides by position.
            View view = inflater.inflate(R.layout.adp_tips_list, parent, false);
            return new SongViewHolder(view);
        }

        /**
         * Fills a row from the song at the given position in this adapter's list and decides
         * whether that row shows a banner.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The adapter uses the raw RecyclerView.Adapter type, so the holder arrives as the
            // base class and must be cast; every holder here comes from onCreateViewHolder, so it
            // is a SongViewHolder.
            SongViewHolder holder = (SongViewHolder) viewHolder;
            try {
                // A banner ad is shown on every fourth row
                if (position % 4 == 0) {
                    // Positions 0, 4, 8 and so on qualify; with all 215 songs that is 54 rows, the
                    // last at position 212. A load runs on each bind, including when a recycled
                    // row scrolls back into view.
                    BannerLoader.load(HomeFragment.this.getActivity(), holder.bannerAdView);
                    holder.bannerAdView.setVisibility(View.VISIBLE);
                } else {
                    // GONE rather than INVISIBLE, so a recycled row that showed a banner before
                    // takes no space for it now.
                    holder.bannerAdView.setVisibility(View.GONE);
                }

                // position indexes this adapter's list, not the song's original index. After a
                // search for "kaa", position 0 holds "19. Kaa Nami", whose SongItem index is 18.
                holder.englishTitleView.setText(songs.get(position).englishTitle);
                holder.swahiliTitleView.setText(songs.get(position).title);
                // The listener receives this adapter and the row position, so it works against the
                // same list the row was bound from; each bind replaces the row's previous
                // listener.
                holder.layBack.setOnClickListener(new SongClickListener(this, position));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            // Size of the list given at construction, so the count changes only when a new adapter
            // is attached.
            return songs.size();
        }

        /**
         * Looks up the row's views once, when the row is created, so each bind reuses them instead
         * of searching the row again.
         */
        public class SongViewHolder extends RecyclerView.ViewHolder {
            public TextView englishTitleView, swahiliTitleView;
            public LinearLayout layBack, bannerAdView;

            public SongViewHolder(View itemView) {
                super(itemView);
                // An id absent from adp_tips_list leaves its field null, which shows up as an
                // exception that onBindViewHolder catches.
                layBack = itemView.findViewById(R.id.layBack);
                englishTitleView = itemView.findViewById(R.id.tvEnglishTitle);
                swahiliTitleView = itemView.findViewById(R.id.tvTitle);
                bannerAdView = itemView.findViewById(R.id.bannerAds);
            }
        }
    }

}
