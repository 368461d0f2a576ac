/*
 * Builds SQL text that selects rows from gallery_images by an author id prefix and by tag ids held
 * in a comma-separated tags column, ranked by which tag matched and where it sits, and holds
 * static lists of generic tags, category names and tag word pairs. buildGalleryQuery first writes
 * a WHERE clause that ORs an id-prefix test with four position tests per tag, then an ORDER BY
 * CASE that scores each row by the first matching tag, with a random tie-breaker and a 750-row
 * cap. With no usable tags it falls back to an author-only query, or returns null. The method does
 * not read the three lists.
 */
package com.ralvaza.wallpaper.utils;

import com.ralvaza.wallpaper.models.CategoriesModel;
import com.ralvaza.wallpaper.models.TagIDInteger;

import java.util.Arrays;
import java.util.List;

import tags.TagSynonym;

/**
 * Abstract and made only of static members, so it is used through the class name and cannot be
 * instantiated.
 */
public abstract class GalleryQueryUtils {

    /**
     * Fixed-size list from Arrays.asList: set replaces an entry, but add or remove throws
     * UnsupportedOperationException, and the same holds for the two lists below.
     */
    public static final List<String> genericTags = Arrays.asList("wallpaper", "desktop", "all", "background", "photograph", "photography", "photo", "hd", "highdefinition", "4k", "uhd");

    /**
     * Maps lowercase names with no spaces to numeric ids 1 to 31, with several names sharing one
     * id, such as 2 for aircraft, airplane and plane; entries are not kept in strict id order, as
     * cold under 29 follows two entries under 31. Two names come from WallpaperUtils.decodeCodes
     * at class initialization, so an exception there surfaces as ExceptionInInitializerError on
     * first use of the class. Every third argument is null.
     */
    public static final List<CategoriesModel> categories = Arrays.asList(
            new CategoriesModel(1, "abstract", null),
            new CategoriesModel(2, "aircraft", null),
            new CategoriesModel(2, "airvehicle", null),
            new CategoriesModel(2, "airplane", null),
            new CategoriesModel(2, "flight", null),
            new CategoriesModel(2, "plane", null),
            new CategoriesModel(3, "animal", null),
            new CategoriesModel(3, "animalsandbird", null),
            new CategoriesModel(3, "animalandbird", null),
            new CategoriesModel(3, "animalsbird", null),
            new CategoriesModel(3, "animalbird", null),
            new CategoriesModel(4, "architecture", null),
            new CategoriesModel(4, "structure", null),
            new CategoriesModel(5, "art", null),
            new CategoriesModel(5, "artistic", null),
            new CategoriesModel(6, "avenue", null),
            new CategoriesModel(6, "road", null),
            new CategoriesModel(7, "aerial", null),
            new CategoriesModel(7, "aerialview", null),
            new CategoriesModel(7, "view", null),
            new CategoriesModel(7, "birdseyeview", null),
            new CategoriesModel(7, "birdseye", null),
            new CategoriesModel(8, "bokeh", null),
            new CategoriesModel(8, "outoffocus", null),
            new CategoriesModel(8, "blur", null),
            new CategoriesModel(8, "blurry", null),
            new CategoriesModel(9, "firework", null),
            new CategoriesModel(9, "firecracker", null),
            new CategoriesModel(9, "festival", null),
            new CategoriesModel(9, "cracker", null),
            new CategoriesModel(9, "holiday", null),
            new CategoriesModel(10, "flame", null),
            new CategoriesModel(10, "fire", null),
            new CategoriesModel(11, "flower", null),
            new CategoriesModel(12, "foodanddrink", null),
            new CategoriesModel(12, "food", null),
            new CategoriesModel(13, "space", null),
            new CategoriesModel(13, "galaxy", null),
            new CategoriesModel(13, "space", null),
            new CategoriesModel(13, "universe", null),
            new CategoriesModel(14, "interior", null),
            new CategoriesModel(14, "indoor", null),
            new CategoriesModel(15, "light", null),
            new CategoriesModel(16, "love", null),
            new CategoriesModel(16, "lovely", null),
            new CategoriesModel(16, "romance", null),
            new CategoriesModel(16, "romantic", null),
            new CategoriesModel(17, "macro", null),
            new CategoriesModel(17, "close-up", null),
            new CategoriesModel(17, "closeup", null),
            new CategoriesModel(18, "men", null),
            new CategoriesModel(18, "man", null),
            new CategoriesModel(18, "boy", null),
            new CategoriesModel(19, "minimal", null),
            new CategoriesModel(19, "minimalist", null),
            new CategoriesModel(19, "minimalism", null),
            new CategoriesModel(20, "misc", null),
            new CategoriesModel(20, "miscellaneous", null),
            new CategoriesModel(21, "music", null),
            new CategoriesModel(21, "audio", null),
            new CategoriesModel(21, "musical", null),
            new CategoriesModel(22, "nature", null),
            new CategoriesModel(22, "environment", null),
            new CategoriesModel(22, "outdoor", null),
            new CategoriesModel(23, "ocean", null),
            new CategoriesModel(23, "sea", null),
            new CategoriesModel(24, "reflection", null),
            new CategoriesModel(25, "silhouette", null),
            new CategoriesModel(25, "back", null),
            new CategoriesModel(26, "texture", null),
            new CategoriesModel(27, "vehicle", null),
            new CategoriesModel(27, "auto", null),
            new CategoriesModel(27, "automobile", null),
            new CategoriesModel(28, "watercraft", null),
            new CategoriesModel(29, "winter", null),
            new CategoriesModel(31, WallpaperUtils.decodeCodes(new int[]{776, 880, 840, 872, 808}), null),
            new CategoriesModel(31, WallpaperUtils.decodeCodes(new int[]{792, 776, 912, 928, 888, 888, 880}), null),
            new CategoriesModel(29, "cold", null),
            new CategoriesModel(30, "women", null),
            new CategoriesModel(30, "girl", null),
            new CategoriesModel(30, "woman", null),
            new CategoriesModel(31, "quote", null),
            new CategoriesModel(31, "word", null),
            new CategoriesModel(31, "inspiration", null),
            new CategoriesModel(31, "wordquote", null)
    );

    /**
     * Word pairs in which many first words share one second word, for example smiley and happy
     * both paired with smile, and bw and monochrome with blackandwhite.
     */
    public static final List<TagSynonym> tagSynonyms = Arrays.asList(
                    new TagSynonym("smiley", "smile"),
                    new TagSynonym("happy", "smile"),
                    new TagSynonym("color", "colorful"),
                    new TagSynonym("colour", "colorful"),
                    new TagSynonym("colourful", "colorful"),
                    new TagSynonym("multicolour", "colorful"),
                    new TagSynonym("multicolor", "colorful"),
                    new TagSynonym("people", "person"),
                    new TagSynonym("cloudy", "cloud"),
                    new TagSynonym("cumulus", "cloud"),
                    new TagSynonym("kitty", "cat"),
                    new TagSynonym("kitten", "cat"),
                    new TagSynonym("leaf", "leaves"),
                    new TagSynonym("mobile", "phone"),
                    new TagSynonym("cellphone", "phone"),
                    new TagSynonym("telephone", "phone"),
                    new TagSynonym("mist", "fog"),
                    new TagSynonym("moisture", "fog"),
                    new TagSynonym("dusk", "sunset"),
                    new TagSynonym("dawn", "sunset"),
                    new TagSynonym("horizon", "sunset"),
                    new TagSynonym("urban", "city"),
                    new TagSynonym("skyline", "city"),
                    new TagSynonym("cityscape", "city"),
                    new TagSynonym("fluid", "liquid"),
                    new TagSynonym("shining", "shine"),
                    new TagSynonym("wax", "candle"),
                    new TagSynonym("campfire", "bonfire"),
                    new TagSynonym("camp", "bonfire"),
                    new TagSynonym("style", "fashion"),
                    new TagSynonym("plate", "dish"),
                    new TagSynonym("insect", "bug"),
                    new TagSynonym("ladybug", "bug"),
                    new TagSynonym("alphabet", "letter"),
                    new TagSynonym("tv", "television"),
                    new TagSynonym("mug", "cup"),
                    new TagSynonym("dinner", "lunch"),
                    new TagSynonym("thanksgiving", "lunch"),
                    new TagSynonym("caffeine", "coffee"),
                    new TagSynonym("jewelry", "jewellery"),
                    new TagSynonym("riding", "ride"),
                    new TagSynonym("marriage", "wedding"),
                    new TagSynonym("snail", "slug"),
                    new TagSynonym("yarn", "thread"),
                    new TagSynonym("wool", "thread"),
                    new TagSynonym("pupil", "eye"),
                    new TagSynonym("spiral", "circle"),
                    new TagSynonym("crop", "plant"),
                    new TagSynonym("canoe", "boat"),
                    new TagSynonym("pier", "dock"),
                    new TagSynonym("shoreline", "coastline"),
                    new TagSynonym("backpack", "bag"),
                    new TagSynonym("sneaker", "shoe"),
                    new TagSynonym("jungle", "forest"),
                    new TagSynonym("blazer", "suit"),
                    new TagSynonym("asphalt", "highway"),
                    new TagSynonym("vacation", "adventure"),
                    new TagSynonym("travel", "adventure"),
                    new TagSynonym("smoothie", "juice"),
                    new TagSynonym("fitness", "workout"),
                    new TagSynonym("exercise", "workout"),
                    new TagSynonym("bw", "blackandwhite"),
                    new TagSynonym("monochrome", "blackandwhite"),
                    new TagSynonym("wooden", "wood"),
                    new TagSynonym("trunk", "wood"),
                    new TagSynonym("harbor", "harbour"),
                    new TagSynonym("dew", "droplet"),
                    new TagSynonym("backlit", "backlight"),
                    new TagSynonym("fluffy", "furry"),
                    new TagSynonym("wolve", "wolf"),
                    new TagSynonym("lying", "sleeping"),
                    new TagSynonym("tiny", "small"),
                    new TagSynonym("stallion", "horse"),
                    new TagSynonym("twisted", "fractal"),
                    new TagSynonym("rotational", "fractal"),
                    new TagSynonym("alloy", "metal"),
                    new TagSynonym("home", "house"),
                    new TagSynonym("loneliness", "solitude"),
                    new TagSynonym("alone", "solitude"),
                    new TagSynonym("lonely", "solitude"),
                    new TagSynonym("single", "solitude"),
                    new TagSynonym("starry", "star"),
                    new TagSynonym("surrealism", "surreal"),
                    new TagSynonym("levitation", "levitate"),
                    new TagSynonym("fantastic", "fantasy"),
                    new TagSynonym("imaginary", "fantasy"),
                    new TagSynonym("paradise", "fantasy"),
                    new TagSynonym("fairies", "fantasy"),
                    new TagSynonym("fairy", "fantasy"),
                    new TagSynonym("fantacy", "fantasy"),
                    new TagSynonym("slice", "piece"),
                    new TagSynonym("wavy", "wave"),
                    new TagSynonym("lava", "volcano"),
                    new TagSynonym("volcanic", "volcano"),
                    new TagSynonym("frosty", "frost"),
                    new TagSynonym("phrase", "text"),
                    new TagSynonym("word", "text"),
                    new TagSynonym("snowfall", "snow"),
                    new TagSynonym("retrowave", "retro"),
                    new TagSynonym("synthwave", "retro"),
                    new TagSynonym("calm", "meditation"),
                    new TagSynonym("zen", "meditation"),
                    new TagSynonym("quiet", "meditation"),
                    new TagSynonym("glasses", "optics"),
                    new TagSynonym("script", "programming"),
                    new TagSynonym("code", "programming"),
                    new TagSynonym("screen", "monitor"),
                    new TagSynonym("cpu", "computer"),
                    new TagSynonym("twig", "stick"),
                    new TagSynonym("sparkle", "sparkling"),
                    new TagSynonym("railroad", "railway"),
                    new TagSynonym("maldives", "resort"),
                    new TagSynonym("farmhouse", "resort"),
                    new TagSynonym("electricity", "electric"),
                    new TagSynonym("teddy", "toy"),
                    new TagSynonym("earphone", "headphone"),
                    new TagSynonym("synthesizer", "piano"),
                    new TagSynonym("subwoofer", "speaker"),
                    new TagSynonym("stereo", "speaker"),
                    new TagSynonym("electronic", "instrument"),
                    new TagSynonym("sweet", "chocolate"),
                    new TagSynonym("rat", "mouse"),
                    new TagSynonym("land", "landscape"),
                    new TagSynonym("precipice", "cliff"),
                    new TagSynonym("tentacle", "jellyfish"),
                    new TagSynonym("anonymous", "mask"),
                    new TagSynonym("amoled", "black"),
                    new TagSynonym("sculpture", "statue"),
                    new TagSynonym("figurine", "statue"),
                    new TagSynonym("headlamp", "headlight"),
                    new TagSynonym("taillamp", "taillight"),
                    new TagSynonym("faint", "blur"),
                    new TagSynonym("blurred", "blur"),
                    new TagSynonym("lightningbolt", "thunder"),
                    new TagSynonym("thunderstorm", "thunder"),
                    new TagSynonym("tech", "technology"),
                    new TagSynonym("large", "big"),
                    new TagSynonym("massive", "big"),
                    new TagSynonym("haze", "fog"),
                    new TagSynonym("lightning", "thunder"),
                    new TagSynonym("feet", "foot"),
                    new TagSynonym("leg", "foot"),
                    new TagSynonym("grain", "wheat"),
                    new TagSynonym("ladder", "lader"),
                    new TagSynonym("clay", "mud"),
                    new TagSynonym("motorcycle", "bike"),
                    new TagSynonym("rail", "railway"),
                    new TagSynonym("cabin", "cottage"),
                    new TagSynonym("shed", "cottage"),
                    new TagSynonym("hotairballoon", "airballoon")
            );

    // isLegacy selects LIKE / RAND() syntax, otherwise GLOB / random() is used
    public static String buildGalleryQuery(int authorId, boolean isLegacy, List<TagIDInteger> tags) {

        // Starts null and is replaced at once; it is later rebuilt for the author-only query or
        // set back to null when there is nothing to query.
        StringBuilder sql = null;

        // WHERE is written before it is known whether any condition follows; each path that cannot
        // complete it either rebuilds the builder or discards it.
        sql = new StringBuilder(
                "SELECT DISTINCT * FROM " +
                        "gallery_images"
                        + " WHERE ");

        // -1 means no author filter. Any other value, 0 included, adds an id-prefix test ending in
        // OR that expects a tag condition after it; when no tag follows, the later branches
        // rebuild or drop the query, so that trailing OR is never returned.
        if (authorId != -1) {
            if (isLegacy) {
                // Matches ids that begin with the author id and an underscore, e.g. 42 matches
                // 42_abc; where backslash is the LIKE escape, as by default in MySQL, \_ is a
                // literal underscore instead of the one-character wildcard, so 421abc does not
                // match.
                sql.append("id" + " LIKE '" + authorId + "\\_%' OR ");
            } else {
                // In GLOB an underscore is an ordinary character and * matches any run, so 42_*
                // matches 42_abc but not 421_abc; GLOB also compares case-sensitively.
                sql.append("id" + " GLOB '" + authorId + "_*' OR ");
            }
        }
        // Set once at least one tag id survives the comma trimming below; it picks between the
        // ranked query and the fallbacks.
        boolean hasTags = false;
        // tags must not be null, since size() is called on it; an empty list leaves hasTags false.
        int tagsSize = tags.size();
        for (int i = 0; i < tagsSize; i++) {
            // The id is turned into text so it can be trimmed of commas and pasted into the
            // patterns.
            String tagID = String.valueOf(tags.get(i).getId());
            if (tagID.length() > 0) {
                // Strips one leading and one trailing comma so the id can be wrapped in the comma
                // delimiters below, e.g. ,15, becomes 15; an id made only of commas ends up empty
                // and is skipped.
                if (tagID.startsWith(",")) {
                    tagID = tagID.substring(1);
                }
                if (tagID.endsWith(",")) {
                    tagID = tagID.substring(0, tagID.length() - 1);
                }
                if (tagID.length() > 0) {
                    if (isLegacy) {
                        // Four tests cover each place an id can sit in a comma-separated tags
                        // value: inside (,7,), the whole value (7), at the end (,7) and at the
                        // start (7,). For id 7 they match 3,7,9 and 7 and 3,7 and 7,9, but not 17
                        // or 3,71, because the commas stop partial-number matches.
                        sql.append("tags" + " LIKE '%,").append(tagID).append(",%' OR " + "tags" + " = '").append(tagID);
                        sql.append("' OR " + "tags" + " LIKE '%,").append(tagID).append("' OR " + "tags" + " LIKE '").append(tagID).append(",%'");
                    } else {
                        // Same four positions written for GLOB, where * takes the place of LIKE's
                        // %.
                        sql.append("tags" + " GLOB '*,").append(tagID).append(",*' OR " + "tags" + " = '").append(tagID);
                        sql.append("' OR " + "tags" + " GLOB '*,").append(tagID).append("' OR " + "tags" + " GLOB '").append(tagID).append(",*'");
                    }
                    // OR joins consecutive tag groups; nothing is appended after the last list
                    // position, so ORDER BY can follow directly.
                    if (i < tags.size() - 1) {
                        sql.append(" OR ");
                    }
                    hasTags = true;
                }
            }
        }

        // Ranks rows by a CASE score; CASE takes the first WHEN that matches, and ORDER BY sorts
        // ascending by default, so lower scores come first.
        if (hasTags) {
            sql.append(" ORDER BY CASE ");
            // Base score for the current kept tag; it steps by 4, so tag k owns the band 4k to
            // 4k+2 and every row matched by an earlier tag sorts ahead of rows matched only by a
            // later one.
            int compositeScore = 0;
            boolean hasOrder = false;
            // Repeats the first loop's size read and comma trimming so the WHEN groups line up
            // with the WHERE tests.
            tagsSize = tags.size();
            for (int i = 0; i < tagsSize; i++) {
                String tagID = String.valueOf(tags.get(i).getId());
                if (tagID.length() > 0) {
                    if (tagID.startsWith(",")) {
                        tagID = tagID.substring(1);
                    }
                    if (tagID.endsWith(",")) {
                        tagID = tagID.substring(0, tagID.length() - 1);
                    }
                    if (tagID.length() > 0) {
                        // Whitespace between WHEN groups; SQL treats it like a space.
                        sql.append("\n");
                        if (isLegacy) {

                            // Within a tag, a value equal to the id or starting with it scores +0,
                            // the id inside the list +1 and at the end +2. With tags [7, 12]: 7,30
                            // scores 0, 30,7,5 scores 1, 30,7 scores 2, 12 scores 4 and 30,12
                            // scores 6. A value such as 7,3,7 matches both the end and start
                            // tests, and the end test, listed first, gives 2.
                            sql.append("WHEN " + "tags" + " LIKE '%,")
                                    .append(tagID)
                                    .append(",%' THEN ")
                                    .append(compositeScore + 1)
                                    .append(" WHEN " + "tags" + " = '")
                                    .append(tagID)
                                    .append("' THEN ")
                                    .append(compositeScore + 0)
                                    .append(" WHEN " + "tags" + " LIKE '%,")
                                    .append(tagID)
                                    .append("' THEN ")
                                    .append(compositeScore + 2)
                                    .append(" WHEN " + "tags" + " LIKE '")
                                    .append(tagID)
                                    .append(",%' THEN ")
                                    .append(compositeScore + 0);
                        } else {
                            // GLOB form of the same four WHENs with the same scores.
                            sql.append("WHEN " + "tags" + " GLOB '*,")
                                    .append(tagID)
                                    .append(",*' THEN ")
                                    .append(compositeScore + 1)
                                    .append(" WHEN " + "tags" + " = '")
                                    .append(tagID)
                                    .append("' THEN ")
                                    .append(compositeScore + 0)
                                    .append(" WHEN " + "tags" + " GLOB '*,")
                                    .append(tagID)
                                    .append("' THEN ")
                                    .append(compositeScore + 2)
                                    .append(" WHEN " + "tags" + " GLOB '")
                                    .append(tagID)
                                    .append(",*' THEN ")
                                    .append(compositeScore + 0);
                        }
                        // Advances only for kept tags, so skipped empty ids leave no gap between
                        // bands.
                        compositeScore += 4;
                        // Space between groups except after the last list position, where END
                        // follows.
                        if (i < tags.size() - 1) {
                            sql.append(" ");
                        }
                        hasOrder = true;
                    }
                }
            }
            // Closes the CASE and adds a random secondary key so rows with equal scores come back
            // in varying order. Rows matched only by the author test fall through every WHEN and
            // get NULL, as there is no ELSE, and SQLite and MySQL sort NULL before any number in
            // ascending order.
            if (hasOrder) {
                if (isLegacy) {
                    sql.append(" END, RAND()");
                } else {
                    sql.append(" END, random()");
                }
            }
            // Caps the ranked result at 750 rows after ordering, so the best-scored rows are the
            // ones kept.
            sql.append(" LIMIT 750");
        } else if (authorId != -1 && authorId != 0) {
            // No usable tags but an author id other than -1 and 0: starts over with a fresh
            // builder, which drops the WHERE text and the trailing OR written above.
            sql = new StringBuilder("SELECT DISTINCT * FROM " + "gallery_images" + " WHERE ");
            if (isLegacy) {
                // Author-only query: the same id-prefix patterns as above, shuffled and capped at
                // 750 rows.
                sql.append("id" + " LIKE '").append(authorId).append("\\_%' ORDER BY RAND()");
            } else {
                sql.append("id" + " GLOB '").append(authorId).append("_*' ORDER BY random()");
            }
            sql.append(" LIMIT 750");
        } else {
            // No usable tags and author id -1 or 0: there is nothing to filter on, so the method
            // returns null and callers must check for it.
            sql = null;
        }

        // sql is non-null on the two query paths and null only on the path just above.
        if (sql != null) {
            return sql.toString();
        }
        return null;
    }
}
