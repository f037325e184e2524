/*
 * Turns parsed jsoup pages from coin catalogue and marketplace sites into app models: DetectDetail
 * records with Feature lists, ShopLastado offer lists, and price-range strings. Small static
 * extractors pull a year, denomination, keyword country, filter count or currency range out of
 * text, and parseCoinDetail reuses the year and denomination extractors on the page title. The
 * class holds no state, and each call compiles its own Regex objects, so calls may run in any
 * order. The two detail parsers catch every exception, log it through Timber at debug level and
 * return null, so callers must handle a null result.
 */
package com.base.data.utils;

import com.base.data.domain.model.DetectDetail;
import com.base.data.domain.model.Feature;
import com.base.data.domain.model.ShopLastado;

import org.jsoup.nodes.Document;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.jsoup.helper.Validate;
import org.jsoup.select.Evaluator;
import org.jsoup.select.QueryParser;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;

import timber.log.Timber;

/**
 * Holds only static methods and no fields, so nothing is shared between calls.
 */
public abstract class CoinHtmlParser {
    public static final Integer extractYear(String title){
        // The word boundaries make this match only a standalone run of exactly four digits, and
        // the first such run wins: "1 Euro 2002 Germany" gives 2002, while "12345" gives no match.
        MatchResult match = new Regex("\\b(\\d{4})\\b").find(title, 0);
        // The matched text is digits only, so parseInt cannot fail here; a title with no
        // four-digit year returns null.
        return match != null ? Integer.valueOf(Integer.parseInt(match.getValue())) : null;
    }

    public static final String extractKeywordCountry(Document doc) {
        // jsoup gives the content attribute of the first matching meta tag that has one, or an
        // empty string, so the regex below always gets a non-null input.
        String keywords = doc.select("meta[name=keywords]").attr("content");
        // Captures the text after "from " up to the next comma, so keywords "10 cents from Spain,
        // 1990" yield "Spain"; an empty string is returned when no match is found.
        MatchResult match = new Regex("from ([^,]+)").find(keywords, 0);
        String country;
        return (match == null || (country = match.getGroupValues().get(1)) == null) ? "" : country;
    }

    /**
     * Extrae la denominación del título del HTML.
     *
     * @param title El título del HTML de donde se extraerá la denominación.
     * @return La denominación (número inicial seguido de una palabra), o una cadena vacía si no se encuentra.
     */

    public static final String extractDenomination(String title) {
        // Anchored at the start of the title: digits, exactly one whitespace character, then word
        // characters, so "10 Cents 1999" gives "10 Cents" and "Half Dollar 1964" gives "".
        MatchResult match = new Regex("^\\d+\\s\\w+").find(title, 0);
        return match != null ? match.getValue() : "";
    }

    /**
     * Returns the digits inside the first parenthesised number found in any button's onclick
     * inside .filters-container, or "" when there is no container, no buttons, or no such number.
     */
    public static String extractFilterCount(Document doc) {
        List buttons = null;
        Element filtersContainer = doc.selectFirst(".filters-container");
        if (filtersContainer != null) {
            buttons = filtersContainer.select("button");
        }
        // Substituting an empty list lets the loop below run unchanged when the container is
        // missing.
        if (buttons == null) {
            buttons = EmptyList.INSTANCE;
        }
        Iterator iterator = buttons.iterator();
        while (iterator.hasNext()) {
            Element button = (Element) iterator.next();
            String onclick = button.attr("onclick");
            // For example, onclick "loadFilter(42)" yields group 1 "42"; buttons without a
            // parenthesised number are skipped and the search continues.
            MatchResult match = new Regex("\\((\\d+)\\)").find(onclick, 0);
            if (match != null) {
                String count = match.getGroupValues().get(1);
                if (count.length() > 0) {
                    return count;
                }
            }
        }
        return "";
    }

    public static final String parsePriceRange(String text) throws IOException {
        // Each match is a currency symbol ($, €, £, ¥ or ₹), an optional space, and a number with
        // an optional decimal part, so "€12.50 to € 30" yields "€12.50" and "€ 30".
        Sequence<MatchResult> matches = new Regex("[$\u20ac\u00a3\u00a5\u20b9]\\s?\\d+(\\.\\d+)?").findAll(text, 0);
        List elements = SequencesKt.toList(SequencesKt.map(matches, MatchResult::getValue));
        // Text without any currency amount gives an empty result before any parsing.
        if (elements.isEmpty()) return "";
        Iterable priceTexts = elements;
        ArrayList<Double> values = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(priceTexts, 10));
        for (Object item : priceTexts) {
            String it = (String) item;
            // Every character except digits and dots is stripped before parsing, so "€ 12.50"
            // becomes 12.5.
            values.add(Double.valueOf(Double.parseDouble(new Regex("[^\\d.]").replace(it, ""))));
        }
        // The list is known to be non-empty here, so maxOrNull and minOrNull both return values
        // and the empty returns act only as guards.
        Double max = CollectionsKt.maxOrNull(values);
        if (max == null) {
            return "";
        }
        double highest = max;
        Double min = CollectionsKt.minOrNull(values);
        if (min == null) {
            return "";
        }
        double lowest = min;
        // The prefix comes from the first match only, so mixed currencies are all shown with the
        // first symbol.
        String charsFirst = (String) elements.get(0);

        // Keep only the letters and currency symbols of the first match as prefix
        StringBuilder builder = new StringBuilder();
        // A match starts with its symbol and otherwise holds only spaces, digits and dots, so this
        // loop keeps just the symbol.
        for (int i = 0; i < charsFirst.length(); i++) {
            char c = charsFirst.charAt(i);
            boolean isLetter = Character.isLetter(c)
                    || c == '$'
                    || c == '€'
                    || c == '£'
                    || c == '¥'
                    || c == '₹';
            if (isLetter) {
                builder.append(c);
            }
        }
        String currencyPrefix = builder.toString();
        // Highest comes first and Double formatting adds ".0": "€12.50 to € 30" gives
        // "€30.0-€12.5".
        return currencyPrefix + highest + "-" + currencyPrefix + lowest;
    }


    /**
     * Parses a catalogue coin page into one DetectDetail from its title, photo link, country link,
     * price cells, description paragraph and characteristics table, returning null when any step
     * throws.
     */
    public static DetectDetail parseCoinDetail(Document doc) {
        try {
            // Fields the page does not provide keep these empty strings and empty lists instead of
            // null.
            DetectDetail result = new DetectDetail("", "", "", "", "", "", "", new ArrayList<>(), "", "", "", new ArrayList<>());

            // Get page title
            String title = doc.select("title").text();
            result.setTitle(title != null ? title : "");

            // Get images
            String reverseImage = "https://coin-brothers.com" + doc.select("#photo-1").attr("href");
            // The second image URL is derived by dropping "_01" before the extension, so
            // ".../abc_01.jpg" becomes ".../abc.jpg"; when that suffix is absent, both images get
            // the same URL.
            String obverseImage = StringsKt.replace(reverseImage, "_01.jpg", ".jpg", false);
            result.setReverseImage(reverseImage);
            result.setObverseImage(obverseImage);

            // Extract year and denomination from title
            String detailTitle = result.getTitle();
            if (detailTitle != null) {
                // The year is set only when the title contains a standalone four-digit number, and
                // the denomination only when the title starts with a number and a word.
                if (extractYear(detailTitle) != null) {
                    result.setYear(String.valueOf(extractYear(detailTitle)));
                }
                if (extractDenomination(detailTitle).length() > 0) {
                    result.setDenomination(extractDenomination(detailTitle));
                }
            }

            // Get country
            String country = null;
            // The country is the text of the first link whose href starts with /catalog/country/;
            // an empty link text leaves the default.
            Elements countryLinks = doc.select("a[href~=^/catalog/country/]");
            Element firstCountryLink = countryLinks.isEmpty() ? null : countryLinks.get(0);
            if (firstCountryLink != null) {
                country = firstCountryLink.text();
            }

            if (country != null && country.length() > 0) {
                result.setCountry(country.toString());
            }

            // jsoup joins the text of all matching price cells with spaces, so the split below
            // sees every cell's tokens in one stream.
            String priceText = doc.select("#coin-list td.price").text();
            // Extract min and max price range
            String minMaxPrice;
            List<Double> prices = new ArrayList<>();
            // Each space-separated token has "$" removed and commas turned into dots, and tokens
            // that still do not parse are dropped: "$12 $1,5 VF" gives 12.0 and 1.5.
            for (String pricesRaw : StringsKt.split(priceText, new String[]{" "}, false, 0)) {
                String normalized = StringsKt.replace(StringsKt.replace(pricesRaw, "$", "", false), ",", ".", false);
                Double price = StringsKt.toDoubleOrNull(normalized);

                if (price != null){
                    prices.add(price);
                }
            }

            // One price gives "$12.0", several give "$highest - $lowest" such as "$12.0 - $1.5",
            // and none gives "".
            if(prices.size() == 1) {
                Object price = CollectionsKt.first(prices);
                minMaxPrice = "$" + price;
            } else if (prices.size() > 1) {
                Double max = CollectionsKt.maxOrNull(prices);
                double highest = max != null ? max.doubleValue() : 0.0d;
                Double min = CollectionsKt.minOrNull(prices);
                double lowest = min != null ? min.doubleValue() : 0.0d;
                minMaxPrice = "$" + highest + " - $" + lowest;
            } else {
                minMaxPrice = "";
            }

            result.setValue(minMaxPrice);
            // parsear la description hasta 500 caracteres
            Elements descriptionLink = doc.select("p[itemprop=value]");
            Element firstDescriptionLink = descriptionLink.isEmpty() ? null : descriptionLink.get(0);
            String descriptionText = firstDescriptionLink != null ? firstDescriptionLink.text() : null;

            if (descriptionText != null) {
                // Descriptions longer than 500 characters are cut to 500 and get "..." appended,
                // so the stored text is at most 503 characters.
                if (descriptionText.length() > 500) {
                    String parts = descriptionText.substring(0, 500);
                    result.setDescription(parts + "...");
                } else {
                    result.setDescription(descriptionText);
                }
            }

            // Parsear las características como name-value
            List<Feature> features = new ArrayList<>();
            // Each row of the characteristics table becomes one Feature built from its name cell
            // and value cell.
            Iterable rows = doc.select(".coin-page__char-table table tbody tr");
            for (Object item : rows) {
                Element row = (Element) item;
                // Hacer las asignaciones de name y value
                Element nameElement = row.selectFirst("td[itemprop='name']");
                String name = nameElement != null ? nameElement.text() : null;
                // A missing cell becomes "", and present text is trimmed.
                if (name == null || (name = StringsKt.trim(name).toString()) == null) name = "";

                Element valueElement = row.selectFirst("td[itemprop='value']");
                String value = valueElement != null ? valueElement.text() : null;
                if (value == null || (value = StringsKt.trim(value).toString()) == null) value = "";

                // Añadir a la lista si ambos name y value son válidos
                if (name.length() > 0 && value.length() > 0) {
                    if (value.length() > 100) {
                        String truncatedValue = value.substring(0, 100);
                        value = truncatedValue + "...";
                    }
                    features.add(new Feature(name, value));
                }
            }
            result.setFeatures(features);
            return result;

        } catch (Exception ex) {
            // Any failure is logged at debug level and reported to the caller only as null.
            Timber.d(ex);
            return null;
        }
    }

    /**
     * Parses an item listing page into a DetectDetail from image tags, the #name heading, dt/dd
     * definition pairs, the buy-now price and the description, returning null when any step
     * throws.
     */
    public static DetectDetail parseItemDetail(Document doc) {
        try {
            DetectDetail result = new DetectDetail("", "", "", "", "", "", "", new ArrayList(), "", "", "", new ArrayList<>());

            // Get images
            Elements images = doc.select(".item_z_pic > img");
            if (!images.isEmpty()) {
                result.setObverseImage("https:" + images.get(0).attr("data-src"));
            }

            if (images.size() > 1) {
                result.setReverseImage("https:" + images.get(1).attr("data-src"));
            }
            String title = null;
            Element nameElement = doc.selectFirst("#name");
            if (nameElement != null) {
                String nameText = nameElement.text();
                if (nameText != null) {
                    title = nameText;
                }
            }
            result.setTitle(title != null ? title : "");

            String country = null;
            // jsoup's :contains tests the dt text case-insensitively, and "+ dd" picks the dd
            // directly after it; country and year take the link text inside that dd.
            Element countryElement = doc.selectFirst("dt:contains(Country:) + dd a");
            if (countryElement != null) {
                country = countryElement.text();
            }
            result.setCountry(country != null ? country : "");

            String year = null;
            Element yearElement = doc.selectFirst("dt:contains(Issued on:) + dd a");
            if (yearElement != null) {
                year = yearElement.text();
            }
            result.setYear(year != null ? year : "");

            String denomination = null;
            // The face value takes the whole dd text, since it is not read from a link.
            Element denominationElement = doc.selectFirst("dt:contains(Face value:) + dd");
            if (denominationElement != null) {
                denomination = denominationElement.text();
            }
            result.setDenomination(denomination != null ? denomination : "");

            List<Feature> features = new ArrayList<>();
            // Every dt under #item_full_details becomes a Feature whose name is the dt text with
            // colons removed and trimmed, so "Country:" becomes "Country".
            Iterable keyElements = doc.select("#item_full_details dt");
            for (Object item : keyElements) {
                Element keyElement = (Element) item;

                String key = keyElement.text();
                String name = StringsKt.trim(StringsKt.replace(key, ":", "", false)).toString();

                // The value is the element right after the key among its parent's children
                Element valueElement = null;
                // The value is the element right after the dt among its parent's children; a dt in
                // the last position, or one without a parent, gets no value and is skipped below.
                Element parent = keyElement.parent();
                if (parent != null) {
                    List siblings = parent.children();
                    int keyIndex = siblings.indexOf(keyElement);
                    if (siblings.size() > keyIndex + 1) {
                        valueElement = (Element) siblings.get(keyIndex + 1);
                    }
                }
                String valueText = null;

                if (valueElement != null) {
                    String rawValue = valueElement.text();
                    if (rawValue != null) {
                        valueText = StringsKt.trim(rawValue).toString();
                    }
                }
                String value = valueText != null ? valueText : "";

                // Añadir a la lista solo si ambos name y value tienen contenido
                if (name.length() > 0 && value.length() > 0) {
                    if (value.length() > 80) {
                        value = value.substring(0, 80);
                        value = value + "...";
                    }
                    features.add(new Feature(name, value));
                }
            }
            result.setFeatures(features);
            String buyNowText = null;
            Element buyNowElement = doc.selectFirst("dt:contains(Buy Now:) + dd");
            if (buyNowElement != null) {
                buyNowText = buyNowElement.text();  // Extraer el texto del elemento
            }
            String buyNow = buyNowText != null ? buyNowText : "";  // Asignar valor por defecto si no se encuentra

            // Matches optional letters, an optional space, a currency symbol, an optional space
            // and a number, so "US$ 25.00 + shipping" yields "US$ 25.00".
            MatchResult valueMatch = new Regex("[A-Za-z]*\\s?[$€£¥₹]\\s?\\d+(\\.\\d+)?").find(buyNow, 0);

            String finalValue = "";  // Valor por defecto

            if (valueMatch != null) {
                // With no letters before the symbol, the match can begin with the optional space,
                // which trimming removes.
                String cleanedValue = StringsKt.trim(valueMatch.getValue()).toString();  // Limpiar espacios alrededor del valor
                finalValue = cleanedValue;
            }

            result.setValue(finalValue);  // Asignar el valor final a result

            // parsear la description hasta 500 caracteres
            String description = doc.select(".item_description").text(); // Obtiene la descripción

            String finalDescription = description != null ? description : "";  // Si es null, asigna una cadena vacía

            // Limitar la longitud de la descripción a 500 caracteres
            if (finalDescription.length() > 500) {
                finalDescription = finalDescription.substring(0, 500) + "...";  // Acorta y añade "..."
            }

            result.setDescription(finalDescription);
            return result;

        } catch (Exception ex) {
            Timber.d(ex);
            return null;
        }
    }

    /**
     * Maps each .row-shop element to a ShopLastado of badge, seller name, first info item, price
     * text and the row's href, in document order.
     */
    public static List<ShopLastado> parseShopList(Document doc) {
        ArrayList shopRows = doc.select(".row-shop");
        List shopLastadoList = null;

        if (shopRows.isEmpty()) {
            // A page with no shop rows returns Kotlin's shared empty list instead of a new
            // ArrayList.
            return EmptyList.INSTANCE;
        } else {
            Iterable rows = shopRows;
            shopLastadoList = new ArrayList();
            Iterator rowIterator = rows.iterator();

            while (rowIterator.hasNext()) {
                Object item = rowIterator.next();
                Element row = (Element) item;

                // Extract badge
                Element badgeElement = row.selectFirst(".badge-wrap > div");
                String badge = badgeElement != null ? badgeElement.text() : null;
                // A missing badge, user name or info item becomes "unknown", while missing price
                // parts become "".
                String badgeText = badge != null ? badge : "unknown";

                // Extract user name
                Element userNameElement = row.selectFirst(".user-name > span.name");
                String userName = userNameElement != null ? userNameElement.text() : null;
                String userNameText = userName != null ? userName : "unknown";

                // Extract info
                Element infoListElement = row.selectFirst(".list.horizontal.small.text-muted");
                // Only the first list item of the info list is used.
                Element infoElement = infoListElement != null ? infoListElement.selectFirst("li") : null;
                String info = infoElement != null ? infoElement.text() : null;
                String infoText = info != null ? info : "unknown";

                // Extract price
                Element priceWrapper = row.selectFirst(".price");
                Element wholePriceElement = priceWrapper != null ? priceWrapper.selectFirst(".whole") : null;
                Element centPriceElement = priceWrapper != null ? priceWrapper.selectFirst(".cents") : null;

                // Handle null for the concatenation
                String wholePriceElementText = "";

                if (wholePriceElement != null) {
                    String wholeText = wholePriceElement.text();
                    if (wholeText != null) {
                        wholePriceElementText = StringsKt.trim(wholeText).toString();
                    }
                }


                String centPriceElementText = "";
                if (centPriceElement != null) {
                    String centText = centPriceElement.text();
                    if (centText != null) {
                        centPriceElementText = StringsKt.trim(centText).toString();
                    }
                }


                // The whole and cents texts are joined exactly as they appear, with nothing
                // inserted between them.
                String price = wholePriceElementText + centPriceElementText;  // Concatenación de ambos textos

                // The href is read from the row element itself and is "" if the row has no such
                // attribute.
                String href = row.attr("href");
                Timber.d(href);

                shopLastadoList.add(new ShopLastado(badgeText, userNameText, infoText, price, href));
            }

            return shopLastadoList;

        }
    }

    /**
     * Builds a "$min - $max" string from a grades block, preferring the stats rows and otherwise
     * splitting the value cells of the plain grades block into currency and amount; it returns ""
     * when no range can be formed.
     */
    public static String parseGradePriceRange(Document doc) {
        Element statsElement = doc.selectFirst(".inner.grades.stats");
        Elements statsRows = statsElement != null ? statsElement.select(".row-information .row") : null;

        // The fallback path further down runs both when the stats block is absent and when it has
        // no rows.
        if (statsRows != null && !statsRows.isEmpty()) {
            // Price range from the first and last column of each stats row
            Regex currencyRegex = new Regex("^([^\\d.,]+)");
            Iterator<Element> rowIterator = statsRows.iterator();
            Double minimumPrice = null;
            Double maximumPrice = null;
            String currency = null;
            while (rowIterator.hasNext()) {
                Element row = rowIterator.next();

                Elements firstCols = row.select(".col-4");
                Element firstCol = firstCols.isEmpty() ? null : firstCols.get(0);
                String firstText = null;
                if (firstCol != null) {
                    String rawFirst = firstCol.text();
                    if (rawFirst != null) {
                        firstText = StringsKt.trim(rawFirst).toString();
                    }
                }

                Elements lastCols = row.select(".col-4");
                // The last .col-4 of the row is used, which is the same element as the first when
                // a row has only one such column.
                Element lastCol = lastCols.isEmpty() ? null : lastCols.get(lastCols.size() - 1);
                String lastText = null;
                if (lastCol != null) {
                    String rawLast = lastCol.text();
                    if (rawLast != null) {
                        lastText = StringsKt.trim(rawLast).toString();
                    }
                }

                MatchResult firstMatch = currencyRegex.find(firstText == null ? "" : firstText, 0);
                MatchResult lastMatch = currencyRegex.find(lastText == null ? "" : lastText, 0);
                if (currency == null) {
                    currency = firstMatch != null ? firstMatch.getValue() : lastMatch != null ? lastMatch.getValue() : null;
                }

                // All characters but digits and dots are removed before parsing, so "$1,234.50"
                // gives 1234.5; text that still does not parse gives null and is ignored.
                Double firstValue = firstText != null ? StringsKt.toDoubleOrNull(new Regex("[^\\d.]").replace(firstText, "")) : null;
                Double lastValue = lastText != null ? StringsKt.toDoubleOrNull(new Regex("[^\\d.]").replace(lastText, "")) : null;

                // The minimum is seeded with the first parsed first-column value, then lowered:
                // first columns 5 and 3 with last columns 20 and 40 give "$3.0 - $40.0".
                if (firstValue != null) {
                    if (minimumPrice == null) {
                        minimumPrice = firstValue;
                    }
                    minimumPrice = Math.min(minimumPrice.doubleValue(), firstValue.doubleValue());
                }
                if (lastValue != null) {
                    if (maximumPrice == null) {
                        maximumPrice = lastValue;
                    }
                    maximumPrice = Math.max(maximumPrice.doubleValue(), lastValue.doubleValue());
                }
            }
            // If no row yielded a first-column value or none yielded a last-column value, the
            // result is "".
            if (minimumPrice != null && maximumPrice != null) {
                return "$" + minimumPrice + " - $" + maximumPrice;
            }
            return "";
        }

        Element gradesElement = doc.selectFirst(".inner.grades");
        Elements rows = gradesElement != null ? gradesElement.select(".row-information .row") : null;
        // The alternation splits text into alternating non-numeric and numeric runs, so
        // "$1,250.00" gives "$" and "1,250.00".
        Regex currencyRegex = new Regex("[^\\d.,]+|[\\d.,]+");
        ArrayList pricedValues;
        if (rows != null) {
            // Collect the distinct value elements of all rows
            Validate.notEmpty(".row-information .value");
            Evaluator evaluator = QueryParser.parse(".row-information .value");
            Elements valueElements = new Elements();
            // The identity map keeps each value element once even if it is reached from several
            // rows, and preserves the order of first appearance.
            IdentityHashMap seen = new IdentityHashMap<>();
            for (Element row : rows) {
                Validate.notNull(evaluator);
                Validate.notNull(row);
                AbstractCollection<Element> collected = row.select(evaluator);
                for (Element found : collected) {
                    if (seen.put(found, Boolean.TRUE) == null) {
                        valueElements.add(found);
                    }
                }
            }

            // Split each value into currency and amount
            ArrayList valuesWithCurrency = new ArrayList<>();
            Iterator<Element> valueIterator = valueElements.iterator();
            while (valueIterator.hasNext()) {
                String valueText = valueIterator.next().text();
                Sequence<MatchResult> partMatches = currencyRegex.findAll(valueText, 0);
                List parts = SequencesKt.toList(SequencesKt.map(partMatches, MatchResult::getValue));
                Pair pair = null;
                // Only texts that split into exactly two runs are kept, with commas dropped from
                // the amount: "$1,250.00" gives ("$", 1250.0), while "1.5 $" gives ("1.5", null)
                // and is removed by the next filter.
                if (parts.size() == 2) {
                    String currency = (String) parts.get(0);
                    Double amount = StringsKt.toDoubleOrNull(StringsKt.replace((String) parts.get(1), ",", "", false));
                    pair = new Pair<>(currency, amount);
                }
                if (pair != null) {
                    valuesWithCurrency.add(pair);
                }
            }

            pricedValues = new ArrayList<>();
            for (Object item : valuesWithCurrency) {
                // Pairs whose amount failed to parse are dropped, so every remaining pair has a
                // number.
                if (((Pair) item).getSecond() != null) {
                    pricedValues.add(item);
                }
            }
        } else {
            pricedValues = null;
        }

        // A linear scan for the smallest amount; the strict comparison keeps the earliest pair on
        // ties.
        Pair minimumPair = null;
        if (pricedValues != null) {
            Iterator iterator = pricedValues.iterator();
            if (iterator.hasNext()) {
                minimumPair = (Pair) iterator.next();
                Double firstAmount = (Double) minimumPair.getSecond();
                double minimumValue = firstAmount != null ? firstAmount.doubleValue() : Double.MAX_VALUE;
                while (iterator.hasNext()) {
                    Pair candidate = (Pair) iterator.next();
                    Double candidateAmount = (Double) candidate.getSecond();
                    double candidateValue = candidateAmount != null ? candidateAmount.doubleValue() : Double.MAX_VALUE;
                    if (Double.compare(minimumValue, candidateValue) > 0) {
                        minimumPair = candidate;
                        minimumValue = candidateValue;
                    }
                }
            }
        }

        // The same scan for the largest amount, again keeping the earliest pair on ties.
        Pair maximumPair = null;
        if (pricedValues != null) {
            Iterator iterator = pricedValues.iterator();
            if (iterator.hasNext()) {
                maximumPair = (Pair) iterator.next();
                Double firstAmount = (Double) maximumPair.getSecond();
                double maximumValue = firstAmount != null ? firstAmount.doubleValue() : Double.MIN_VALUE;
                while (iterator.hasNext()) {
                    Pair candidate = (Pair) iterator.next();
                    Double candidateAmount = (Double) candidate.getSecond();
                    double candidateValue = candidateAmount != null ? candidateAmount.doubleValue() : Double.MIN_VALUE;
                    if (Double.compare(maximumValue, candidateValue) < 0) {
                        maximumPair = candidate;
                        maximumValue = candidateValue;
                    }
                }
            }
        }

        // Both pairs exist whenever at least one priced value was found, so amounts 5.0 and 1250.0
        // give "$5.0 - $1250.0"; no priced values gives "".
        if (minimumPair != null && maximumPair != null) {
            return "$" + minimumPair.getSecond() + " - $" + maximumPair.getSecond();
        }
        return "";
    }

}
