/*
 * Builds a fixed catalogue of per-source selector settings, one MansetTag for each news source,
 * and returns it as an ArrayList. Each call to createList throws away the previous list, creates a
 * new one, fills it with thirty-eight entries in a set order and returns it. Nothing is read from
 * outside, so every call produces the same contents. Each entry pairs a source URL and a
 * first-annex base with selector strings and attribute names. These locate a story container, its
 * image, its link and its title. The two fields are working state that createList overwrites on
 * every call.
 */
package com.tornelio.allausnews.utility;

import com.tornelio.allausnews.model.MansetTag;

import java.util.ArrayList;

/**
 * The class declares no constructor and no getters. The only way to get the data out is to call
 * createList.
 */
public class MansetTagList {

    /**
     * Scratch reference reused for each entry while createList builds it. After a call it still
     * points at the last entry added, the one with id 37. That is the same object stored at the
     * end of the returned list, so a change made through this field would also change that list
     * element.
     */
    private MansetTag mansetTag;
    /**
     * Before any call this is the empty list from the initializer. After a call it is the very
     * list the caller received, because createList returns this field rather than a copy.
     */
    private ArrayList<MansetTag> mansetTags = new ArrayList<>();


    /**
     * Entries are appended in id order from 0 to 37, so an entry's id equals its index in the
     * returned list. For example, get(9) gives the entry with id 9. Newspaper IDs rise strictly
     * from entry to entry but skip values: 3 is followed by 6, and 10 by 12. So a newspaper ID
     * cannot serve as an index; get(13) returns newspaper ID 17, not 13.
     */
    public ArrayList<MansetTag> createList() {

        // A new ArrayList is assigned here rather than clearing the old one. Calling clear() would
        // empty a list that an earlier caller may still hold. Assigning a new list leaves that
        // earlier list intact and keeps repeated calls from piling up duplicate entries.
        mansetTags = new ArrayList<>();

//////////1
        mansetTag = new MansetTag();
        // Each block starts with a fresh MansetTag before its setters run. Reusing one object
        // would leave every list slot pointing at the same instance, all showing the last entry's
        // values. The block marker comments count from 1 while ids count from 0, so block 1 gets
        // id 0 and block 38 gets id 37.
        mansetTag.setId(0);
        mansetTag.setNewspaperID(1);
        // sourceUrl and firstAnnex get the same string here. The same holds in every entry except
        // id 9, the only one where the two differ.
        mansetTag.setSourceUrl("https://www.auto-motor-und-sport.de/");
        mansetTag.setFirstAnnex("https://www.auto-motor-und-sport.de/");
        // Read as a CSS selector list, the commas split this into three alternatives. An element
        // that matches any one of them counts as a container.
        mansetTag.setContainerElement("div.v-A_-topteaser__rotationbox__item,div.v-A_-topteaser__article,div.v-A_-halfcol");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        // This entry has a non-empty title. Here titleElement names an img and title holds the
        // attribute name alt, mirroring the imageUrlElement and imageUrlAttribute pair. Entries
        // that leave title empty point titleElement at a heading, span, paragraph, div or anchor
        // instead.
        mansetTag.setTitleElement("img");
        // transformHost is the empty string in every one of the thirty-eight entries.
        mansetTag.setTransformHost("");
        mansetTag.setTitle("alt");
        // isTitleActive is 1 in all thirty-eight entries.
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////2
        mansetTag = new MansetTag();
        mansetTag.setId(1);
        mansetTag.setNewspaperID(2);
        mansetTag.setSourceUrl("https://www.bild.de/");
        mansetTag.setFirstAnnex("https://www.bild.de/");
        // Each alternative ends in ">a", so the matched container is itself an anchor. The two
        // bracketed alternatives use the ^= operator, which matches when the data-skinning value
        // starts with the given text. Any longer value that shares that prefix therefore matches
        // too. The Java concatenation only splits the literal across lines. The stored selector is
        // one string with no spaces between the parts.
        mansetTag.setContainerElement("div.rotate.leadstory.jsModule>ol>li>div>div>a,"
                                        + "div[data-skinning^=0001-aaa-aufmacherblock]>ul>li>div>a,"
                                        + "div[data-skinning^=0002-aaa-aufmacherblock]>ul>li>div>a");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        // An empty title with titleElement span means no attribute name is given for the title.
        // This is unlike the first entry, which pairs img with alt.
        mansetTag.setTitle("");
        mansetTag.setTitleElement("span");
        mansetTag.setTransformHost("");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////3
        mansetTag = new MansetTag();
        mansetTag.setId(2);
        mansetTag.setNewspaperID(3);
        mansetTag.setSourceUrl("https://www.blick.ch/");
        mansetTag.setFirstAnnex("https://www.blick.ch/");
        mansetTag.setContainerElement("div.layout-item");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("srcSet");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        // span.title restricts the title to span elements that carry the class title. A bare span
        // would accept any span inside the container.
        mansetTag.setTitleElement("span.title");
        mansetTag.setTitle("");
        mansetTag.setTransformHost("");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////4
        mansetTag = new MansetTag();
        mansetTag.setId(3);
        mansetTag.setNewspaperID(6);
        mansetTag.setSourceUrl("http://www.chip.de/");
        mansetTag.setFirstAnnex("http://www.chip.de/");
        // The ^= operator accepts any article whose data-vr-contentbox attribute begins with the
        // given text. Values that merely start that way qualify, whatever follows.
        mansetTag.setContainerElement("article[data-vr-contentbox^=teaser]");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTransformHost("");
        mansetTag.setTitleElement("h4");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////5
        mansetTag = new MansetTag();
        mansetTag.setId(4);
        mansetTag.setNewspaperID(7);
        mansetTag.setSourceUrl("https://www.computerbase.de/");
        mansetTag.setFirstAnnex("https://www.computerbase.de/");
        // li.article matches list items whose class list contains article as a whole token. The
        // title again comes from an img paired with alt, as in the first entry.
        mansetTag.setContainerElement("li.article");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTransformHost("");
        mansetTag.setTitleElement("img");
        mansetTag.setTitle("alt");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////6
        mansetTag = new MansetTag();
        mansetTag.setId(5);
        mansetTag.setNewspaperID(8);
        // In this block transformHost is set before the URLs, while the earlier blocks set it
        // later. The values stored are the same as in other entries with an empty transformHost.
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("http://www.computerbild.de/");
        mansetTag.setFirstAnnex("http://www.computerbild.de/");
        mansetTag.setContainerElement("figure.rsContent");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("p");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////7
        mansetTag = new MansetTag();
        mansetTag.setId(6);
        mansetTag.setNewspaperID(9);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://kurier.at/");
        mansetTag.setFirstAnnex("https://kurier.at/");
        mansetTag.setContainerElement("div.hero");
        mansetTag.setImageUrlElement("img");
        // The image attribute is data-src rather than src. h2>span only matches a span that is a
        // direct child of an h2, not a span nested deeper.
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2>span");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////8
        mansetTag = new MansetTag();
        mansetTag.setId(7);
        mansetTag.setNewspaperID(10);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.spiegel.de/");
        mansetTag.setFirstAnnex("https://www.spiegel.de/");
        // A bare article tag with no class makes every article element a container. Ids 14, 28 and
        // 29 use exactly the same container selector.
        mansetTag.setContainerElement("article");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("span");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////9
        mansetTag = new MansetTag();
        mansetTag.setId(8);
        mansetTag.setNewspaperID(12);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://diepresse.com/");
        mansetTag.setFirstAnnex("https://diepresse.com/");
        mansetTag.setContainerElement("div.card");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        // This is the only entry whose news link is read from data-url. Every other entry reads
        // href.
        mansetTag.setNewsUrlAttribute("data-url");
        mansetTag.setTitle("");
        // In a CSS selector list, whitespace around a comma is ignored. This string therefore
        // matches an a that is a direct child of either an h3 or an h1.
        mansetTag.setTitleElement("h3>a, h1>a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////10
        mansetTag = new MansetTag();
        mansetTag.setId(9);
        mansetTag.setNewspaperID(13);
        mansetTag.setTransformHost("");
        // This is the only entry where sourceUrl and firstAnnex differ. sourceUrl carries a path
        // after the host, while firstAnnex stops at the host without the trailing slash that every
        // other entry's firstAnnex has.
        mansetTag.setSourceUrl("https://www.zeit.de/index");
        mansetTag.setFirstAnnex("https://www.zeit.de");
        mansetTag.setContainerElement("div.cp-region");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////11
        mansetTag = new MansetTag();
        mansetTag.setId(10);
        mansetTag.setNewspaperID(14);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.finanzen.at/");
        mansetTag.setFirstAnnex("https://www.finanzen.at/");
        mansetTag.setContainerElement("div.teaser");
        mansetTag.setImageUrlElement("img");
        // Both the image settings and the title settings point at the img element. The image
        // attribute is data-original, and title names the attribute title, not alt.
        mansetTag.setImageUrlAttribute("data-original");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("title");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////12
        mansetTag = new MansetTag();
        mansetTag.setId(11);
        mansetTag.setNewspaperID(15);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.fondsprofessionell.at/");
        mansetTag.setFirstAnnex("https://www.fondsprofessionell.at/");
        // The *= operator matches li elements whose class attribute contains the text
        // overview-news anywhere. This includes longer class names that merely contain it, which a
        // .class selector needing a whole class token would reject.
        mansetTag.setContainerElement("li[class*=overview-news]");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////13
        mansetTag = new MansetTag();
        mansetTag.setId(12);
        mansetTag.setNewspaperID(16);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://football-austria.com/");
        mansetTag.setFirstAnnex("https://football-austria.com/");
        // Three module-class alternatives, written without spaces after the commas. The image
        // address attribute is data-img-url.
        mansetTag.setContainerElement("div.td_module_mx12,div.td_module_mx6,div.td_module_11");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-img-url");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////14
        mansetTag = new MansetTag();
        mansetTag.setId(13);
        mansetTag.setNewspaperID(17);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://futurezone.at/");
        mansetTag.setFirstAnnex("https://futurezone.at/");
        // Same container and image attribute as id 6. Here titleElement is the h2 itself rather
        // than h2>span.
        mansetTag.setContainerElement("div.hero");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////15
        mansetTag = new MansetTag();
        mansetTag.setId(14);
        mansetTag.setNewspaperID(18);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.gala.de/");
        mansetTag.setFirstAnnex("https://www.gala.de/");
        mansetTag.setContainerElement("article");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////16
        mansetTag = new MansetTag();
        mansetTag.setId(15);
        mansetTag.setNewspaperID(20);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.gmx.at/");
        mansetTag.setFirstAnnex("https://www.gmx.at/");
        // The container selector is every a element, and newsUrlElement is also a. So the
        // container selector and the link selector name the same tag.
        mansetTag.setContainerElement("a");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////17
        mansetTag = new MansetTag();
        mansetTag.setId(16);
        mansetTag.setNewspaperID(22);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.heise.de/");
        mansetTag.setFirstAnnex("https://www.heise.de/");
        mansetTag.setContainerElement("article.a-article-teaser");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////18
        mansetTag = new MansetTag();
        mansetTag.setId(17);
        mansetTag.setNewspaperID(23);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.heute.at/");
        mansetTag.setFirstAnnex("https://www.heute.at/");
        mansetTag.setContainerElement("li.article_container");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        // This is the only entry whose link selector is narrowed by a class, a.lazy. All the
        // others use a bare a.
        mansetTag.setNewsUrlElement("a.lazy");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        // Listing h2,h3 lets either heading level satisfy the title selector.
        mansetTag.setTitleElement("h2,h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////19
        mansetTag = new MansetTag();
        mansetTag.setId(18);
        mansetTag.setNewspaperID(24);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.kathpress.at/");
        mansetTag.setFirstAnnex("https://www.kathpress.at/");
        mansetTag.setContainerElement("div.contentSection");
        mansetTag.setImageUrlElement("img");
        // The image attribute is data-pagespeed-high-res-src. titleElement a names the same tag as
        // newsUrlElement.
        mansetTag.setImageUrlAttribute("data-pagespeed-high-res-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////20
        mansetTag = new MansetTag();
        mansetTag.setId(19);
        mansetTag.setNewspaperID(25);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.kicker.de/");
        mansetTag.setFirstAnnex("https://www.kicker.de/");
        mansetTag.setContainerElement("li.kick__img200");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h3");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////21
        mansetTag = new MansetTag();
        mansetTag.setId(20);
        mansetTag.setNewspaperID(26);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.kleinezeitung.at/");
        mansetTag.setFirstAnnex("https://www.kleinezeitung.at/");
        mansetTag.setContainerElement("div.container__element");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        // This exact title selector string appears again for ids 21 and 22. Because a is one of
        // its alternatives, any anchor inside a container satisfies it alongside the heading class
        // and h1.
        mansetTag.setTitleElement("div.container-element__heading,h1,a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////22
        mansetTag = new MansetTag();
        mansetTag.setId(21);
        mansetTag.setNewspaperID(27);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.krone.at/");
        mansetTag.setFirstAnnex("https://www.krone.at/");
        mansetTag.setContainerElement("div.imgteaser");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        // Same titleElement string as id 20 even though the container selector differs. Each copy
        // is a separate literal, so editing one leaves the others unchanged.
        mansetTag.setTitleElement("div.container-element__heading,h1,a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////23
        mansetTag = new MansetTag();
        mansetTag.setId(22);
        mansetTag.setNewspaperID(28);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.laola1.at/de/");
        mansetTag.setFirstAnnex("https://www.laola1.at/de/");
        mansetTag.setContainerElement("div.big");
        mansetTag.setImageUrlElement("img");
        // The image attribute is srcset in lower case. Id 2 spells it srcSet, and each string is
        // stored exactly as written.
        mansetTag.setImageUrlAttribute("srcset");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("div.container-element__heading,h1,a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////24
        mansetTag = new MansetTag();
        mansetTag.setId(23);
        mansetTag.setNewspaperID(29);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://motor.at/");
        mansetTag.setFirstAnnex("https://motor.at/");
        // The space after the comma is ignored in a selector list. Either a div with class card or
        // a div with class media counts as a container.
        mansetTag.setContainerElement("div.card, div.media");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////25
        mansetTag = new MansetTag();
        mansetTag.setId(24);
        mansetTag.setNewspaperID(31);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.news.at/");
        mansetTag.setFirstAnnex("https://www.news.at/");
        // The container list mixes a class match with a child path. It accepts div.box1 or any li
        // that is a direct child of a ul with class line.
        mansetTag.setContainerElement("div.box1,ul.line>li");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        // This is the only entry with a non-empty title whose titleElement is not a bare img.
        // img,h1>a also accepts a link directly under an h1, while title still names alt.
        mansetTag.setTitleElement("img,h1>a");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////26
        mansetTag = new MansetTag();
        mansetTag.setId(25);
        mansetTag.setNewspaperID(32);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.noen.at/");
        mansetTag.setFirstAnnex("https://www.noen.at/");
        // Ids 25 and 26 share the container div.box-container. Id 25 takes its title from h2 with
        // src images, while id 26 uses img with alt and data-src.
        mansetTag.setContainerElement("div.box-container");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////27
        mansetTag = new MansetTag();
        mansetTag.setId(26);
        mansetTag.setNewspaperID(33);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.nachrichten.at/");
        mansetTag.setFirstAnnex("https://www.nachrichten.at/");
        mansetTag.setContainerElement("div.box-container");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////28
        mansetTag = new MansetTag();
        mansetTag.setId(27);
        mansetTag.setNewspaperID(37);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.profil.at/");
        mansetTag.setFirstAnnex("https://www.profil.at/");
        // This list combines div.hero, the container of ids 6 and 13, with div.card, the container
        // of id 8 and one alternative of id 23.
        mansetTag.setContainerElement("div.hero, div.card");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("h2");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////29
        mansetTag = new MansetTag();
        mansetTag.setId(28);
        mansetTag.setNewspaperID(38);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.salzburg24.at/");
        mansetTag.setFirstAnnex("https://www.salzburg24.at/");
        // Ids 28 and 29 hold identical selectors and attributes. Only the id, the newspaper ID and
        // the two URLs differ.
        mansetTag.setContainerElement("article");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////30
        mansetTag = new MansetTag();
        mansetTag.setId(29);
        mansetTag.setNewspaperID(39);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.sn.at/");
        mansetTag.setFirstAnnex("https://www.sn.at/");
        mansetTag.setContainerElement("article");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////31
        mansetTag = new MansetTag();
        mansetTag.setId(30);
        mansetTag.setNewspaperID(40);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.sport1.de/");
        mansetTag.setFirstAnnex("https://www.sport1.de/");
        // The container is an anchor with class s1-teaser, so the container is itself a link. The
        // title comes from a div with class s1-headline.
        mansetTag.setContainerElement("a.s1-teaser");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("");
        mansetTag.setTitleElement("div.s1-headline");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////32
        mansetTag = new MansetTag();
        mansetTag.setId(31);
        mansetTag.setNewspaperID(41);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("http://www.spox.com/");
        mansetTag.setFirstAnnex("http://www.spox.com/");
        mansetTag.setContainerElement("div.ct");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////33
        mansetTag = new MansetTag();
        mansetTag.setId(32);
        mansetTag.setNewspaperID(42);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.thelocal.at/");
        mansetTag.setFirstAnnex("https://www.thelocal.at/");
        mansetTag.setContainerElement("div.panel");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////34
        mansetTag = new MansetTag();
        mansetTag.setId(33);
        mansetTag.setNewspaperID(45);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.trend.at/");
        mansetTag.setFirstAnnex("https://www.trend.at/");
        // The container is a section with class ym-g960-3, and its image attribute is data-src.
        // The title comes from the img paired with alt.
        mansetTag.setContainerElement("section.ym-g960-3");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        //////////35
        mansetTag = new MansetTag();
        mansetTag.setId(34);
        mansetTag.setNewspaperID(46);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.vienna.at/");
        mansetTag.setFirstAnnex("https://www.vienna.at/");
        // Ids 34 and 35 share every selector and attribute name. Only the ids, newspaper IDs and
        // URLs differ.
        mansetTag.setContainerElement("div.vodl-news-river__item");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        ////////36
        mansetTag = new MansetTag();
        mansetTag.setId(35);
        mansetTag.setNewspaperID(47);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.vol.at/");
        mansetTag.setFirstAnnex("https://www.vol.at/");
        mansetTag.setContainerElement("div.vodl-news-river__item");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        ////////37
        mansetTag = new MansetTag();
        mansetTag.setId(36);
        mansetTag.setNewspaperID(50);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.wienerzeitung.at/");
        mansetTag.setFirstAnnex("https://www.wienerzeitung.at/");
        // Two alternatives: every article element, plus sections whose class list contains
        // container.
        mansetTag.setContainerElement("article,section.container");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        ////////38
        mansetTag = new MansetTag();
        mansetTag.setId(37);
        mansetTag.setNewspaperID(51);
        mansetTag.setTransformHost("");
        mansetTag.setSourceUrl("https://www.oe24.at/");
        mansetTag.setFirstAnnex("https://www.oe24.at/");
        // The last entry uses section.xlBox containers, with data-src images and titles from the
        // img paired with alt.
        mansetTag.setContainerElement("section.xlBox");
        mansetTag.setImageUrlElement("img");
        mansetTag.setImageUrlAttribute("data-src");
        mansetTag.setNewsUrlElement("a");
        mansetTag.setNewsUrlAttribute("href");
        mansetTag.setTitle("alt");
        mansetTag.setTitleElement("img");
        mansetTag.setIsTitleActive(1);
        mansetTags.add(mansetTag);
        // Returns the field itself, so the caller's list and this field refer to the same object.
        // That holds until the next createList call assigns a new list to the field.
        return mansetTags;
    }
}
