/*
 * Builds the generation settings that make the Gemini model answer a stamp detection request as
 * one JSON object rather than as free text. The value is a receiver lambda on
 * GenerationConfig.Builder, so a builder block such as generationConfig applies it: that block
 * creates a Builder, runs the lambda on it, then calls build. detectStampByGemini parses
 * response.text with Gson into StampDetect, so this schema shapes the text that parse receives.
 */
package com.base.app.ui.gemini_detect.stamp.detect

import com.google.ai.client.generativeai.type.FunctionType
import com.google.ai.client.generativeai.type.GenerationConfig
import com.google.ai.client.generativeai.type.Schema

/**
 * Only responseMimeType and responseSchema are set, so temperature keeps its builder default of
 * null. The schema is an OBJECT with 28 properties, every one a string and every one listed in
 * required, so numeric fields such as minValue and maxValue come back as text like "2" or "5.5".
 * The required list names the map keys, such as catalogCodes and issuedOn, not the inner Schema
 * names like catalog_codes. Each description also acts as an instruction to the model; for
 * example, it asks for maxValue to be two to three times minValue.
 */
val stampGenerationConfig: GenerationConfig.Builder.() -> Unit = {
  responseMimeType = "application/json"
  responseSchema = Schema(
    name = "stamp",
    description = "Stamp detection result",
    properties = mapOf(
      "country_region" to Schema.str("country_region", "Country or region of the stamp"),
      "title" to Schema.str("title", "Name of the Stamp"),
      "series" to Schema.str("series", "Series of the Stamp"),
      "catalogCodes" to Schema.str("catalog_codes", "Catalog code of the stamp"),
      "themes" to Schema.str("themes", "Themes of the stamp"),
      "issuedOn" to Schema.str("issued_on", "Issued on of the stamp"),
      "expiryDate" to Schema.str("expiryDate", "Expiry data of the stamp"),
      "size" to Schema.str("size", "Size of the stamp in mm x mm and inches x inches"),
      "colors" to Schema.str("colors", "Colors of the stamp"),
      "watermark" to Schema.str("watermark", "Watermark of the stamp"),
      "designer" to Schema.str("designer", "Designer of the stamp"),
      "printers" to Schema.str("printers", "Printers of the stamp"),
      "emission" to Schema.str("emission", "Emission of the stamp"),
      "perforation" to Schema.str("perforation", "Perforation of the stamp"),
      "flag" to Schema.str("flag", "Emoji flag of the country"),
      "years" to Schema.str("years", "Year stamp was made"),
      "value" to Schema.str("value", "Value of the stamp now"),
      "description" to Schema.str(
        "description", "Suppose you are a stamp collector, so you need to know detailed information such as origin, stamp formation history, stamp material, design, images and details. Of the stamp, its value, how many were issued and how it circulated at the time. That's how.... Description should be 380 tokens"
      ),
      "minValue" to Schema.str(
        "minValue", "get the minimum value on the market in US dollar $ (just provide the price like 2)"
      ),
      "maxValue" to Schema.str(
        "maxValue",
        "get the maximum value for the rare one and great condition in ebay in US dollar $ (maxValue must be bigger than minValue 2,3 times) (If the series years are special series years of that coin then increase the maxValue value) (just provide the price like 5.5)"
      ),
      "referencePrice" to Schema.str(
        "referencePrice",
        "Return a short text tell me the value of it. Should only one sentence."
      ),
      "historicalSignificance" to Schema.str(
        "historicalSignificance",
        "historical significance of the stamp."
      ),
      "rarityLevel" to Schema.str(
        "rarityLevel",
        "rarity level of the stamp: Common, Rare, Very Rare, etc."
      ),
      "conditionGrade" to Schema.str(
        "conditionGrade",
        "condition grade of the stamp: Mint, Fine, Good, etc."
      ),
      "specialFeatures" to Schema.str(
        "specialFeatures", "special features  of the stamp: Special features (should return like: fluorescence, anti-counterfeiting...)"
      ),
      "preservationTips" to Schema.str(
        "preservationTips", "Return few short preservation tips. should be short and concise"
      ),
      "grade" to Schema.str(
        "grade",
        "There are type grade: MS (mint state), AU (about uncirculated), XF (extremely fine), VF (very fine), F (fine), VG (very good), G (good), AG (about good), FR (fair), P (poor). Please inspect the item and return the correct grade."
      ),
      "imageUrl" to Schema.str(
        "imageUrl", "Return a url image of the stamp (ensure it is not a error url image) here is an example: https://i.ebayimg.com/images/g/dLIAAOSwGUZh50t7/s-l1600.webp"
      )
    ),
    required = listOf("country_region", "title", "series",
      "catalogCodes", "themes", "issuedOn", "expiryDate", "size", "colors",
      "watermark", "designer", "printers", "emission", "perforation",
      "flag", "years", "value", "description", "minValue", "maxValue", "referencePrice", "historicalSignificance",
      "rarityLevel", "conditionGrade", "specialFeatures", "preservationTips", "grade", "imageUrl"
    ),
    type = FunctionType.OBJECT
  )
}
