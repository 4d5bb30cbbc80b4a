/*
 * Builds a fixed, in-memory catalogue of Newspaper records from literals and from category
 * constants on Newspaper, with no outside input. Each record gets an id, a display name, a start
 * URL, a category, active and favorite flags, a HasMansetSource flag and an icon file name. The
 * public getNewspaperList delegates to createList, which starts a new ArrayList and then repeats
 * one pattern per entry: put a new Newspaper in the shared newspaper field, set its values, append
 * it. Both fields are instance state overwritten on each call, so every call returns a freshly
 * built list of fresh objects.
 */
package com.tornelio.allausnews.utility;

import com.tornelio.allausnews.model.Newspaper;

import java.util.ArrayList;

/**
 * Takes no configuration or input, so every call on any instance yields the same 51 entries.
 * Separate instances share nothing, because both fields are per-instance rather than static.
 */
public class NewspaperList {
    /**
     * Scratch reference reused for every entry. It is pointed at a new Newspaper before each
     * block's setters run, so objects already in the list are not touched by later blocks. After
     * createList finishes it still refers to the last entry, id 51.
     */
    private Newspaper newspaper;
    /**
     * The empty list from this initializer is replaced on the first createList call, so no caller
     * ever receives it. After a call, this field and the returned list are the same object.
     */
    private ArrayList<Newspaper> newspaperList = new ArrayList<>();

    /**
     * Rebuilds the catalogue on every call instead of caching it. For example, two calls return
     * two different ArrayList objects holding different Newspaper instances set from the same
     * literals. A flag a caller changes on an object from the first result is therefore reset to
     * its literal value in the second result.
     */
    public ArrayList<Newspaper> getNewspaperList() {
        return createList();
    }

    /**
     * List position equals id for positions 0 to 35. From position 36 on, the id is one more than
     * the position, because no block uses id 36. The list returned holds exactly 51 entries, in
     * the order the blocks below appear.
     */
    private ArrayList<Newspaper> createList() {
        // A new list is assigned instead of clearing the old one. The previous result is this same
        // object, so clearing it would empty a list an earlier caller may still be holding.
        newspaperList = new ArrayList<>();

        // Every block follows the same recipe: new object, setters, add. The add only has to run
        // before the next block reassigns newspaper, because ArrayList stores the reference, not a
        // copy of the values. That is why setter order can vary between blocks without changing
        // the result.
        newspaper = new Newspaper();
        // Ids are written by hand, not derived from the list size. Nothing here checks that a new
        // block's id is unused or that the ids stay contiguous.
        newspaper.setId(0);
        newspaper.setName("Austrian Soccer Board");
        newspaper.setUrl("https://www.austriansoccerboard.at/");
        // Category comes from a constant on Newspaper. Counted over all blocks: TIP_SPOR has 12
        // entries (id 0 and ids 41 to 51), TIP_HABER_PORTAL 7 (ids 1 to 7), TIP_TEKNOLOJI 2 (ids 8
        // and 9) and TIP_GAZETE_SIYASI 30 (ids 10 to 35 and 37 to 40). That totals 51.
        newspaper.setCategory(Newspaper.TIP_SPOR);
        // The flags are ints used as 0 or 1. Every block sets IsActive to 1 and IsFavorite to 0,
        // so as built, every entry is active and none is a favorite. Any other state has to be
        // applied by callers to the returned objects, and the next call rebuilds these defaults.
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        // HasMansetSource is the only flag that varies between entries. Taking the last call in
        // each block as the value that stays, 33 entries end at 1 and 18 at 0. This first block
        // sets it before the icon, which again shows setter order does not matter within a block.
        newspaper.setHasMansetSource(0);
        // A bare file name with a .jpg extension, not a path or URL. This class only stores the
        // name as a string.
        newspaper.setIconImage("asb.jpg");
        // The list keeps insertion order, so block order is the order callers see. Moving a block
        // changes the position of its entry and of every entry after it, but not its id.
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(1);
        newspaper.setName("Auto Motor und Sport");
        newspaper.setUrl("https://www.auto-motor-und-sport.de/");
        // First of the seven TIP_HABER_PORTAL entries, ids 1 to 7. In this run, HasMansetSource is
        // set once, after the icon.
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("auto.jpg");
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(2);
        newspaper.setName("Bild");
        newspaper.setUrl("https://www.bild.de/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("bild.jpg");
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(3);
        newspaper.setName("Blick");
        newspaper.setUrl("https://www.blick.ch/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("blick.jpg");
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(4);
        newspaper.setName("Boerse-Express");
        newspaper.setUrl("https://www.boerse-express.com/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("bex.jpg");
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(5);
        newspaper.setName("Bunte");
        newspaper.setUrl("https://www.bunte.de/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("bunte.jpg");
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(6);
        newspaper.setName("Chip");
        newspaper.setUrl("https://www.chip.de/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("chip.jpg");
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(7);
        newspaper.setName("ComputerBase");
        newspaper.setUrl("https://www.computerbase.de/");
        newspaper.setCategory(Newspaper.TIP_HABER_PORTAL);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setIconImage("comBase.jpg");
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(8);
        newspaper.setName("Computer Bild");
        newspaper.setUrl("http://www.computerbild.de/");
        // Ids 8 to 35 each call setHasMansetSource twice: first with 0 near the top of the block,
        // then again further down. The second call runs after the first, so for a setter that just
        // stores its argument, the second argument is what the entry keeps. Here that is 1.
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("computerBild.jpg");
        // Ids 8 and 9 are the only entries given TIP_TEKNOLOJI.
        newspaper.setCategory(Newspaper.TIP_TEKNOLOJI);
        newspaper.setIsActive(1);
        newspaper.setHasMansetSource(1);
        newspaper.setIsFavorite(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(9);
        newspaper.setName("Der Kurier");
        newspaper.setUrl("https://kurier.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("derKurier.jpg");
        newspaper.setCategory(Newspaper.TIP_TEKNOLOJI);
        newspaper.setIsActive(1);
        // Both calls in this block pass 0, so unlike id 8 the entry ends with the flag at 0.
        newspaper.setHasMansetSource(0);
        newspaper.setIsFavorite(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(10);
        newspaper.setName("Der Spiegel");
        newspaper.setUrl("https://www.spiegel.de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("derSpiegel.jpg");
        // TIP_GAZETE_SIYASI starts here and runs without interruption through id 40. At 30
        // entries, this is the longest run of a single category in the list.
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(11);
        newspaper.setName("Der Standard");
        // Stored exactly as written: a bare host with no trailing slash, unlike most other
        // entries. Nothing here normalises or validates URLs.
        newspaper.setUrl("https://mobil.derstandard.at");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("derstandard.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(12);
        newspaper.setName("Die Presse");
        newspaper.setUrl("https://diepresse.com/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("diepresse.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(13);
        newspaper.setName("Die Zeit");
        newspaper.setUrl("https://www.zeit.de/index");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("dieZeit.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(14);
        newspaper.setName("Finanzen");
        newspaper.setUrl("https://www.finanzen.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("finanzen.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(15);
        newspaper.setName("Fonds Professionell");
        newspaper.setUrl("https://www.fondsprofessionell.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("fondsProf.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(16);
        newspaper.setName("Football Austria");
        newspaper.setUrl("https://football-austria.com/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("logofa.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(17);
        newspaper.setName("Futurezone");
        newspaper.setUrl("https://futurezone.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("futureZone.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(18);
        newspaper.setName("Gala");
        newspaper.setUrl("https://m.gala.de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("gala.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(19);
        newspaper.setName("Geizhals");
        newspaper.setUrl("https://geizhals.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("geizhals.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(20);
        newspaper.setName("GMX.at");
        newspaper.setUrl("https://www.gmx.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("gmx.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(21);
        newspaper.setName("Google News");
        newspaper.setUrl("https://news.google.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("google.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(22);
        newspaper.setName("Heise");
        newspaper.setUrl("https://www.heise.de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("heise.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(23);
        newspaper.setName("Heute");
        newspaper.setUrl("https://www.heute.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("heute.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(24);
        newspaper.setName("Kath Press");
        newspaper.setUrl("https://www.kathpress.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("kathpress.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(25);
        newspaper.setName("Kicker");
        newspaper.setUrl("https://www.kicker.de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("kicker.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(26);
        newspaper.setName("Kleine Zeitung");
        newspaper.setUrl("https://www.kleinezeitung.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("kleineZeitung.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(27);
        newspaper.setName("Kronen Zeitung");
        newspaper.setUrl("https://www.krone.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("kronen.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(28);
        newspaper.setName("Laola1");
        newspaper.setUrl("https://www.laola1.at/de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("laola.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(29);
        newspaper.setName("Motor");
        newspaper.setUrl("https://motor.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("motor.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(30);
        newspaper.setName("N-tv");
        newspaper.setUrl("https://www.n-tv.de/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("ntv.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(31);
        newspaper.setName("News.at");
        newspaper.setUrl("https://www.news.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("news.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(32);
        // This name, and those at ids 33, 41, 49 and 51, contains non-ASCII letters. The source
        // must be compiled with the encoding it is saved in for these literals to keep their
        // characters. The matching icon file names stay ASCII.
        newspaper.setName("NÖN");
        newspaper.setUrl("https://www.noen.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("non.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(33);
        newspaper.setName("Oberösterreichische");
        newspaper.setUrl("https://www.nachrichten.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("ober.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(34);
        newspaper.setName("ORF");
        newspaper.setUrl("https://orf.at/");
        newspaper.setHasMansetSource(0);
        newspaper.setIconImage("orf.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(35);
        newspaper.setName("ORF Sport");
        newspaper.setUrl("https://sport.orf.at/");
        newspaper.setHasMansetSource(0);
        // Reuses the icon file name of id 34; this pair is the only case of a repeated icon name
        // in the list. Icon names are therefore not unique per entry, while all 51 ids are
        // distinct.
        newspaper.setIconImage("orf.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        // Id 36 is skipped, so this entry sits at list position 36 but has id 37. Every later
        // entry likewise has an id one greater than its position, ending with id 51 at position
        // 50. Looking an entry up by position and by id gives different results from here on, and
        // position 51 does not exist.
        newspaper.setId(37);
        newspaper.setName("Profil");
        newspaper.setUrl("https://www.profil.at/");
        // From this block to the end, setHasMansetSource is called only once per block, after the
        // category and the two other flags.
        newspaper.setIconImage("profil.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(38);
        newspaper.setName("Salzburg24");
        newspaper.setUrl("https://www.salzburg24.at/");
        newspaper.setIconImage("salzburg.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(39);
        newspaper.setName("Salzburger Nachrichten");
        newspaper.setUrl("https://www.sn.at/");
        newspaper.setIconImage("salzburger.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(40);
        newspaper.setName("Sport1");
        newspaper.setUrl("https://www.sport1.de/");
        newspaper.setIconImage("sport1.jpg");
        newspaper.setCategory(Newspaper.TIP_GAZETE_SIYASI);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(41);
        newspaper.setName("Spox Österreich");
        newspaper.setUrl("http://www.spox.com/de/index.html");
        newspaper.setIconImage("spox.jpg");
        // TIP_SPOR resumes here and covers every remaining block through id 51. Together with id
        // 0, this gives that category its 12 entries.
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(42);
        newspaper.setName("The Local");
        newspaper.setUrl("https://www.thelocal.at/");
        newspaper.setIconImage("theLocal.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(43);
        newspaper.setName("Tiroler Tageszeitung");
        newspaper.setUrl("https://www.tt.com/");
        newspaper.setIconImage("tiroler.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(44);
        newspaper.setName("Transfermarkt");
        // The URL carries a fragment after the path. It is stored verbatim as part of the string,
        // like every other URL here.
        newspaper.setUrl("http://www.transfermarkt.de/#ath");
        newspaper.setIconImage("transfermarkt.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(45);
        newspaper.setName("Trend");
        newspaper.setUrl("https://www.trend.at/");
        newspaper.setIconImage("trend.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(46);
        newspaper.setName("Vienna");
        newspaper.setUrl("https://www.vienna.at/");
        newspaper.setIconImage("vienna.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(47);
        newspaper.setName("VOL");
        newspaper.setUrl("https://www.vol.at/");
        newspaper.setIconImage("vol.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(48);
        newspaper.setName("Wetter");
        newspaper.setUrl("https://www.wetter.at/wetter/oesterreich");
        newspaper.setIconImage("wetter.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(49);
        newspaper.setName("Wiener Börse");
        newspaper.setUrl("https://www.wienerborse.at/");
        newspaper.setIconImage("wienerBorse.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(0);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(50);
        newspaper.setName("Wiener Zeitung");
        newspaper.setUrl("https://www.wienerzeitung.at/");
        newspaper.setIconImage("wienerzeitung.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        newspaperList.add(newspaper);

        newspaper = new Newspaper();
        newspaper.setId(51);
        newspaper.setName("Österreich OE24");
        newspaper.setUrl("https://www.oe24.at/");
        newspaper.setIconImage("ostoe24.jpg");
        newspaper.setCategory(Newspaper.TIP_SPOR);
        newspaper.setIsActive(1);
        newspaper.setIsFavorite(0);
        newspaper.setHasMansetSource(1);
        // This is the final add, so the list holds exactly 51 elements when it is returned.
        newspaperList.add(newspaper);


        // Returns the field itself, not a copy. The caller and this instance share one list until
        // the next call assigns a new one, and changes a caller makes to it do not carry into
        // later results.
        return newspaperList;
    }

}
